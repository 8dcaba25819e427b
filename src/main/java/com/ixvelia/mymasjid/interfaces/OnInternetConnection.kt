package com.ixvelia.mymasjid.interfaces

/**
 * Told by ConnectivityReceiver whether the connection came back or is still missing.
 */
interface OnInternetConnection {
    fun internetConnectionSuccessful()
    fun internetConnectionFailed()
}
