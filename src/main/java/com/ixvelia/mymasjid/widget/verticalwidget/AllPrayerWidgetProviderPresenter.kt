/*
 * Builds the content of a vertical prayer-times widget: a picker list of favourite mosques, and
 * the RemoteViews text and backgrounds for one day's adhan and iqamah rows. getFavMasajidData
 * merges the stored favourites with the currently selected mosque from shared preferences and
 * reports which list position to scroll to. populateData first returns every row to the plain
 * style through resetTextViews. It then compares the current time against ranges built from the
 * iqamah times and repaints the one upcoming prayer row in bold on a highlighted background.
 * Prayer times arrive as string maps keyed 1 to 5 for Fajr through Isha, with key 0 used for
 * Shurouq, and TimeUtils turns them into milliseconds or 12-hour text.
 */
package com.ixvelia.mymasjid.widget.verticalwidget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils.Companion.getMillis
import com.ixvelia.mymasjid.models.MasjidPickerModel
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.util.Calendar

/**
 * Holds no fields; every call reads preferences and the database afresh, so one instance can serve
 * repeated widget updates.
 */
class AllPrayerWidgetProviderPresenter {

    /**
     * Returns the list for the widget's mosque picker together with the position of masjidId in
     * it. When masjidId is not a favourite, the selected mosque is described by the name, city and
     * country stored in preferences. Example: favourites [A, B, C] with masjidId "b" give [A, B,
     * C] and position 1, while masjidId "d" gives [d, A, B, C] and position 0.
     */
    fun getFavMasajidData(context: Context, masjidId: String): ReturnModel {
        // The preference values are read up front because both the favourites branch and the null
        // branch may need them to build an entry for the selected mosque.
        val sharedPrefRepository = SharedPrefRepository(context)
        val selectedMasjidName = sharedPrefRepository.selectedMasjidName
        val selectedMasjidCityId = sharedPrefRepository.selectedMasjidCityId
        val selectedMasjidCityName = sharedPrefRepository.selectedMasjidCityName
        val selectedMasjidCountryId = sharedPrefRepository.selectedMasjidCountryId
        val selectedMasjidCountryName = sharedPrefRepository.selectedMasjidCountryName
        val selectedMasjidLogo = sharedPrefRepository.selectedMasjidLogo

        // A null result takes the run branch at the end. An empty, non-null list takes the let
        // branch, where any() is false, so the selected mosque is still added alone at position 0.
        val favMasajidList = DataBaseRepository.allFavoriteMosques
        favMasajidList?.let { db_data ->
            val shouldAdd = db_data.any { it.guidId.equals(masjidId, ignoreCase = true) }
            val masjidPickerArrlist = arrayListOf<MasjidPickerModel>()
            // The selected mosque is inserted first only when shouldAdd is false, meaning no
            // favourite matches masjidId ignoring case, so a matching favourite is never listed
            // twice by this entry.
            if (!shouldAdd) {
                val selectedMasjidData = MasjidPickerModel(masjidId, selectedMasjidLogo,
                    selectedMasjidName, selectedMasjidCityId, selectedMasjidCityName, selectedMasjidCountryId, selectedMasjidCountryName
                )
                masjidPickerArrlist.add(selectedMasjidData)
            }

            // scrollToPosition counts positions within db_data. These equal list positions because
            // nothing is prepended whenever a match exists; when the selected entry was prepended
            // no match occurs, and 0 points at that entry.
            var scrollToPosition = 0
            // Every favourite entry is built with selectedMasjidLogo; only the id, name, city and
            // country come from the database row.
            db_data.forEachIndexed { index, it ->
                val masjid = MasjidPickerModel(it.guidId, selectedMasjidLogo,
                    it.name, it.cityId, it.cityName, it.countryId, it.countryName)

                masjidPickerArrlist.add(masjid)

                // If several favourites match masjidId ignoring case, the last matching index
                // wins.
                if (it.guidId.equals(masjidId, ignoreCase = true)) {
                    scrollToPosition = index
                }
            }

            return ReturnModel(scrollToPosition, masjidPickerArrlist)

        } ?: kotlin.run {
            // With no favourites list, the picker holds only the selected mosque built from
            // preferences, at position 0.
            val selectedMasjidData = MasjidPickerModel(masjidId, selectedMasjidLogo,
                selectedMasjidName, selectedMasjidCityId, selectedMasjidCityName, selectedMasjidCountryId, selectedMasjidCountryName
            )
            val masjidPickerArrlist = arrayListOf<MasjidPickerModel>()
            masjidPickerArrlist.add(selectedMasjidData)

            return ReturnModel(0, masjidPickerArrlist)
        }
    }

    /**
     * Pairs the picker list with scrollToPosition, an index into masjidPickerModel.
     * getFavMasajidData always returns at least one entry and an index within bounds.
     */
    data class ReturnModel(
        val scrollToPosition: Int,
        val masjidPickerModel: ArrayList<MasjidPickerModel>
    )

    /**
     * Redraws the prayer table for the current moment; if views is null, only the time arithmetic
     * runs and nothing is drawn. adhanTimes and iqamahTimes must hold keys 1 to 5, because
     * getValue throws NoSuchElementException for a missing key and nothing in this method catches
     * it.
     */
    fun populateData(
        views: RemoteViews?,
        context: Context,
        adhanTimes: Map<Int, String>,
        iqamahTimes: Map<Int, String>,
        titleLabels: PrimaryLanguage?,
        masjidSettings: MasjidSettings?,
        jumahAdhanTime: String,
        jumahIqamhTime: String
    ) {
        /**
         * now is read once so every range test below compares the same instant.
         */
        val now = Calendar.getInstance()
    
        val adhanFajr = getMillis(adhanTimes.getValue(1), 0)
        val adhanZuhr = getMillis(adhanTimes.getValue(2), 0)
        val adhanAsr = getMillis(adhanTimes.getValue(3), 0)
        val adhanMaghrib = getMillis(adhanTimes.getValue(4), 0)
        val adhanIsha = getMillis(adhanTimes.getValue(5), 0)
        /**
         * The Jumah adhan, taken with zero offset, becomes the end of the first range on Fridays
         * when Jumah is shown.
         */
        val adhanJummah: Long =   getMillis(jumahAdhanTime, 0)

        /**
         * midNight opens the early-morning range, so a time after 00:00 but before the Fajr
         * boundary still highlights Fajr.
         */
        val midNight = getMillis("00:00", 0)
        val sharedPrefRepository = SharedPrefRepository(context)
        /**
         * Tomorrow's row is looked up by the mosque id stored in preferences, not by any argument,
         * so it follows whichever mosque is currently selected.
         */
        val tomorrowSalahTimings = DataBaseRepository.getTomorrowSalahTiming(sharedPrefRepository.selectedMasjidId)
        val showDST = sharedPrefRepository.getIsDSTEnabled()
        // Tomorrow's Fajr, 15 minutes early, marks the end of the Isha window
        val tomorrowFajrTime = tomorrowSalahTimings?.let {
            // With DST enabled, tomorrow's Fajr string is first passed through
            // TimeUtils.getDSTTime before conversion.
            val fajrTime = if (showDST) TimeUtils.getDSTTime(it.fajr) else it.fajr
            // Adding DAY_IN_MILLIS moves the value onto the following day so it lies after
            // tonight's Isha. With no row, the elvis gives -1, so the range iqamahIsha..-1 is
            // empty and no row matches between the Isha boundary and midnight.
            getMillis(fajrTime, -15) + DateUtils.DAY_IN_MILLIS
        } ?: -1L

        /**
         * Each iqamah boundary takes an offset of -5, in the same unit as the -15 above, so the
         * highlight moves on shortly before the listed iqamah; with minutes, an iqamah of 13:15
         * gives a boundary at 13:10.
         */
        val iqamahFajr = getMillis(iqamahTimes.getValue(1), -5)
        val iqamahZuhr = getMillis(iqamahTimes.getValue(2), -5)
        val iqamahAsr = getMillis(iqamahTimes.getValue(3), -5)
        val iqamahMaghrib = getMillis(iqamahTimes.getValue(4), -5)
        val iqamahIsha = getMillis(iqamahTimes.getValue(5), -5)

        /**
         * A missing settings object counts as Jumah hidden.
         */
        val showJumahTime: Boolean = masjidSettings?.showJumahTime ?: false

        /**
         * On Fridays with Jumah shown, the first range ends at the Jumah adhan instead of the Zuhr
         * boundary. The weekday comes from a fresh Calendar, not from now.
         */
        val dhuhrRange = if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) {
            if (showJumahTime) { //show/hide jumahtime
                (iqamahFajr..adhanJummah)
            } else {
                (iqamahFajr..iqamahZuhr)
            }
        } else {
            (iqamahFajr..iqamahZuhr)
        }
        /**
         * The reset must come before the highlight. It returns every row to the plain background
         * and normal text; RemoteViews applies actions in recorded order, so the later bold
         * actions win for the chosen row and an earlier update's highlight does not linger.
         */
        if (views != null) {
            resetTextViews(context, views, adhanTimes, iqamahTimes, titleLabels, jumahAdhanTime, jumahIqamhTime, masjidSettings)
        }

        /**
         * A missing settings object means 24-hour display, so the stored strings are shown
         * unchanged.
         */
        val is12hoursFormatEnabled: Boolean = masjidSettings?.displayTimeIn12HourFormat ?: false
        /**
         * The when takes the first inclusive range that contains now, so an instant equal to a
         * shared boundary such as iqamahZuhr belongs to the earlier branch; each branch bolds the
         * prayer that comes next. Example on a Tuesday with boundaries 13:10 for Zuhr and 16:40
         * for Asr: at 14:00 only the second range matches, so Asr is highlighted. A time in no
         * range leaves every row plain.
         */
        when(now.timeInMillis) {
            in dhuhrRange -> {
                views?.apply {
                    if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) {
                        if (showJumahTime) {
                            // The Jumah row replaces Zuhr as the highlighted row; its times are
                            // the Jumah strings passed in, not map entries.
                            this.setInt(R.id.tv_label_jumah, "setBackgroundResource", R.color.light_dark_color);

                            this.setInt(R.id.tv_jumah_time, "setBackgroundResource", R.color.light_dark_color);
                            this.setInt(R.id.tv_jumah_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                            this.setTextViewText(R.id.tv_label_jumah, getBoldText(titleLabels?.jumah))
                            this.setTextViewText(R.id.tv_jumah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jumahAdhanTime) else jumahAdhanTime))
                            this.setTextViewText(R.id.tv_jumah_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jumahIqamhTime) else jumahIqamhTime))
                        } else {
                            // Friday with Jumah hidden is drawn exactly like an ordinary weekday
                            // Zuhr highlight.
                            this.setInt(R.id.tv_label_zuhr, "setBackgroundResource", R.color.light_dark_color);

                            this.setInt(R.id.tv_zuhr_time, "setBackgroundResource", R.color.light_dark_color);
                            this.setInt(R.id.tv_zuhr_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                            this.setTextViewText(R.id.tv_label_zuhr, getBoldText(titleLabels?.zuhr))
                            this.setTextViewText(R.id.tv_zuhr_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2)) else adhanTimes.getValue(2)))
                            this.setTextViewText(R.id.tv_zuhr_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(2)) else iqamahTimes.getValue(2)))
                        }
                    } else {
                        this.setInt(R.id.tv_label_zuhr, "setBackgroundResource", R.color.light_dark_color);
                        this.setInt(R.id.tv_zuhr_time, "setBackgroundResource", R.color.light_dark_color);
                        this.setInt(R.id.tv_zuhr_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                        this.setTextViewText(R.id.tv_label_zuhr, getBoldText(titleLabels?.zuhr))
                        this.setTextViewText(R.id.tv_zuhr_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(2)) else adhanTimes.getValue(2)))
                        this.setTextViewText(R.id.tv_zuhr_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(2)) else iqamahTimes.getValue(2)))
                    }
                }
            }
            in iqamahZuhr..iqamahAsr -> {
                views?.apply {
                    // Between the Zuhr and Asr boundaries, the upcoming Asr row is highlighted.
                    this.setInt(R.id.tv_label_asr, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_asr_time, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_asr_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                    // A null titleLabels leaves the label blank, because getBoldText turns null
                    // into an empty string.
                    this.setTextViewText(R.id.tv_label_asr, getBoldText(titleLabels?.asr))
                    this.setTextViewText(R.id.tv_asr_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(3)) else (adhanTimes.getValue(3))))
                    this.setTextViewText(R.id.tv_asr_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(3)) else (iqamahTimes.getValue(3))))
                }
            }
            in iqamahAsr..iqamahMaghrib -> {
                views?.apply {
                    // After the Asr boundary, Maghrib is next until the Maghrib boundary.
                    this.setInt(R.id.tv_label_maghrib, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_maghrib_time, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_maghrib_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                    this.setTextViewText(R.id.tv_label_maghrib, getBoldText(titleLabels?.maghrib))
                    this.setTextViewText(R.id.tv_maghrib_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(4)) else adhanTimes.getValue(4)))
                    this.setTextViewText(R.id.tv_maghrib_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(4)) else iqamahTimes.getValue(4)))
                }
            }
            in iqamahMaghrib..iqamahIsha -> {
                views?.apply {
                    // Isha stays highlighted from the Maghrib boundary until the Isha boundary.
                    this.setInt(R.id.tv_label_isha, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_isha_time, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_isha_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                    this.setTextViewText(R.id.tv_label_isha, getBoldText(titleLabels?.isha))
                    this.setTextViewText(R.id.tv_isha_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(5)) else adhanTimes.getValue(5)))
                    this.setTextViewText(R.id.tv_isha_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(5)) else iqamahTimes.getValue(5)))
                }
            }
            in iqamahIsha..tomorrowFajrTime -> {
                views?.apply {
                    // After the Isha boundary the next prayer is tomorrow's Fajr, but the row
                    // shows the Fajr strings from the maps passed in.
                    this.setInt(R.id.tv_label_fajr, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_fajr_time, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_fajr_iqamah_time, "setBackgroundResource", R.color.light_dark_color);


                    this.setTextViewText(R.id.tv_label_fajr, getBoldText(titleLabels?.fajr))
                    this.setTextViewText(R.id.tv_fajr_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(1)) else adhanTimes.getValue(1)))
                    this.setTextViewText(R.id.tv_fajr_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(1)) else iqamahTimes.getValue(1)))
                }
            }
            in midNight..iqamahFajr -> {
                views?.apply {
                    // Between midnight and the Fajr boundary, Fajr is again the upcoming prayer,
                    // drawn the same way as the branch above.
                    this.setInt(R.id.tv_label_fajr, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_fajr_time, "setBackgroundResource", R.color.light_dark_color);
                    this.setInt(R.id.tv_fajr_iqamah_time, "setBackgroundResource", R.color.light_dark_color);

                    this.setTextViewText(R.id.tv_label_fajr, getBoldText(titleLabels?.fajr))
                    this.setTextViewText(R.id.tv_fajr_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimes.getValue(1)) else adhanTimes.getValue(1)))
                    this.setTextViewText(R.id.tv_fajr_iqamah_time, getBoldText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimes.getValue(1)) else iqamahTimes.getValue(1)))
                }
            }
        }
    }

    /**
     * Restores every row to its plain state: dark-theme backgrounds, normal-weight times and
     * labels, and the Shurouq row shown or hidden by preference. Key 0 of the adhan map supplies
     * Shurouq, so that key is needed here. Any exception, such as a missing key, is printed and
     * the remaining actions in the block are skipped, so the widget is left partly reset.
     */
    private fun resetTextViews(context: Context,
                               remoteViews: RemoteViews,
                               adhanTimingSalahArr: Map<Int, String>,
                               iqamahTimingSalahArr: Map<Int, String>,
                               labels: PrimaryLanguage?,
                               jummahAdhanTime: String,
                               jummahIqamahTime: String,
                               masjidSettings: MasjidSettings?) {
        try {
            remoteViews.apply {
                // setInt calls the named View method on the remote view, here
                // setBackgroundResource with a colour resource. populateData uses the same call
                // with light_dark_color to mark the highlighted row.
                this.setInt(R.id.tv_label_fajr, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_label_zuhr, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_label_asr, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_label_maghrib, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_label_isha, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_label_jumah, "setBackgroundResource", R.color.widget_dark_theme);

                this.setInt(R.id.tv_fajr_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_zuhr_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_asr_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_maghrib_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_isha_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_jumah_time, "setBackgroundResource", R.color.widget_dark_theme);

                this.setInt(R.id.tv_fajr_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_zuhr_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_asr_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_maghrib_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_isha_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);
                this.setInt(R.id.tv_jumah_iqamah_time, "setBackgroundResource", R.color.widget_dark_theme);

                val is12hoursFormatEnabled: Boolean = masjidSettings?.displayTimeIn12HourFormat ?: false

                // Shurouq has only an adhan column, and its time is written whether or not its row
                // is visible.
                this.setTextViewText(R.id.tv_shurouq_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(0)) else adhanTimingSalahArr.getValue(0)))
                this.setTextViewText(R.id.tv_fajr_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(1)) else adhanTimingSalahArr.getValue(1)))
                this.setTextViewText(R.id.tv_zuhr_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(2)) else adhanTimingSalahArr.getValue(2)))
                this.setTextViewText(R.id.tv_asr_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(3)) else adhanTimingSalahArr.getValue(3)))
                this.setTextViewText(R.id.tv_maghrib_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(4)) else adhanTimingSalahArr.getValue(4)))
                this.setTextViewText(R.id.tv_isha_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(adhanTimingSalahArr.getValue(5)) else adhanTimingSalahArr.getValue(5)))

                this.setTextViewText(R.id.tv_fajr_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimingSalahArr.getValue(1)) else iqamahTimingSalahArr.getValue(1)))
                this.setTextViewText(R.id.tv_zuhr_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimingSalahArr.getValue(2)) else iqamahTimingSalahArr.getValue(2)))
                this.setTextViewText(R.id.tv_asr_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimingSalahArr.getValue(3)) else iqamahTimingSalahArr.getValue(3)))
                this.setTextViewText(R.id.tv_maghrib_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimingSalahArr.getValue(4)) else iqamahTimingSalahArr.getValue(4)))
                this.setTextViewText(R.id.tv_isha_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(iqamahTimingSalahArr.getValue(5)) else iqamahTimingSalahArr.getValue(5)))


                // Jumah times are written on every day, not only Fridays.
                this.setTextViewText(R.id.tv_jumah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jummahAdhanTime) else jummahAdhanTime))
                this.setTextViewText(R.id.tv_jumah_iqamah_time, getNormalText(if (is12hoursFormatEnabled) TimeUtils.convertTo12HourFormat(jummahIqamahTime) else jummahIqamahTime))

                this.setTextViewText(R.id.tv_label_adhan, getNormalText(labels?.adhan))
                this.setTextViewText(R.id.tv_label_iqamah, getNormalText(labels?.iqamah))
                this.setTextViewText(R.id.tv_label_fajr, getNormalText(labels?.fajr))
                this.setTextViewText(R.id.tv_label_zuhr, getNormalText(labels?.zuhr))
                this.setTextViewText(R.id.tv_label_asr, getNormalText(labels?.asr))
                this.setTextViewText(R.id.tv_label_maghrib, getNormalText(labels?.maghrib))
                this.setTextViewText(R.id.tv_label_isha, getNormalText(labels?.isha))
                this.setTextViewText(R.id.tv_label_jumah, getNormalText(labels?.jumah))


                // A fresh SharedPrefRepository is read here. When the option is off, only the
                // container is hidden and its label is left as it was.
                if (SharedPrefRepository(context).widgetShorouqOption) {
                    this.setViewVisibility(R.id.ll_shurouq, View.VISIBLE)
                    this.setTextViewText(R.id.tv_label_shurouq, getNormalText(labels?.shouruq))
                } else {
                    this.setViewVisibility(R.id.ll_shurouq, View.GONE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Wraps a string in an explicit normal-weight span over its full length. Null or empty input
     * yields an empty SpannableString, so a missing label or time blanks its TextView instead of
     * failing.
     */
    private fun getNormalText(prayerTime: String?): SpannableString {
        return if (prayerTime?.isNotEmpty() == true) {
            SpannableString(prayerTime).apply {
                setSpan(StyleSpan(Typeface.NORMAL), 0, prayerTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString("")
        }
    }

    /**
     * Bold counterpart of getNormalText, with the same null and empty handling. populateData uses
     * it for the three cells of the highlighted row.
     */
    private fun getBoldText(prayerTime: String?): SpannableString {
        return if (prayerTime?.isNotEmpty() == true) {
            SpannableString(prayerTime).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, prayerTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString("")
        }
    }
}
