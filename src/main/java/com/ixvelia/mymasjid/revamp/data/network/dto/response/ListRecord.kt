/*
 * Holds one month's list of payments, tagged by year and month, as a Java-serializable value.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import java.io.Serializable

data class ListRecord(
    val year: Int,
    val month: Int,
    val payments: List<Payment>
) : Serializable
