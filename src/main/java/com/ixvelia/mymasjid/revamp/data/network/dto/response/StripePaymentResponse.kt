/*
 * Gson-mapped, Serializable result of starting a Stripe payment, holding the payment id, payment
 * intent id and client secret.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StripePaymentResponse(
    @SerializedName("paymentId")
    val paymentId: String,

    @SerializedName("paymentIntentId")
    val paymentIntentId: String,

    @SerializedName("clientSecret")
    val clientSecret: String
):Serializable
