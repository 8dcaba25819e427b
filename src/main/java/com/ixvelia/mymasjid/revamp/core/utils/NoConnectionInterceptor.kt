package com.ixvelia.mymasjid.revamp.core.utils

/**
 * Fails a request with an IOException while the device is offline: the same work as
 * NetworkInterceptor, under the name NetworkModule uses.
 */
typealias NoConnectionInterceptor = unnamed.NetworkInterceptor
