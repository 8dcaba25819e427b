/*
 * Country record with name, ISO-style code and phone code, made Parcelable by hand. writeToParcel
 * and createFromParcel must keep the same field order: id, name, two flags, code, then phoneCode.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

data class CountryCodeSearchResponse(
  val id: Int,
  val name: String,
  val isDeleted: Boolean,
  val isActive: Boolean,
  val code: String,
  val phoneCode: String,
): Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(name)
    // Booleans go out as 1 or 0, and come back true for any nonzero int.
    dest.writeInt(if (isDeleted) 1 else 0)
    dest.writeInt(if (isActive) 1 else 0)
    dest.writeString(code)
    dest.writeString(phoneCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CountryCodeSearchResponse> {
    override fun createFromParcel(parcel: Parcel): CountryCodeSearchResponse {
      // Reads in write order; each !! throws if a string came back null.
      return CountryCodeSearchResponse(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<CountryCodeSearchResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field Android looks up when unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CountryCodeSearchResponse> = Creator()
  }
}
