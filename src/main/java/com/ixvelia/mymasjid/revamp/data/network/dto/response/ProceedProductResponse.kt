/*
 * Reply that carries only a payment id, which may be null.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

data class ProceedProductResponse(
    val paymentId: String?
)
