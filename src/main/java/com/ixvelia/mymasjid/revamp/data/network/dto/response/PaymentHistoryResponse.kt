/*
 * Pairs one page's pager metadata with that page's records.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import java.io.Serializable

/**
 * The list holds ListRecord items, not Payment.
 */
data class PaymentHistoryResponse(
    val pager: PaymentHistoryPager,
    val list: List<ListRecord>
) : Serializable
