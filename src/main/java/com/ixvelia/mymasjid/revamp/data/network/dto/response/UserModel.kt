/*
 * Holds a user's access and refresh tokens, role, names, phone number and masjid and organization
 * identifiers as parsed by Gson, and copies them through an Android Parcel. writeToParcel writes
 * twelve values in declaration order, and Creator.createFromParcel reads them back in that same
 * order. Adding or reordering a field therefore needs matching changes in both.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property has an empty-string or zero default, so UserModel() can be built without
 * arguments.
 */
data class UserModel(
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("refreshToken")
    val refreshToken: String = "",
    @SerializedName("userRole")
    val userRole: String = "",
    @SerializedName("userName")
    val userName: String = "",
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("masjidId")
    val masjidId: Long = 0L,
    @SerializedName("masjidName")
    val masjidName: String = "",
    @SerializedName("organizationId")
    val organizationId: Int = 0,
    @SerializedName("organizationName")
    val organizationName: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(userRole)
        parcel.writeString(userName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        // masjidId is written as a long and organizationId as an int, so the reader must call
        // readLong and readInt at these same positions.
        parcel.writeLong(masjidId)
        parcel.writeString(masjidName)
        parcel.writeInt(organizationId)
        parcel.writeString(organizationName)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserModel> {
        /**
         * Each string is forced non-null with !! to fit the non-null properties, so a null string
         * in the parcel throws NullPointerException instead of building the model.
         */
        override fun createFromParcel(parcel: Parcel): UserModel = UserModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = Creator()
    }
}
