package com.ixvelia.mymasjid.revamp.data.network.dto.response

/**
 * One payment as its receipt shows it. createdAt is UTC without an offset.
 */
data class PaymentDetailsResponse(
    val masjidLogo: String?,
    val productName: String?,
    val masjidName: String?,
    val createdAt: String?,
    val productId: Int,
    val userEmail: String?,
    val totalAmount: Double,
    val userPhoneNumber: String?,
    val userFirstName: String?,
    val userLastName: String?,
    val code: String?,
    val userId: String?
)
