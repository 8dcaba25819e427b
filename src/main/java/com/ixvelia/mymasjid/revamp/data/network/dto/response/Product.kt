/*
 * Holds one product record that Gson fills from JSON using the @SerializedName keys, and that can
 * be passed between Android components either as a Parcelable or as a Serializable. writeToParcel
 * flattens the fields in constructor order, and Creator.createFromParcel reads them back
 * positionally in that same order. A field added, removed or reordered in one of them must be
 * changed the same way in the other, or every later value is read into the wrong field.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("fullDescription") val fullDescription: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("currencyId") val currencyId: Int,
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double,
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("adminComment") val adminComment: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("webUrl") val webUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("masjidId") val masjidId: Int,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName("masjidCode") val masjidCode: String? = null,
    @SerializedName("masjidName") val masjidName: String,
    @SerializedName("productTypeName") val productTypeName: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("modifiedAt") val modifiedAt: String? = null,
    @SerializedName("productTypeId") val productTypeId: Int,
    @SerializedName("amountTypeId") val amountTypeId: Int,
    @SerializedName("paymentTypeId") val paymentTypeId: Int,
    @SerializedName("prorateFirstPaymentTypeId") val prorateFirstPaymentTypeId: Int,
    @SerializedName("scheduleTypeId") val scheduleTypeId: Int? = null,
    @SerializedName("userInformationTypeId") val userInformationTypeId: Int? = null
) : Parcelable, Serializable {

    // Writes the fields in exactly the order of the constructor parameters, because
    // createFromParcel passes what it reads straight into that constructor by position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(fullDescription)
        parcel.writeString(cover)
        // A null list is recorded as a null marker, so createStringArrayList on the read side
        // gives back null rather than an empty list.
        parcel.writeStringList(images)
        parcel.writeInt(currencyId)
        parcel.writeString(currencyCode)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // Nullable ints take a presence flag, so a null value uses one int and a present value
        // uses two. For example, displayOrder 5 writes 1 then 5, while null writes only 0.
        if (displayOrder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
        // Parcel is written here without a Boolean call, so the value is stored as 1 or 0 and read
        // back as true for any non-zero int.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(adminComment)
        parcel.writeString(notes)
        parcel.writeString(webUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(masjidId)
        parcel.writeString(shortDescription)
        parcel.writeString(masjidCode)
        parcel.writeString(masjidName)
        parcel.writeString(productTypeName)
        parcel.writeString(createdAt)
        parcel.writeString(modifiedAt)
        parcel.writeInt(productTypeId)
        parcel.writeInt(amountTypeId)
        parcel.writeInt(paymentTypeId)
        parcel.writeInt(prorateFirstPaymentTypeId)
        if (scheduleTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(scheduleTypeId)
        }
        if (userInformationTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userInformationTypeId)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        // Nullable ints are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): Product {
            // Reads must follow the write sequence exactly. The !! on code, name, masjidName,
            // productTypeName and createdAt matches their non-null types and throws a
            // NullPointerException if the parcel holds null there.
            return Product(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Android uses this when it builds arrays of Products from a parcel. Every slot starts as
         * null until it is filled.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
