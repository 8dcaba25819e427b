/*
 * Shows a list of payment methods in a RecyclerView, with at most one selected at a time. Each
 * row's data binding receives its method and the click handler. A tap records the row's index,
 * tells the handler, and redraws only the old and new selected rows. Swapping in a new list clears
 * the selection. A binding adapter loads each method's image from a relative path joined to a base
 * URL.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvelia.mymasjid.databinding.ItemPaymentMethodBinding
import com.ixvelia.mymasjid.revamp.core.utils.interfaces.PaymentMethodClickHandler
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod
import com.ixvelia.mymasjid.revamp.ui.extensions.addBaseUrl
import kotlin.jvm.JvmStatic

class PaymentMethodsAdapter(
    var paymentMethods: List<PaymentMethod>,
    private val clickHandler: PaymentMethodClickHandler
) : RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {

    /**
     * -1 means no row is selected; otherwise it is an index into paymentMethods and must stay
     * below its size.
     */
    var selectedPosition = -1

    inner class PaymentMethodViewHolder(val binding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethod: PaymentMethod, isSelected: Boolean) {
            binding.paymentMethod = paymentMethod
            binding.clickHandler = clickHandler
            // The selected state goes on the root view, so the layout can style it through
            // selector drawables.
            binding.root.isSelected = isSelected
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = ItemPaymentMethodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(paymentMethods[position], position == selectedPosition)
        holder.binding.root.setOnClickListener {
            val lastSelectedPosition = selectedPosition
            // Reads the holder's current position when the tap happens rather than the bound
            // position, which may be out of date after other rows change.
            val clickedPosition = holder.bindingAdapterPosition
            // NO_POSITION means the row is being removed or the data is changing, so the tap is
            // ignored.
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clickedPosition
            clickHandler.onPaymentMethodClicked(paymentMethods[selectedPosition])

            // Notify only the affected items instead of calling notifyDataSetChanged()
            if (lastSelectedPosition != -1) notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int = paymentMethods.size

    fun updatePaymentMethods(newList: List<PaymentMethod>) {
        paymentMethods = newList
        // Cleared because the old index could point to a different method, or past the end of the
        // new list.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    companion object {
        private const val BASE_URL = "https://app.example/"

        /**
         * JvmStatic exposes this as a static method, which data binding needs in order to call it
         * for the layout's imageUrl attribute.
         */
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImage(view: ImageView, url: String?) {
            url?.let {
                val fullUrl = it.addBaseUrl(BASE_URL)
                Log.d("PaymentAdapter", "Loading image from: $fullUrl")  // Debugging
                Glide.with(view.context)
                    .load(fullUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(view)
            }
        }
    }

}
