/*
 * Holds the result of a login call: error state, message, status code, error details, three user
 * flags and an optional user model, with defaults so that an empty instance can be built. It can
 * be packed into a Parcel, where writeToParcel and createFromParcel must list the fields in the
 * same order, because nothing in the stream names them.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

data class LoginResponseUserResponseModel(
    val hasError: Boolean = false,
    val message: String = "",
    val statusCode: Int = 0,
    val errors: List<ErrorDetail> = emptyList(),
    val isUser: Boolean = false,
    val isEmailVerified: Boolean = false,
    val isPhoneNumberVerified: Boolean = false,
    val model: UserModel? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader takes any
        // nonzero value as true.
        parcel.writeInt(if (hasError) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(statusCode)
        // The count goes first so the reader knows how many ErrorDetail entries to rebuild; each
        // entry writes its own fields.
        parcel.writeInt(errors.size)
        for (detail in errors) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isUser) 1 else 0)
        parcel.writeInt(if (isEmailVerified) 1 else 0)
        parcel.writeInt(if (isPhoneNumberVerified) 1 else 0)
        val model = model
        // A 0 or 1 flag tells the reader whether a UserModel follows.
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginResponseUserResponseModel> {
        override fun createFromParcel(parcel: Parcel): LoginResponseUserResponseModel {
            val hasError = parcel.readInt() != 0
            // The message was written as non-null, so if a null is read here, the !! throws.
            val message = parcel.readString()!!
            val statusCode = parcel.readInt()
            val errors = List(parcel.readInt()) { ErrorDetail.CREATOR.createFromParcel(parcel) }
            val isUser = parcel.readInt() != 0
            val isEmailVerified = parcel.readInt() != 0
            val isPhoneNumberVerified = parcel.readInt() != 0
            val model = if (parcel.readInt() == 0) null else UserModel.CREATOR.createFromParcel(parcel)
            return LoginResponseUserResponseModel(
                hasError,
                message,
                statusCode,
                errors,
                isUser,
                isEmailVerified,
                isPhoneNumberVerified,
                model
            )
        }

        override fun newArray(size: Int): Array<LoginResponseUserResponseModel?> = arrayOfNulls(size)
    }

}
