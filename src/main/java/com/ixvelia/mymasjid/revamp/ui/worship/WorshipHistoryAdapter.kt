/*
 * Shows a flat list of WorshipItem rows in a RecyclerView, as month headers and day rows.
 * getItemViewType picks a view type from each item's subclass, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back by the same subclass test, so these
 * three must stay in step. Both holders read the clockTheme fixed at construction to pick text
 * colours: LIGHT uses one colour and every other theme uses another. Day rows decode each stored
 * integer code into a PrayerStatus and show a matching icon per prayer and for fasting.
 */
package com.ixvelia.mymasjid.revamp.ui.worship

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockThemeType

/**
 * items is a private read-only reference with no setter, so showing a different list means
 * building a new adapter.
 */
class WorshipHistoryAdapter(
    private val items: List<WorshipItem>,
    private val clockTheme: ClockThemeType = ClockThemeType.LIGHT
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when needs no else branch because WorshipItem is sealed, so adding a subclass stops
        // this from compiling until it gets a type.
        return when (items[position]) {
            is WorshipItem.Header -> TYPE_HEADER
            is WorshipItem.Item -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_HEADER gets the day row layout.
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.header_worship_history, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_worship_history, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the view type chosen by getItemViewType for the same position; if the
        // two disagreed, the cast would throw ClassCastException.
        when (val item = items[position]) {
            is WorshipItem.Header -> (holder as HeaderViewHolder).bind(item)
            is WorshipItem.Item -> (holder as ItemViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and reused on every bind of a
         * recycled row.
         */
        private val tvIslamicMonth: TextView = itemView.findViewById(R.id.tv_islamic_month)
        private val tvWorshipStatus: TextView = itemView.findViewById(R.id.tv_worship_status)

        fun bind(header: WorshipItem.Header) {
            tvIslamicMonth.text = header.islamicMonth
            // Both branches set a colour, so a recycled row never keeps the colour from its
            // previous bind.
            if (clockTheme == ClockThemeType.LIGHT) {
                tvIslamicMonth.setTextColor(itemView.context.getColor(R.color.color_474747))
                tvWorshipStatus.setTextColor(itemView.context.getColor(R.color.color_474747))
            } else {
                tvIslamicMonth.setTextColor(itemView.context.getColor(R.color.color_777f88))
                tvWorshipStatus.setTextColor(itemView.context.getColor(R.color.color_777f88))
            }
            // For example, salahOffered 120, totalSalah 150 and fastingCount 10 show "(120/150
            // salah, 10 fasting)".
            tvWorshipStatus.text = "(${header.salahOffered}/${header.totalSalah} salah, ${header.fastingCount} fasting)"
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        private val tvDivider: TextView = itemView.findViewById(R.id.tv_divider)
        /**
         * The icon views are nullable, so a layout without one of these ids still binds; the safe
         * calls in the setters then do nothing.
         */
        private val ivFajr: ImageView? = itemView.findViewById(R.id.iv_fajr)
        private val ivDhuhr: ImageView? = itemView.findViewById(R.id.iv_dhuhr)
        private val ivAsr: ImageView? = itemView.findViewById(R.id.iv_asr)
        private val ivMaghrib: ImageView? = itemView.findViewById(R.id.iv_maghrib)
        private val ivIsha: ImageView? = itemView.findViewById(R.id.iv_isha)
        private val ivFasting: ImageView? = itemView.findViewById(R.id.iv_fasting)

        fun bind(data: WorshipItem.Item) {
            tvDate.text = data.islamicDate

            // Each column is decoded separately; a code outside 0 to 2 gives null, which the
            // setter shows as unchecked.
            setSalahIcon(ivFajr, PrayerStatus.fromCode(data.data.fajr))
            setSalahIcon(ivDhuhr, PrayerStatus.fromCode(data.data.dhuhr))
            setSalahIcon(ivAsr, PrayerStatus.fromCode(data.data.asr))
            setSalahIcon(ivMaghrib, PrayerStatus.fromCode(data.data.maghrib))
            setSalahIcon(ivIsha, PrayerStatus.fromCode(data.data.isha))
            setFastIcon(ivFasting, PrayerStatus.fromCode(data.data.fasting))

            if (clockTheme == ClockThemeType.LIGHT) {
                tvDate.setTextColor(itemView.context.getColor(R.color.color_474747))
            } else {
                tvDate.setTextColor(itemView.context.getColor(R.color.color_777f88))
            }
        }

        /**
         * PRAYED and PRAYED_IN_MASJID each get a checked icon, the masjid one being distinct;
         * NOT_PRAYED and null share the unchecked icon.
         */
        private fun setSalahIcon(ivSalah: ImageView?, prayerStatus: PrayerStatus?) {
            when (prayerStatus) {
                PrayerStatus.PRAYED -> ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked)
                PrayerStatus.PRAYED_IN_MASJID -> ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked_masjid)
                else -> ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
        }

        /**
         * Fasting has only two looks: code 1 (PRAYED) shows checked, while code 2, code 0 and any
         * unknown code all show unchecked.
         */
        private fun setFastIcon(ivFasting: ImageView?, prayerStatus: PrayerStatus?) {
            when (prayerStatus) {
                PrayerStatus.PRAYED -> ivFasting?.setImageResource(R.drawable.ic_resp_fast_checked)
                else -> ivFasting?.setImageResource(R.drawable.ic_resp_fast_unchecked)
            }
        }
    }
}
