/*
 * Holds one payment's fields, each kept as a String, amount included.
 */
package com.ixvelia.mymasjid.ui.donation.managepayments.model

data class PaymentItem(
    val id: String,
    val type: String,
    val amount: String,
    val date: String,
    val currencyCode: String,
    val status: String
)
