package com.ixvelia.mymasjid.revamp.data.network.dto.request

/**
 * Sent to renew an expired access token (without its "Bearer " prefix); the reply has the same
 * two keys with the new pair.
 */
data class RefreshTokenRequest(
    val accessToken: String,
    val refreshToken: String
)
