/*
 * Fills a bar-style home-screen widget's RemoteViews with the day's five adhan and iqamah times
 * and their labels, swaps Jumah into the Zuhr slot on Fridays when enabled, and highlights the
 * container of the prayer whose period holds the current time. The caller builds the RemoteViews
 * and supplies time maps keyed 1 to 5. populateData writes all text first. It then calls
 * resetTheme to paint the five containers dark before at most one is lit, so the reset must stay
 * ahead of the highlight chain. Tomorrow's Fajr and the Jumah offsets are read from the database,
 * keyed by the masjid id in shared preferences.
 */
package com.ixvelia.mymasjid.widget.barstylewidget

import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.util.Calendar

/**
 * Holds no state: each populateData call works only from its arguments plus database and
 * preference reads, so one instance can serve every widget id.
 */
class BarStyleWidgetPresenter {
    /**
     * Returns at once when context is null, leaving views untouched. A null views turns every
     * write into a no-op, while the database reads still run. Both maps must contain keys 1 to 5,
     * which feed the Fajr, Zuhr, Asr, Maghrib and Isha views in that order, because getValue
     * throws NoSuchElementException on a missing key.
     */
    fun populateData(
        views: RemoteViews?,
        context: Context?,
        adhanTimes: Map<Int, String>,
        iqamahTimes: Map<Int, String>,
        titleLabels: PrimaryLanguage?,
        masjidSettings: MasjidSettings?
    ) {
        val tag = "BarStyleWidgetPresenter"

        if (context == null)
            return


        // Missing settings fall back to 24-hour text. The flag only changes displayed strings,
        // never the millisecond values used for highlighting, which are always parsed from the raw
        // strings.
        val is12hoursFormatEnabled = masjidSettings?.displayTimeIn12HourFormat ?: false

        views?.setTextViewText(
            R.id.tv_fajr_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(1)) else adhanTimes.getValue(1)
        )
        views?.setTextViewText(
            R.id.tv_zuhr_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2)) else adhanTimes.getValue(2)
        )
        views?.setTextViewText(
            R.id.tv_asr_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(3)) else adhanTimes.getValue(3)
        )
        views?.setTextViewText(
            R.id.tv_maghrib_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(4)) else adhanTimes.getValue(4)
        )
        views?.setTextViewText(
            R.id.tv_isha_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(5)) else adhanTimes.getValue(5)
        )

        views?.setTextViewText(
            R.id.tv_fajr_iqamah_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(1)) else iqamahTimes.getValue(1)
        )
        views?.setTextViewText(
            R.id.tv_zuhr_iqamah_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(2)) else iqamahTimes.getValue(2)
        )
        views?.setTextViewText(
            R.id.tv_asr_iqamah_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(3)) else iqamahTimes.getValue(3)
        )
        views?.setTextViewText(
            R.id.tv_maghrib_iqamah_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(4)) else iqamahTimes.getValue(4)
        )
        views?.setTextViewText(
            R.id.tv_isha_iqamah_time,
            if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(5)) else iqamahTimes.getValue(5)
        )

        // A null titleLabels passes null to every label, which leaves each label empty.
        views?.setTextViewText(R.id.tv_fajr_label, titleLabels?.fajr)
        views?.setTextViewText(R.id.tv_zuhr_label, titleLabels?.zuhr)
        views?.setTextViewText(R.id.tv_asr_label, titleLabels?.asr)
        views?.setTextViewText(R.id.tv_maghrib_label, titleLabels?.maghrib)
        views?.setTextViewText(R.id.tv_isha_label, titleLabels?.isha)






        // Every instant is built with the same second argument, so the iqamah values that bound
        // the highlight windows below are comparable with one another. The adhan values computed
        // here are only logged.
        val fajrMillis = TimeUtils.getMillis(adhanTimes.getValue(1), -5)
        val fajrIqamahMillis = TimeUtils.getMillis(iqamahTimes.getValue(1), -5)
        val zuhrMillis = TimeUtils.getMillis(adhanTimes.getValue(2), -5)
        val zuhrIqamahMillis = TimeUtils.getMillis(iqamahTimes.getValue(2), -5)
        val asrMillis = TimeUtils.getMillis(adhanTimes.getValue(3), -5)
        val asrIqamahMillis = TimeUtils.getMillis(iqamahTimes.getValue(3), -5)
        val maghribMillis = TimeUtils.getMillis(adhanTimes.getValue(4), -5)
        val maghribIqamahMillis = TimeUtils.getMillis(iqamahTimes.getValue(4), -5)
        val ishaMillis = TimeUtils.getMillis(adhanTimes.getValue(5), -5)
        val ishaIqamahMillis = TimeUtils.getMillis(iqamahTimes.getValue(5), -5)
        // Today's midnight, the lower edge of the early-morning Fajr window.
        val midnightMillis = TimeUtils.getMillis("00:00", 0)
        val tomorrowSalahTiming = DataBaseRepository.getTomorrowSalahTiming(SharedPrefRepository(context).selectedMasjidId)
        val calendar = Calendar.getInstance()
        val dstEnabled = SharedPrefRepository(context).getIsDSTEnabled()
        // Stays -1 when tomorrow's timing is missing. The current time is never at or below -1, so
        // the Isha-to-Fajr branch below can then never match.
        var nextDayFajrAzanTime = -1L

        if (tomorrowSalahTiming != null) {
            val nextDayFajrTime = if (dstEnabled) {
                TimeUtils.getDSTTime(tomorrowSalahTiming.fajr)
            } else {
                tomorrowSalahTiming.fajr
            }
            // Adds 60*60*24*1000 = 86,400,000 ms, one day, moving the parsed Fajr value forward so
            // the window after Isha can reach past midnight.
            nextDayFajrAzanTime = TimeUtils.getMillis(nextDayFajrTime, -15) + (60 * 60 * 24 * 1000)
        }

        // Must run before the highlight chain so that only the container chosen below stays lit,
        // even when the same RemoteViews is filled more than once.
        resetTheme(context, views)

        // Defaults for when Jumah is hidden or settings are missing: an empty Jumah time and a
        // --:-- iqamah placeholder.
        var jumahTime = ""
        var jumahAzanTimeInMillis = -1L
        var jumahIqamahTime = "--:--"
        var showJumahTime = false
        if (masjidSettings != null) {
            showJumahTime = masjidSettings.showJumahTime
            if (showJumahTime) {
                // The offsets may be null; the nullable jumah field is passed to convertToTime as
                // is.
                val iqamahTimingsOffsets = DataBaseRepository.getIqamahTimingsOffsets(SharedPrefRepository(context).selectedMasjidId)

                // Only the custom time from settings goes through getDSTTime here; the Zuhr value
                // is used exactly as the map supplies it.
                if (masjidSettings.jummahTimeEqualsZuhrTime) {
                    jumahTime = adhanTimes.getValue(2)
                    jumahAzanTimeInMillis = TimeUtils.getMillis(jumahTime, 0)
                    jumahIqamahTime =
                        TimeUtils.convertToTime(jumahTime, iqamahTimingsOffsets?.jumah, false)
                } else {
                    jumahTime = if (dstEnabled) {
                        TimeUtils.getDSTTime(masjidSettings.jumahTime)
                    } else {
                        masjidSettings.jumahTime
                    }
                    jumahAzanTimeInMillis = TimeUtils.getMillis(jumahTime, 0)
                    jumahIqamahTime =
                        TimeUtils.convertToTime(jumahTime, iqamahTimingsOffsets?.jumah, false)
                }
            }
        }


        // On Fridays with Jumah shown, the Zuhr slot's label, adhan and iqamah are all replaced.
        // In every other case the Zuhr label and time are rewritten with the same values set
        // above, and the Zuhr iqamah keeps its earlier text.
        if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) {
            if (!showJumahTime) {
                views?.setTextViewText(R.id.tv_zuhr_label, titleLabels?.zuhr)

                views?.setTextViewText(
                    R.id.tv_zuhr_time,
                    if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2)) else adhanTimes.getValue(2)
                )
            } else {
                views?.setTextViewText(R.id.tv_zuhr_label, titleLabels?.jumah)

                views?.setTextViewText(
                    R.id.tv_zuhr_time,
                    if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jumahTime) else jumahTime
                )

                views?.setTextViewText(
                    R.id.tv_zuhr_iqamah_time,
                    if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jumahIqamahTime) else jumahIqamahTime
                )
            }
        } else {
            views?.setTextViewText(R.id.tv_zuhr_label, titleLabels?.zuhr)

            views?.setTextViewText(
                R.id.tv_zuhr_time,
                if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2)) else adhanTimes.getValue(2)
            )
        }


        // Logs the current instant against each adhan instant, once before and once after the
        // highlight choice.
        Log.d(
            tag,
            "calendar.timeInMillis: " + calendar.timeInMillis + " fajrMillis: " + fajrMillis + " zuhrMillis: " + zuhrMillis + " asrMillis: " + asrMillis +
                    " maghribMillis: " + maghribMillis + " ishaMillis: " + ishaMillis + " nextDayFajrMillis: " + nextDayFajrAzanTime
        )
        // Branches are tried in order and only the first match highlights; the edges are
        // inclusive. At exactly the Zuhr iqamah instant, the first branch still wins and Zuhr
        // stays lit. Example: with Zuhr iqamah 13:15 and Asr iqamah 16:45, a time of 13:30 fails
        // the first range. On a non-Friday it also fails the second, then matches the third and
        // lights Asr.
        if (fajrIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= zuhrIqamahMillis) {
            views?.setInt(R.id.ll_zuhr_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (showJumahTime && calendar[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY &&
            fajrIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= TimeUtils.getMillis(jumahIqamahTime, 0)) {
            // Reached only when the time is past the Zuhr iqamah. On a Friday with Jumah shown,
            // Zuhr stays lit until the Jumah iqamah, parsed here from its display string.
            views?.setInt(R.id.ll_zuhr_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (zuhrIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= asrIqamahMillis) {
            views?.setInt(R.id.ll_asr_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (asrIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= maghribIqamahMillis) {
            views?.setInt(R.id.ll_maghrib_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (maghribIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= ishaIqamahMillis) {
            views?.setInt(R.id.ll_isha_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (ishaIqamahMillis <= calendar.timeInMillis && calendar.timeInMillis <= nextDayFajrAzanTime) {
            // From Isha iqamah up to tomorrow's Fajr instant, the Fajr container is lit for the
            // coming day.
            views?.setInt(R.id.ll_fajr_container, "setBackgroundResource", R.color.light_dark_color)
        } else if (midnightMillis <= calendar.timeInMillis && calendar.timeInMillis <= fajrIqamahMillis) {
            // After midnight but before today's Fajr iqamah, Fajr is lit. Outside every window
            // nothing is lit, for example between Isha iqamah and midnight when tomorrow's data is
            // missing.
            views?.setInt(R.id.ll_fajr_container, "setBackgroundResource", R.color.light_dark_color)
        }
        Log.d(
            tag,
            "calendar.timeInMillis: " + calendar.timeInMillis + " fajrMillis: " + fajrMillis + " zuhrMillis: " + zuhrMillis + " asrMillis: " + asrMillis +
                    " maghribMillis: " + maghribMillis + " ishaMillis: " + ishaMillis + " nextDayFajrMillis: " + nextDayFajrAzanTime
        )


        val s = calendar.timeInMillis
    }

    /**
     * Puts all five containers back to the dark theme colour, giving the highlight chain a uniform
     * starting state.
     */
    private fun resetTheme(context: Context, views: RemoteViews?) {
        views?.setInt(R.id.ll_fajr_container, "setBackgroundResource", R.color.widget_dark_theme)

        views?.setInt(R.id.ll_zuhr_container, "setBackgroundResource", R.color.widget_dark_theme)

        views?.setInt(R.id.ll_asr_container, "setBackgroundResource", R.color.widget_dark_theme)

        views?.setInt(R.id.ll_maghrib_container, "setBackgroundResource", R.color.widget_dark_theme)

        views?.setInt(R.id.ll_isha_container, "setBackgroundResource", R.color.widget_dark_theme)
    }
}
