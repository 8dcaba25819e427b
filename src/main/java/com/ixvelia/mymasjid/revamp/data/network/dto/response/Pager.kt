/*
 * Carries the paging metadata that accompanies a list response. It is decoded from JSON through
 * Gson key annotations and can be passed between components as a Parcelable, with writeToParcel
 * and createFromParcel sharing one field order.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pager (
    @SerializedName("currentPageIndex")
     val currentPageIndex : Int,
    @SerializedName("pageSize")
    val pageSize : Int,
    @SerializedName("totalRecordCount")
    val totalRecordCount : Int,
    @SerializedName("hasPreviousPage")
    val hasPreviousPage : Boolean,
    @SerializedName("hasNextPage")
    val hasNextPage : Boolean,
    @SerializedName("pageCount")
    val pageCount : Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pager> {
            // Reads six values in the same order that writeToParcel writes them. The two flags
            // come back as ints, where nonzero means true.
            override fun createFromParcel(parcel: Parcel) = Pager(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Pager?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPageIndex)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalRecordCount)
        // Flags are stored as 1 or 0 so they can be read back with readInt.
        parcel.writeInt(if (hasPreviousPage) 1 else 0)
        parcel.writeInt(if (hasNextPage) 1 else 0)
        parcel.writeInt(pageCount)
    }


}
