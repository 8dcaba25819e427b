/*
 * Email login body; isApp and rememberMe default to true unless overridden.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class LoginWithEmailRequest(
    val email: String,
    val password: String,
    val isApp: Boolean = true,
    val rememberMe: Boolean = true
)
