/*
 * Product request body: buyer contacts, integer amount, comment and FCM token.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class ProductRequest(
    val productId: Int,
    val name: String,
    val userPhoneNumber: String,
    val userEmail: String,
    val amount: Int,
    val comment: String,
    val fcmToken: String
)
