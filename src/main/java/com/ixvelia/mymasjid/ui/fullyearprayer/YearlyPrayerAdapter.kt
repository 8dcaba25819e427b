/*
 * Renders prayer timetable rows for the month given at construction, with one RecyclerView row per
 * MultipleSalah.Model day entry. Each binding writes the day number, fills six prayer containers
 * with inflated time views, and highlights the row whose day and month match today. Every
 * displayed time passes through getAdjustedTime, which applies TimeUtils.getDSTime only when
 * isCalendarDSTEnabled is true. Each container is cleared before it is refilled, so recycled rows
 * do not keep views from earlier bindings.
 */
package com.ixvelia.mymasjid.ui.fullyearprayer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ItemYearlyPrayerCalendarBinding
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.models.MultipleSalah
import java.util.Calendar

/**
 * month is compared with Calendar.MONTH, so the highlight only matches when it uses Calendar's
 * zero-based numbering, where January is 0.
 */
class YearlyPrayerAdapter(
    private val month: Int,
    private val model: List<MultipleSalah.Model>,
    private val isCalendarDSTEnabled: Boolean,
): RecyclerView.Adapter<YearlyPrayerAdapter.ViewHolder>() {
    inner class ViewHolder(val binding:ItemYearlyPrayerCalendarBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Binding happens only for a non-null entry; a null entry changes none of the row's views.
         */
        fun onBind(response: MultipleSalah.Model?){
            if(response != null){
                with(binding){
                    tvDay.text = String.format("%d",response.day)
                    tvDay.setTextSize(10f)
                    // fajr is asserted non-null and throws if it is missing. The other lists may
                    // be null, in which case their container gets an empty inner layout.
                    populateMultipleSalah(llFajrContainer,response.day,response.month,response.fajr!!)
                    populateMultipleSalah(llSunriseContainer,response.day,response.month,response.shouruq)
                    populateMultipleSalah(llZuhrContainer,response.day,response.month,response.zuhr)
                    populateMultipleSalah(llAsrContainer,response.day,response.month,response.asr)
                    populateMultipleSalah(llMaghribContainer,response.day,response.month,response.maghrib)
                    populateMultipleSalah(llIshaContainer,response.day,response.month,response.isha)

                    // Highlight the row for today's date
                    val today = Calendar.getInstance()
                    // Only day of month and month are compared, not the year. For example, if
                    // today is 5 March (Calendar.MONTH 2) and the adapter month is 2, the entry
                    // with day 5 gets the accent background.
                    if(today[Calendar.DAY_OF_MONTH] == response.day &&
                        today[Calendar.MONTH] == month){
                        // The else branch resets the background so a recycled row that was
                        // highlighted earlier does not stay highlighted.
                        tvDay.setBackground(ContextCompat.getDrawable(root.context, R.drawable.shape_text_accent_rounded))
                    }
                    else
                    {tvDay.setBackground(ContextCompat.getDrawable(root.context, R.drawable.shape_text_black_rounded))}
                }

            }
        }

        /**
         * Passes day, month and the raw time string straight to the DST helper; when DST is
         * disabled the string is returned unchanged, including null.
         */
        private fun getAdjustedTime(day: Int?, month: Int?, time: String?): String? =
            when (isCalendarDSTEnabled) {
                true -> TimeUtils.getDSTime(day,month,time)
                false -> time
            }

        /**
         * salah is a List<Any> whose elements are dispatched by runtime type. Elements of any type
         * not listed in the when block add no view. Each recognised element becomes one
         * item_salah_time view in a vertical wrapper.
         */
        private fun populateMultipleSalah(container: LinearLayoutCompat, day:Int?,month:Int?,salah:List<Any>?){
            // Holders are reused for other positions, so old children must be removed before new
            // ones are added.
            container.removeAllViews()
            container.invalidate()

            val linearLayout = LinearLayout(binding.root.context)
            linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            linearLayout.orientation = LinearLayout.VERTICAL

            salah?.forEach {
                when (it) {
                    is MultipleSalah.Model.Fajr -> {
                        // Inflating with a null parent leaves the view unattached until addView,
                        // so the layout params of the XML root are not applied.
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        val tvIqamah = view.findViewById<TextView>(R.id.tv_iqamah)
                        tvIqamah.text = getAdjustedTime(day, month,it.iqamahTime)

                        linearLayout.addView(view)
                    }

                    is MultipleSalah.Model.Shouruq -> {
                        // Shouruq fills only the adhan text; tv_iqamah keeps whatever the layout
                        // defines.
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        linearLayout.addView(view)
                    }

                    is MultipleSalah.Model.Zuhr -> {
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        val tvIqamah = view.findViewById<TextView>(R.id.tv_iqamah)
                        tvIqamah.text = getAdjustedTime(day, month,it.iqamahTime)

                        linearLayout.addView(view)
                    }

                    is MultipleSalah.Model.Asr -> {
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        val tvIqamah = view.findViewById<TextView>(R.id.tv_iqamah)
                        tvIqamah.text = getAdjustedTime(day, month,it.iqamahTime)

                        linearLayout.addView(view)
                    }

                    is MultipleSalah.Model.Maghrib -> {
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        val tvIqamah = view.findViewById<TextView>(R.id.tv_iqamah)
                        tvIqamah.text = getAdjustedTime(day, month,it.iqamahTime)

                        linearLayout.addView(view)
                    }

                    is MultipleSalah.Model.Isha -> {
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_salah_time, null, false)
                        val tvAdhan = view.findViewById<TextView>(R.id.tv_adhan)
                        tvAdhan.text = getAdjustedTime(day, month,it.salahTime)
                        val tvIqamah = view.findViewById<TextView>(R.id.tv_iqamah)
                        tvIqamah.text = getAdjustedTime(day, month,it.iqamahTime)

                        linearLayout.addView(view)
                    }
                }
            }
            // The container ends with exactly one child, the wrapper holding every time view built
            // above.
            container.addView(linearLayout)
        }
    }


    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_yearly_prayer_calendar,parent,false))


    /**
     * position indexes model directly, so rows follow the list order.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(model[position])

    override fun getItemCount(): Int = model.size
}
