/*
 * Holds a paged product listing with its log, masjid, pager and publishbaleKey as parsed by Gson,
 * and flattens it to and from an Android Parcel. writeToParcel and Creator.createFromParcel must
 * visit the fields in the same order (log, masjid, pager, list, key), because a Parcel is read by
 * position.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("log")
    val log: Log? = null,

    @SerializedName("masjid")
    val masjid: Masjid? = null,

    @SerializedName("pager")
    val pager: PaymentHistoryPager? = null,

    @SerializedName("list")
    val list: List<Product>? = null,

    @SerializedName("publishbaleKey")
    val publishbaleKey: String?
) : Parcelable{

    // Nullable values are preceded by a marker: 1 when present, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (log != null) {
            parcel.writeInt(1)
            log.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
        if (masjid != null) {
            parcel.writeInt(1)
            masjid.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
        // The pager has no presence marker: writeSerializable handles null itself, and the reader
        // casts the result to a nullable type.
        parcel. writeSerializable(pager)
        if (list != null) {
            parcel.writeInt(1)
            // For example, a two-product list writes 1, then 2, then each product's fields, while
            // an empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(list.size)
            for (product in list) {
                product.writeToParcel(parcel, flags)
            }
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(publishbaleKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            val log = if (parcel.readInt() == 0) null else Log.CREATOR.createFromParcel(parcel)
            val masjid = if (parcel.readInt() == 0) null else Masjid.CREATOR.createFromParcel(parcel)
            val pager = parcel.readSerializable() as PaymentHistoryPager?
            var list: ArrayList<Product>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Product.CREATOR.createFromParcel(parcel))
                }
            }
            // publishbaleKey is read last because it is written last, and readString gives null
            // back for a null string.
            return ProductResponse(log, masjid, pager, list, parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResponse> = Creator()
    }


}
