/*
 * Holds one masjid record as decoded from a network response, with each property bound to a JSON
 * key through Gson's SerializedName. It is also a Parcelable, so the record can travel between
 * Android components. writeToParcel flattens the fields into a Parcel in declaration order, and
 * CREATOR.createFromParcel rebuilds them by reading in that same order, so the two lists must
 * change together. Strings may be null; the numeric and boolean fields have no defaults and must
 * always be supplied.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * There are twenty-eight properties. The eighteen nullable strings default to null, so a caller
 * may omit them. The five Ints, two Doubles and three Booleans are required positional arguments.
 */
data class Masjid(
    @SerializedName("guidId")
    val guidId: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("house")
    val house: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("cityName")
    val cityName: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("currencyId")
    val currencyId: Int,
    @SerializedName("currencyName")
    val currencyName: String? = null,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("plId")
    val plId: Int,
    @SerializedName("slId")
    val slId: Int,
    @SerializedName("plDisplayName")
    val plDisplayName: String? = null,
    @SerializedName("slDisplayName")
    val slDisplayName: String? = null,
    @SerializedName("subHeading")
    val subHeading: String? = null,
    @SerializedName("comments")
    val comments: String? = null,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isPublish")
    val isPublish: Boolean,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("shortLink")
    val shortLink: String? = null,
    @SerializedName("previewLink")
    val previewLink: String? = null
) : Parcelable {

    // Hashes only the identifying fields; still consistent with the generated equals
    override fun hashCode(): Int {
        // Standard 31-multiplier fold in which a null string contributes 0. Example: with both
        // strings null and cityId 5, the steps give 0, then 0, then 5, then 31*5 = 155. Int
        // overflow just wraps, which does no harm for hashing.
        var result = guidId?.hashCode() ?: 0
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + cityId
        result = 31 * result + (cityName?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Masjid> {
            // Reads must mirror writeToParcel exactly. The constructor arguments are positional,
            // so one read out of order shifts every later value into the wrong field or type. Each
            // Boolean comes back from an Int, and any nonzero value means true.
            override fun createFromParcel(parcel: Parcel) = Masjid(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // Returns an array of nulls sized for the caller to fill.
            override fun newArray(size: Int): Array<Masjid?> = arrayOfNulls(size)
        }
    }

    // Zero because no field holds a file descriptor.
    override fun describeContents() = 0

    // The field order here is the wire format that createFromParcel relies on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guidId)
        parcel.writeString(fullName)
        parcel.writeString(house)
        parcel.writeString(street)
        parcel.writeInt(cityId)
        parcel.writeString(cityName)
        parcel.writeString(zipCode)
        parcel.writeInt(currencyId)
        parcel.writeString(currencyName)
        parcel.writeInt(countryId)
        parcel.writeString(countryName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(plId)
        parcel.writeInt(slId)
        parcel.writeString(plDisplayName)
        parcel.writeString(slDisplayName)
        parcel.writeString(subHeading)
        parcel.writeString(comments)
        // The three flags are written as 1 or 0 because they are read back with readInt.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isPublish) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(shortName)
        parcel.writeString(emailAddress)
        parcel.writeString(phoneNumber)
        parcel.writeString(shortLink)
        parcel.writeString(previewLink)
    }


}
