/*
 * Error entry listing affected member names and a message, Parcelable by hand; defaults give an
 * empty list and empty message.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

data class ErrorDetail(
  val memberNames: List<String> = emptyList(),
  val errorMessage: String = "",
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The list is written before the message, so createFromParcel must read in that order.
    dest.writeStringList(memberNames)
    dest.writeString(errorMessage)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ErrorDetail> {
    override fun createFromParcel(parcel: Parcel): ErrorDetail {
      // createStringArrayList rebuilds the list, and the !! throws if it returns null.
      return ErrorDetail(
        parcel.createStringArrayList()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ErrorDetail?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Static CREATOR required by the Parcelable contract.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorDetail> = Creator()
  }
}
