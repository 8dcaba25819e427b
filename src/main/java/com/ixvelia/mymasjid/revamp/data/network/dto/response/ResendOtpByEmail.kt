package com.ixvelia.mymasjid.revamp.data.network.dto.response

/**
 * Sent as the body of AuthApiService.resendOtpWithEmail: where to send a new sign-up code.
 */
data class ResendOtpByEmail(
    val email: String
)
