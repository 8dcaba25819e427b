/*
 * Carries two optional lists of integer ids, deletedIds and inactiveIds, which Gson maps from JSON
 * by the names given and which can also be passed through a Parcel. Writing and reading must
 * follow the same order: deletedIds first, then inactiveIds.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Log(
    @SerializedName("deletedIds")
    val deletedIds: List<Int>? = null,
    @SerializedName("inactiveIds")
    val inactiveIds: List<Int>? = null
) : Parcelable {

        // Each list is written as a presence flag, then its size and its items.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val deletedIds = deletedIds
            if (deletedIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(deletedIds.size)
                for (id in deletedIds) {
                    parcel.writeInt(id)
                }
            }
            val inactiveIds = inactiveIds
            if (inactiveIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(inactiveIds.size)
                for (id in inactiveIds) {
                    parcel.writeInt(id)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Log> {
            override fun createFromParcel(parcel: Parcel): Log {
                // Reads in the order writeToParcel wrote, so a 0 flag gives null and a null list
                // stays apart from an empty one; for example, flag 1, size 2, then 4 and 9 rebuild
                // [4, 9].
                val deletedIds = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
                val inactiveIds = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
                return Log(deletedIds, inactiveIds)
            }

            /**
             * Gives an array of nulls for the platform to fill.
             */
            override fun newArray(size: Int): Array<Log?> = arrayOfNulls(size)
        }
    }
