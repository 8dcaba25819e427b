/*
 * Holds one payment record as an immutable value; totalAmount is an Int, while currencyCode and
 * createdAt stay unparsed strings.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import java.io.Serializable

data class Payment(
    val id: String,
    val paymentMethodName: String,
    val productName: String,
    val paymentStatusName: String,
    val currencyCode: String,
    val totalAmount: Int,
    val createdAt: String
) : Serializable
