/*
 * Keeps the full list and a shown subset. The Filter replaces the subset by guid and redraws
 * everything. Each bind reads the font step and server URL from preferences. Image taps go to the
 * listener, while calendar and share taps go straight to the presenter.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ListitemMessageCenterBinding
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterPresenter

/**
 * The messages, filtered by masjid guid (an empty guid shows all), in the font size the user
 * chose. An event can be added to the calendar, any message shared, an image opened.
 */
class MessageCenterAdapter(
    private val context: Context,
    private val listener: RVMessageCenterListener,
    private val messages: List<MessageCenterModel>,
    private val presenter: MessageCenterPresenter
) : RecyclerView.Adapter<MessageCenterAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as every message, and only publishResults replaces it. The full list itself is never
     * changed here.
     */
    private var shownMessages: List<MessageCenterModel> = messages
    private val sharedPrefRepository = SharedPrefRepository(context)

    inner class ViewHolder(val binding: ListitemMessageCenterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(message: MessageCenterModel) {
            // Step 0, 1 or 2 gives titles of 18, 21 or 24 sp and bodies of 14, 17 or 20 sp.
            val fontStep = sharedPrefRepository.userSetFontSize * 3f
            binding.tvMessageTitle.text = message.title
            binding.tvMessageTitle.textSize = 18f + fontStep
            binding.tvMessageBody.text = message.message
            binding.tvMessageBody.textSize = 14f + fontStep
            // Right-to-left is forced only for messages flagged isRTL. Other messages follow the
            // locale.
            val direction = if (message.isRTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LOCALE
            binding.tvMessageTitle.textDirection = direction
            binding.tvMessageBody.textDirection = direction
            // The event start is shown with its T turned into a space, under the masjid name. With
            // no start only the name shows, and the reminder icon is hidden below.
            val event = message.eventStartDateTime.orEmpty().replace('T', ' ')
            binding.tvMessageInfo.text = if (event.isEmpty()) message.masjidName else "${message.masjidName}\n$event"

            if (message.imagePath.isNullOrEmpty()) {
                binding.ivMessage.visibility = View.GONE
            } else {
                // imagePath is relative: the server URL from preferences goes in front, and the
                // listener receives that full address.
                val imageUrl = sharedPrefRepository.serverURL + message.imagePath
                binding.ivMessage.visibility = View.VISIBLE
                Glide.with(context).load(imageUrl).error(R.drawable.broken_image).into(binding.ivMessage)
                binding.ivMessage.setOnClickListener { listener.onImageClicked(imageUrl) }
            }

            // Only events go to the calendar; a faded icon means the event is not there yet.
            binding.ivRemindMe.visibility = if (event.isEmpty()) View.GONE else View.VISIBLE
            binding.ivRemindMe.alpha = if (message.eventIDCalendar == -1L) 0.5f else 1f
            // The presenter changes eventIDCalendar and asks for a redraw, so the icon's alpha
            // updates on the next bind.
            binding.ivRemindMe.setOnClickListener { presenter.toggleCalendarEvent(message) }
            binding.ivShareApp.setOnClickListener { presenter.shareMessage(message) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListitemMessageCenterBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Positions index the shown subset, not the full list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(shownMessages[position])

    override fun getItemCount() = shownMessages.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val guid = constraint?.toString().orEmpty()
            // A null or empty constraint gives every message. Otherwise guids are compared
            // ignoring case, and a message with a null guid never matches.
            val found = if (guid.isEmpty()) messages else messages.filter { it.masjidGuidId.equals(guid, true) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shownMessages = results.values as List<MessageCenterModel>
            // The whole list is redrawn because a new filter can change any row.
            notifyDataSetChanged()
        }
    }
}
