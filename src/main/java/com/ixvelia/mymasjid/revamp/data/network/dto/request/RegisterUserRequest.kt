/*
 * Registration body; the password is carried twice, as password and confirmPassword.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class RegisterUserRequest(
    val name: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val phoneNumber: String
)
