/*
 * Wraps a single PIN code string as a request body.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class PinRequest(
    val pinCode: String
)
