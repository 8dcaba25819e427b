/*
 * Holds an email address and verification code, posted to confirm a new account's email.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

data class VerifySignUpEmailOtp(
    val email: String,
    val code: String
)
