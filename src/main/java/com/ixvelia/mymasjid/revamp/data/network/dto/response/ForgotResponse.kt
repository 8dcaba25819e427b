package com.ixvelia.mymasjid.revamp.data.network.dto.response

/**
 * code is the reset code also sent by email; the app compares the digits the user types with it.
 */
data class ForgotResponse(
    val code: String
)
