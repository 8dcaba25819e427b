package com.ixvelia.mymasjid.helpers.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.LayoutTvGuideBinding
import com.ixvelia.mymasjid.interfaces.OkDialogListener
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

object DialogUtils {

    /**
     * The type the settings screens pass to the sound selection dialog for its errors.
     */
    interface SoundSelectionDialogError

    interface MainDialogListener {
        fun onChangeButtonText()
    }

    /**
     * Shows how to move around with a TV remote, and records that the guide was shown so the
     * callers show it once.
     */
    fun showTvGuideDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        // Inflated with the dialog's own theme, so the text takes the dialog's colours.
        val binding = LayoutTvGuideBinding.inflate(LayoutInflater.from(builder.context))
        builder
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
        SharedPrefRepository(context).setIsTvGuideShown(true)
    }

    /**
     * An edit box holding the value; OK hands the edited text to the listener, cancel drops it.
     */
    fun showEditTextDialog(activity: Activity, title: String, value: String, listener: OkDialogListener) {
        val editText = EditText(activity)
        editText.setText(value)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton(R.string.ok) { _, _ -> listener.onOkClicked(editText.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
