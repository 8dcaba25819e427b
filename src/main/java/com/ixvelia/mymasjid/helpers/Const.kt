package com.ixvelia.mymasjid.helpers

/**
 * The signed-in user's access token, for the old client's Authorization header.
 */
object Const {
    @JvmField
    var token = ""

    @JvmField
    var isRefreshTokenApiProcessed = false

    fun setToken(value: String) {
        token = value
    }
}
