/*
 * Gson-mapped, Serializable payload that returns one product together with its list of consents
 * and its list of payment methods.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductDetailResponse(
    @SerializedName("product")
    val product: Product,

    @SerializedName("consents")
    val consents: List<Consent>,

    @SerializedName("paymentMethods")
    val paymentMethods: List<PaymentMethod>
):Serializable
