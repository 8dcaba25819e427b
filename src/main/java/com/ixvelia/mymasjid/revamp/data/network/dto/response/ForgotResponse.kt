package com.ixvelia.mymasjid.revamp.data.network.dto.response

/**
 * The reply to a reset request. The code goes by email alone; the server checks the one typed when
 * the new password is set.
 */
data class ForgotResponse(
    val message: String?
)
