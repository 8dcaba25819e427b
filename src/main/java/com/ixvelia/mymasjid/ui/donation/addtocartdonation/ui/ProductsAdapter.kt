/*
 * Shows a fixed list of products as RecyclerView rows with name, price and a cover image, and
 * passes row taps to the listener. onCreateViewHolder inflates item_product, and the view holder
 * finds its three views once. onBindViewHolder fills them for each position and hands image
 * loading to loadImage, which data binding layouts can also call. If a cover cannot be shown, the
 * masjid's own image appears instead.
 */
package com.ixvelia.mymasjid.ui.donation.addtocartdonation.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.toDkCurrency
import com.ixvelia.mymasjid.revamp.core.utils.OnItemClickListener
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Masjid
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Product
import com.ixvelia.mymasjid.revamp.ui.extensions.addBaseUrl

class ProductsAdapter(private val productList: List<Product>,private val masjidInfo:Masjid ,private val listener: OnItemClickListener) :
    RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val currentItem = productList[position]
        holder.productName.text = currentItem.name
        // The price goes through its string form to a Double and then to a Long, so any fraction
        // is dropped before formatting (12.75 shows as 12); a string that is not numeric throws
        // here.
        holder.productPrice.text = currentItem.price.toString().toDouble().toLong().toDkCurrency()
        Log.d(
            "ProductAdapter",
            "Product: ${currentItem.cover} Name: ${currentItem.name} Price: ${currentItem.price} ID: ${currentItem.id} Image URL: ${
                currentItem.cover?.addBaseUrl(
                    "https://service.example/"
                )
            } "
        )
        // A null cover yields a null URL, which loadImage still passes on so the fallback can
        // apply.
        val imageUrl = currentItem.cover?.addBaseUrl("https://service.example/")
        Log.d("ProductAdapter", "Image URL: ${imageUrl}  ${masjidInfo.image?.addBaseUrl("https://service.example/")}")


        // Load image using Glide
        loadImage(holder.productImage, imageUrl, masjidInfo)
        // The listener receives the Product taken for this position when the row is bound.
        holder.itemView.setOnClickListener {
            listener.onItemClick(currentItem)
        }
    }

    override fun getItemCount() = productList.size

    /**
     * Looking the views up once per inflated row keeps findViewById out of every bind.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.tvProductName)
        var productPrice: TextView = itemView.findViewById(R.id.tvProductAmount)
        var productImage: ImageView = itemView.findViewById(R.id.IvProduct)
    }

    companion object {
        /**
         * Static, so binding code can call it without an adapter; a layout must set both imageUrl
         * and masjidInfo for it to apply.
         */
        @JvmStatic
        @BindingAdapter("imageUrl", "masjidInfo")
        fun loadImage(view: ImageView, url: String?, masjidInfo: Masjid) {
            // A null cover is passed to Glide as a null model, so the masjid image fallback applies
            // both when the cover is missing and when a non-null URL fails to load.
            url.let {
                Glide.with(view.context)
                    .load(it)
                    .apply(RequestOptions().centerCrop())
                  .error(Glide.with(view.context).load(masjidInfo.image?.addBaseUrl("https://service.example/")))
                    .into(view)
            }
        }
    }
}
