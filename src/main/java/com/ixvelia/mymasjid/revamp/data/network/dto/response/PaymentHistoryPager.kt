/*
 * Carries the paging counts and previous/next flags for one page of payment history, with no logic
 * tying them together.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import java.io.Serializable

data class PaymentHistoryPager(
    val currentPageIndex: Int,
    val pageSize: Int,
    val totalRecordCount: Int,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val pageCount: Int
) : Serializable
