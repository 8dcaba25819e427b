/*
 * Pairs an email with the one-time code entered for it.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class OtpRequestData(
    val email: String,
    val code: String
)
