/*
 * Carries the user name and password sent for a login.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class LoginRequest(
    val userName: String,
    val password: String
)
