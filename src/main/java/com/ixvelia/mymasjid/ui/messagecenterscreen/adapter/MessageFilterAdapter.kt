/*
 * Highlights one filter by position, starting with the first one, which is All in the list
 * getMasjidsList builds. A tap moves the highlight, redraws only the old and new rows, and passes
 * the tapped FilterModel to the listener.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.databinding.ItemMessageFilterBinding
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterPresenter

/** The masjid filters above the messages; the chosen one is shown selected. */
class MessageFilterAdapter(
    private val context: Context,
    private val listener: RVFilterListener,
    private val filters: List<MessageCenterPresenter.FilterModel>
) : RecyclerView.Adapter<MessageFilterAdapter.ViewHolder>() {

    private var selectedPosition = 0

    inner class ViewHolder(val binding: ItemMessageFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMessageFilterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters[position]
        holder.binding.tvFilter.text = filter.masjidName
        /**
         * The selected row gets both the selected state and bold text. Every other row is reset to
         * normal.
         */
        holder.binding.tvFilter.isSelected = position == selectedPosition
        holder.binding.tvFilter.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.tvFilter.setOnClickListener {
            val previous = selectedPosition
            // The position is read at the moment of the tap, not taken from when the row was
            // bound.
            selectedPosition = holder.bindingAdapterPosition
            // Both rows are notified so the old one loses its bold and the new one gains it.
            // Tapping the selected row only redraws that row.
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            listener.itemClicked(filter)
        }
    }

    override fun getItemCount() = filters.size
}
