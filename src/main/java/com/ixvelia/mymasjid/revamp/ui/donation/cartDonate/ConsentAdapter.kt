package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.databinding.ItemConsentBinding
import com.ixvelia.mymasjid.revamp.core.utils.ConsentClickHandler
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Consent

/**
 * The consents of a product, one radio button each, ticked as the consent's isSelected says. A tap
 * goes to the click handler, which changes the consent and has its row bound again.
 */
class ConsentAdapter(
    var consents: List<Consent>,
    private val clickHandler: ConsentClickHandler
) : RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder>() {

    inner class ConsentViewHolder(val binding: ItemConsentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder =
        ConsentViewHolder(ItemConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        holder.binding.consent = consents[position]
        holder.binding.radioButton.setOnClickListener {
            clickHandler.onConsentClicked(consents[holder.bindingAdapterPosition])
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = consents.size
}
