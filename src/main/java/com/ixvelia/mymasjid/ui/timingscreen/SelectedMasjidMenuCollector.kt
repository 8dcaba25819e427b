/*
 * Updates the navigation header from a UI state flow. A success hides the payment history and
 * logout rows and shows the login row. Error and loading states are only logged and leave the
 * header unchanged.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedMasjidMenuCollector(
    private val headerView: View,
) : FlowCollector<UiState<Any?>> {
    override suspend fun emit(value: UiState<Any?>) {
        when (value) {
            is UiState.Success -> {
                headerView.findViewById<View>(R.id.llPaymentHistory).gone()
                headerView.findViewById<LinearLayout>(R.id.llLogin)?.visible()
                headerView.findViewById<LinearLayout>(R.id.llLogout)?.gone()
            }

            is UiState.Error -> Log.e("Logout", "Error")
            is UiState.Loading -> Log.e("Logout", "Loading")
        }
    }
}
