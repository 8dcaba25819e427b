/*
 * Holds one context so callers check connectivity without passing it each time.
 */
package com.ixvelia.mymasjid.revamp.core.utils.internet

import android.content.Context
import com.ixvelia.mymasjid.revamp.core.utils.NetworkUtils

class InternetUtil(private val context: Context) {
    fun isInternetAvailable(): Boolean = NetworkUtils.isInternetAvailable(context)
}
