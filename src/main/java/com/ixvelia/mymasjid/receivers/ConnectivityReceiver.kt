/*
 * Turns connectivity broadcasts into calls on an OnInternetConnection listener.
 */
package com.ixvelia.mymasjid.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection

/**
 * On each connectivity change, tells the listener whether the device is online.
 */
class ConnectivityReceiver(private val listener: OnInternetConnection) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent is not read; the current network state decides, so two broadcasts in a row
        // can report the same state twice.
        if (Utils.isConnectingToInternet(context)) {
            listener.internetConnectionSuccessful()
        } else {
            listener.internetConnectionFailed()
        }
    }
}
