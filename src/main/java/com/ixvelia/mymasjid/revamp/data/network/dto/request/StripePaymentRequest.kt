/*
 * Bundles the fields of a payment request, covering amount, masjid, product, payer contact details
 * and comment, all required and non-null.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class StripePaymentRequest(
    val amount: Int,
    val masjidId: Long,
    val productId: Int,
    val name: String,
    val phoneNumber: String,
    val masjidPaymentMethodId: String,
    val comment: String,
    val email: String
)
