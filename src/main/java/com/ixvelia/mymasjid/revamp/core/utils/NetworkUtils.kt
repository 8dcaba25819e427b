package com.ixvelia.mymasjid.revamp.core.utils

import android.content.Context
import com.ixvelia.mymasjid.helpers.utils.Utils

object NetworkUtils {
    /**
     * True when the active network has a Wi-Fi, cellular or Ethernet transport.
     */
    fun isInternetAvailable(context: Context): Boolean = Utils.isConnectingToInternet(context)
}
