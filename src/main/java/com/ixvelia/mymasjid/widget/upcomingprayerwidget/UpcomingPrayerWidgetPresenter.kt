/*
 * Chooses which prayer the upcoming-prayer widget shows and writes its label and time into a
 * RemoteViews. populateData first turns today's iqamah strings, tomorrow's Fajr from the database
 * and the Jumu'ah setting into millisecond instants. It then tests the current instant against a
 * chain of windows bounded by those instants, in order, and writes only the first window that
 * matches. setTheme colours the same views beforehand from a stored preference. Only the passed
 * views are changed, so pushing them to the widget host is left to the caller.
 */
package com.ixvelia.mymasjid.widget.upcomingprayerwidget

import android.content.Context
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

import java.util.Calendar

/**
 * Holds no state, so one instance can serve any number of calls and widgets.
 */
class UpcomingPrayerWidgetPresenter {

    /**
     * Requires adhanTimes and iqamahTimes to hold keys 1 to 5, read here as Fajr, Zuhr, Asr,
     * Maghrib and Isha, because getValue throws NoSuchElementException for a missing key. A null
     * context returns before any view is touched. A null views still runs every lookup and
     * calculation but writes nothing.
     */
    fun populateData(
        views: RemoteViews?,
        context: Context?,
        adhanTimes: Map<Int, String>,
        iqamahTimes: Map<Int, String>,
        titleLabels: PrimaryLanguage?,
        masjidSettings: MasjidSettings?
    ) {
        if (context == null) return
        // The current instant is read once here and used for every window comparison below.
        val calendar = Calendar.getInstance()

        val fajrAthan = TimeUtils.getMillis(adhanTimes.getValue(1), 0)
        val zuhrAthan = TimeUtils.getMillis(adhanTimes.getValue(2), 0)
        val asrAthan = TimeUtils.getMillis(adhanTimes.getValue(3), 0)
        val maghribAthan =
            TimeUtils.getMillis(adhanTimes.getValue(4), 0)
        val ishaAthan = TimeUtils.getMillis(adhanTimes.getValue(5), 0)
        val midNight = TimeUtils.getMillis("00:00", 0)
        val tomorrowSalahTiming = DataBaseRepository.getTomorrowSalahTiming(
            SharedPrefRepository(context).selectedMasjidId
        )
        val isDSTEnabled = SharedPrefRepository(context).getIsDSTEnabled()


        // All five iqamah instants share the offset -5, so the windows below are bounded by these
        // shifted instants rather than by the raw iqamah strings.
        val fajrIqamah = TimeUtils.getMillis(iqamahTimes.getValue(1), -5)
        val zuhrIqamah = TimeUtils.getMillis(iqamahTimes.getValue(2), -5)
        val asrIqamah = TimeUtils.getMillis(iqamahTimes.getValue(3), -5)
        val maghribIqamah = TimeUtils.getMillis(iqamahTimes.getValue(4), -5)
        val ishaIqamah = TimeUtils.getMillis(iqamahTimes.getValue(5), -5)
        // tomorrow's fajr, 15 minutes early, shifted by one day
        val tomorrowFajrIqamah = tomorrowSalahTiming?.let {
            // The DST shift is applied to the raw string before conversion, the same way the
            // configured Jumu'ah time is handled below.
            var fajrTime: String = it.fajr
            if (isDSTEnabled) {
                fajrTime = TimeUtils.getDSTTime(fajrTime)
            }
            // When the database has no row for tomorrow the result is -1. The range
            // ishaIqamah..tomorrowFajrIqamah is then empty, so after Isha iqamah no branch matches
            // and the label and time views are left unchanged by this call.
            TimeUtils.getMillis(fajrTime, -15) + 86400000
        } ?: -1L

        // set theme
        setTheme(context, views)

        // This label is written on every call, even when no window below matches.
        views?.setTextViewText(R.id.tv_prayer_adhan_label, " " + titleLabels?.adhan)

        // This value stays empty unless Jumu'ah display is enabled, and it is only read in
        // branches that also require jummahTimeEnabled.
        var jummahTime: String = ""
        val jummahTimeEnabled = masjidSettings?.showJumahTime ?: false
        val jummahTimeEqualsToZuhrTime = masjidSettings?.jummahTimeEqualsZuhrTime ?: false
        // When Jumu'ah is hidden the value is -1, which makes fajrIqamah..jumahTimeMillis empty
        // and so disables the Friday-only branch. When Jumu'ah equals Zuhr, the Zuhr adhan string
        // is used as is, with no extra DST shift.
        val jumahTimeMillis = if (jummahTimeEnabled){
            if (jummahTimeEqualsToZuhrTime){
                jummahTime = adhanTimes.getValue(2)
                TimeUtils.getMillis(jummahTime, 0)
            } else {
                // The !! holds because jummahTimeEnabled can only be true when masjidSettings is
                // non-null, since the elvis default is false.
                jummahTime = masjidSettings!!.jumahTime
                if (isDSTEnabled){
                    jummahTime = TimeUtils.getDSTTime(jummahTime)
                }
                TimeUtils.getMillis(jummahTime, 0)
            }
        } else {
            -1L
        }

        val showTimeInAmPMFormat = masjidSettings?.displayTimeIn12HourFormat ?: false
        val calendarInMillis = calendar.timeInMillis

        // Branches are tested in order, and these closed ranges share their endpoints, so a
        // boundary instant goes to the earlier window. For example, a current time exactly equal
        // to zuhrIqamah shows Zuhr, not Asr. Each window displays the next prayer's adhan string,
        // not its iqamah.
        if(calendarInMillis in fajrIqamah..zuhrIqamah){

            //show zuhr time
            if (views != null) {
                // On Fridays with Jumu'ah shown, Jumu'ah replaces Zuhr.
                val isFriday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY

                // On a Friday with Jumu'ah disabled, the Zuhr label and time are shown, the same
                // as on any other day.
                if (isFriday) {
                    if (jummahTimeEnabled) {
                        views.setTextViewText(R.id.tv_prayer_label, titleLabels?.jumah)
                        views.setTextViewText(
                            R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                                TimeUtils.convertTo12HourFormat(jummahTime)
                            } else {
                                jummahTime
                            }
                        )
                    } else {
                        views.setTextViewText(R.id.tv_prayer_label, titleLabels?.zuhr)
                        views.setTextViewText(
                            R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                                TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2))
                            } else {
                                adhanTimes.getValue(2)
                            }
                        )
                    }
                } else {
                    views.setTextViewText(R.id.tv_prayer_label, titleLabels?.zuhr)
                    views.setTextViewText(
                        R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                            TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2))
                        } else {
                            adhanTimes.getValue(2)
                        }
                    )
                }
            }

        } else if (calendarInMillis in fajrIqamah..jumahTimeMillis && Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
            // Reached on a Friday after Zuhr iqamah up to the Jumu'ah time, before the Asr window
            // is checked; on other days that span falls through to the Asr window.
            if (views != null) {
                val isFriday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY

                // This branch is only entered on Fridays with Jumu'ah enabled, because otherwise
                // its range is empty or the day check fails. While it matches, the Asr window
                // below is not reached.
                if (jummahTimeEnabled && isFriday) {
                    views.setTextViewText(R.id.tv_prayer_label, titleLabels?.jumah)
                    views.setTextViewText(
                        R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                            TimeUtils.convertTo12HourFormat(jummahTime)
                        } else {
                            jummahTime
                        }
                    )
                }
            }

        } else if (calendarInMillis in zuhrIqamah..asrIqamah) {
            //show asr time
            if (views != null) {
                views.setTextViewText(R.id.tv_prayer_label, titleLabels?.asr)
                views.setTextViewText(
                    R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                        TimeUtils.convertTo12HourFormat(adhanTimes.getValue(3))
                    } else {
                        adhanTimes.getValue(3)
                    }
                )
            }
        } else if (calendarInMillis in asrIqamah..maghribIqamah) {
            //show maghrib time
            if (views != null) {
                views.setTextViewText(R.id.tv_prayer_label, titleLabels?.maghrib)
                views.setTextViewText(
                    R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                        TimeUtils.convertTo12HourFormat(adhanTimes.getValue(4))
                    } else {
                        adhanTimes.getValue(4)
                    }
                )
            }
        } else if (calendarInMillis in maghribIqamah..ishaIqamah) {
            //show isha time
            if (views != null) {
                views.setTextViewText(R.id.tv_prayer_label, titleLabels?.isha)
                views.setTextViewText(
                    R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                        TimeUtils.convertTo12HourFormat(adhanTimes.getValue(5))
                    } else {
                        adhanTimes.getValue(5)
                    }
                )
            }
        } else if (calendarInMillis in ishaIqamah..tomorrowFajrIqamah) {
            //show fajr time
            if (views != null) {
                // This window covers the evening from Isha iqamah up to tomorrow's Fajr, which
                // sits one day ahead, yet the text shown is today's Fajr adhan string.
                views.setTextViewText(R.id.tv_prayer_label, titleLabels?.fajr)
                views.setTextViewText(
                    R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                        TimeUtils.convertTo12HourFormat(adhanTimes.getValue(1))
                    } else {
                        adhanTimes.getValue(1)
                    }
                )
            }
        } else if (calendarInMillis in midNight..fajrIqamah) {
            //show fajr time
            if (views != null) {
                // This window covers the early morning from 00:00 up to today's Fajr iqamah.
                // Because it is checked last, an instant exactly at fajrIqamah has already matched
                // the first window.
                views.setTextViewText(R.id.tv_prayer_label, titleLabels?.fajr)
                views.setTextViewText(
                    R.id.tv_prayer_time, if (showTimeInAmPMFormat) {
                        TimeUtils.convertTo12HourFormat(adhanTimes.getValue(1))
                    } else {
                        adhanTimes.getValue(1)
                    }
                )
            }
        }
    }

    /**
     * Reads the stored widget config on each call. A value of 0 gives the dark background with
     * white text, 1 gives the light background with black text, and any other value leaves colours
     * untouched. The message view is coloured too, so it matches the theme when shown. The
     * background is set through setInt with a method name because RemoteViews applies it by
     * calling that view method by name.
     */
    private fun setTheme(context: Context?, views: RemoteViews?) {
        if (context == null || views == null) return
        when (SharedPrefRepository(context).upcomingPrayerWidgetConfig) {
            // dark theme
            0 -> {
                views.setInt(R.id.ll_widget_content, "setBackgroundResource", R.color.widget_dark_theme)
                views.setTextColor(R.id.tv_prayer_time, ContextCompat.getColor(context, android.R.color.white))
                views.setTextColor(R.id.tv_prayer_adhan_label, ContextCompat.getColor(context, android.R.color.white))
                views.setTextColor(R.id.tv_prayer_label, ContextCompat.getColor(context, android.R.color.white))
                views.setTextColor(R.id.tv_no_masjid_selected, ContextCompat.getColor(context, android.R.color.white))
            }
            // light theme
            1 -> {
                views.setInt(R.id.ll_widget_content, "setBackgroundResource", R.color.widget_light_theme)
                views.setTextColor(R.id.tv_prayer_time, ContextCompat.getColor(context, android.R.color.black))
                views.setTextColor(R.id.tv_prayer_adhan_label, ContextCompat.getColor(context, android.R.color.black))
                views.setTextColor(R.id.tv_prayer_label, ContextCompat.getColor(context, android.R.color.black))
                views.setTextColor(R.id.tv_no_masjid_selected, ContextCompat.getColor(context, android.R.color.black))
            }
        }
    }

}
