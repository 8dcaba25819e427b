/*
 * Request body with the email that LoginRepository.userForgotPassword sends when a password reset
 * is asked for.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class UserForgotPasswordByEmail(
    val email: String
)
