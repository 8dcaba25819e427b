/*
 * Base of the revamp screens: a subclass supplies its BaseViewModel, and this class watches that
 * model's connection flow and offers helpers to show or hide a view and to show a one-button
 * dialog.
 */
package com.ixvelia.mymasjid.revamp.core.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import kotlinx.coroutines.launch

/**
 * A screen of the revamp part. It collects its view model's internetConnection from the start, so
 * that an ioJob run offline tells the user.
 */
abstract class BaseFragment : Fragment() {
    abstract val viewModel: BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view's lifecycle, so collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.internetConnection.collect { connected ->
                if (!connected) Utils.showErrorToast(requireContext(), R.string.internet_connection_is_required)
            }
        }
    }

    fun expandView(view: View) = view.visible()

    fun collapseView(view: View) = view.gone()

    /**
     * OK only dismisses the dialog; requireContext throws if the fragment is not attached.
     */
    fun showInfoDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
