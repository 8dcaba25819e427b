/*
 * Describes one selectable payment method; each SerializedName fixes the JSON key Gson reads,
 * whatever the Kotlin property is called.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * publishableKey and paymentMethodLogoUrl are nullable, so callers must handle methods that arrive
 * without them.
 */
data class PaymentMethod(
    @SerializedName("id")
    val id: String,

    @SerializedName("publishableKey")
    val publishableKey: String?,

    @SerializedName("paymentMethodName")
    val paymentMethodName: String,

    @SerializedName("paymentMethodLogoUrl")
    val paymentMethodLogoUrl: String?
) : Serializable
