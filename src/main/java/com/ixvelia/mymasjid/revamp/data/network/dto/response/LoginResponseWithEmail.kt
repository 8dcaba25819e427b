/*
 * Holds a login reply as plain values, adding a two-factor flag and a nullable error list; it has
 * no Parcel support.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

data class LoginResponseWithEmail(
    val hasError: Boolean,
    val message: String,
    val statusCode: Int,
    val errors: List<ErrorDetail>?,
    val isUser: Boolean,
    val isEmailVerified: Boolean,
    val requiresTwoFactor: Boolean,
    val isPhoneNumberVerified: Boolean,
    val model: UserModel?,
)
