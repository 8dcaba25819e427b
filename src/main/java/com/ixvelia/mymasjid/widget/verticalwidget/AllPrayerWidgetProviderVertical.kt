/*
 * Drives a home-screen widget that shows today's adhan and iqamah times for the masjid stored in
 * shared preferences, with arrow buttons that step through the user's favourite masajid. Arrow
 * taps come back as broadcasts to onReceive, which writes the neighbouring favourite into
 * SharedPrefRepository and starts ResetAlarmTask; that task puts "Please wait" in the header and
 * then resets alarms on a background thread. onUpdate builds one RemoteViews per widget ID from
 * WidgetDataRepository, DataBaseRepository and the presenter, and wires every tap target. onUpdate
 * reads the sharedPrefRepository and presenter fields, which are only assigned in onReceive, so it
 * must run after onReceive.
 */
package com.ixvelia.mymasjid.widget.verticalwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.repositories.local.WidgetDataRepository
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllPrayerWidgetProviderVertical : AppWidgetProvider() {

    companion object {
        /**
         * Extra key for an int array of widget IDs; when an incoming intent carries it, onReceive
         * calls onUpdate directly instead of handing the intent to the base class.
         */
        const val WIDGET_IDS_KEY = "mywidgetproviderwidgetids"

        /**
         * Maps the appWidgetConfig preference to which time columns show: 0 shows adhan only, 1
         * shows iqamah only, 2 shows both. Any other value leaves both columns as the layout or
         * earlier calls set them. It lives in the companion so it can be called without a provider
         * instance.
         */
        fun setViewsVisibility(sharedPrefRepository: SharedPrefRepository, views: RemoteViews) {
            when (sharedPrefRepository.appWidgetConfig) {
                0 -> {
                    views.setViewVisibility(R.id.ll_iqamah_time, View.GONE)
                    views.setViewVisibility(R.id.ll_adhan_time, View.VISIBLE)
                }

                1 -> {
                    views.setViewVisibility(R.id.ll_adhan_time, View.GONE)
                    views.setViewVisibility(R.id.ll_iqamah_time, View.VISIBLE)
                }

                2 -> {
                    views.setViewVisibility(R.id.ll_adhan_time, View.VISIBLE)
                    views.setViewVisibility(R.id.ll_iqamah_time, View.VISIBLE)
                }
            }
        }

        /**
         * Returns one less than the smallest n (starting at 2) with 70n - 30 >= size. For example,
         * size 180 fails at n=2 (110 < 180), stops at n=3 (180 is not < 180) and returns 2. A size
         * of 110 or less, including 0, returns 1.
         */
        private fun getCellsForSize(size: Int): Int {
            var n = 2
            while (70 * n - 30 < size) {
                ++n
            }
            return n - 1
        }
    }

    /**
     * Set during onUpdate and read at the end of the same loop to pick which activity the message
     * panel opens. They are only ever set to true in this class.
     */
    private var noMasjidSelected: Boolean = false
    private var noSalahData: Boolean = false
    /**
     * Assigned in onReceive on every broadcast, so it is uninitialised if onUpdate runs on an
     * instance that never went through onReceive.
     */
    private lateinit var presenter: AllPrayerWidgetProviderPresenter
    private val widgetDataRepository: WidgetDataRepository = WidgetDataRepository()
    /**
     * Request code for the MainActivity PendingIntent on the root view. It differs from the 0 used
     * for the message panel, so the two PendingIntents do not replace each other.
     */
    private val requestCode = 1124
    private lateinit var sharedPrefRepository: SharedPrefRepository

    override fun onReceive(context: Context, intent: Intent) {
        sharedPrefRepository = SharedPrefRepository(context)
        // Returning here skips super.onReceive as well, so no standard widget broadcast (update,
        // enable, delete) is handled until the database is initialised.
        if (!sharedPrefRepository.isDbInitialized) return
        presenter = AllPrayerWidgetProviderPresenter()
        // getFavMasajidData gives the favourites list and the index of the current masjid. With 3
        // favourites at index 0, entry 1 is copied into preferences. At index 2, 3 <= 2 fails and
        // nothing changes.
        if (intent.action.equals("right_arrow", ignoreCase = true)) {
            val favMasajidData = presenter.getFavMasajidData(context, sharedPrefRepository.selectedMasjidId)

            if ((favMasajidData.scrollToPosition + 1) <= (favMasajidData.masjidPickerModel.size - 1)) {
                sharedPrefRepository.selectedMasjidId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].guidId
                sharedPrefRepository.selectedMasjidName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].masjidName
                sharedPrefRepository.selectedMasjidCityId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].cityId
                sharedPrefRepository.selectedMasjidCityName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].cityName
                sharedPrefRepository.selectedMasjidCountryId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].countryId
                sharedPrefRepository.selectedMasjidCountryName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].countryName
                sharedPrefRepository.setSelectedMasjidLogo(favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition + 1].imageLogo)
                // Every field of the chosen entry, including the logo, is written before this flag
                // is raised, so readers of the flag see a complete selection.
                AppElements.setSelectedMasjidUpdated(true)

                // Runs asynchronously, so onReceive returns before the alarms are reset.
                ResetAlarmTask(context).execute()
            }
        }

        if (intent.action.equals("left_arrow", ignoreCase = true)) {
            val favMasajidData = presenter.getFavMasajidData(context, sharedPrefRepository.selectedMasjidId)

            // At index 0 the check fails and the left tap is ignored; otherwise entry index - 1
            // becomes the selected masjid.
            if ((favMasajidData.scrollToPosition - 1) >= 0) {
                sharedPrefRepository.selectedMasjidId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].guidId
                sharedPrefRepository.selectedMasjidName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].masjidName
                sharedPrefRepository.selectedMasjidCityId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].cityId
                sharedPrefRepository.selectedMasjidCityName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].cityName
                sharedPrefRepository.selectedMasjidCountryId = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].countryId
                sharedPrefRepository.selectedMasjidCountryName = favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].countryName
                sharedPrefRepository.setSelectedMasjidLogo(favMasajidData.masjidPickerModel[favMasajidData.scrollToPosition - 1].imageLogo)
                AppElements.setSelectedMasjidUpdated(true)

                ResetAlarmTask(context).execute()
            }
        }

        // Arrow intents fall through to here too and, lacking this extra, reach super.onReceive.
        // If the extra is present but the array is null or empty, nothing is done and the base
        // class is not called.
        if (intent.hasExtra(WIDGET_IDS_KEY)) {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                val appWidgetIds: IntArray? = extras.getIntArray(WIDGET_IDS_KEY)
                if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                    this.onUpdate(
                        context,
                        AppWidgetManager.getInstance(context), appWidgetIds
                    )
                }
            } else super.onReceive(context, intent)
        } else super.onReceive(context, intent)
    }

    /**
     * Reproduces the pre-execute, background, post-execute sequence with coroutines. The first and
     * last steps run on the main thread and the middle one on the IO dispatcher.
     */
    class ResetAlarmTask(val context: Context) {
        private fun onPreExecute() {
            // A fresh RemoteViews holding only the header text. Combined with the partial update
            // below, it changes just that one view in every widget instance and keeps the rest of
            // their content.
            val views = RemoteViews(context.packageName, R.layout.all_prayer_appwidget_vertical)
            views.setTextViewText(R.id.tv_masjid_name, "Please wait")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(context, AllPrayerWidgetProviderVertical::class.java)
            )
            // partiallyUpdateAppWidget merges these changes into each widget's current views
            // instead of replacing its whole layout.
            appWidgetManager.partiallyUpdateAppWidget(ids, views)
            Utils.updateMyWidgets(context)
        }

        private suspend fun doInBackground(): String? {
            return withContext(Dispatchers.IO) {
                // The returned string carries no result from resetAllAlarms; it is only logged in
                // onPostExecute.
                MyAlarmManager(context).resetAllAlarms()
                "Task completed"
            }
        }

        private fun onPostExecute(result: String?) {
            Log.e("ResetAlarmTask", "on Post Execute $result")
        }

        fun execute() {
            // Steps run strictly in order: the header text and widget refresh happen first, then
            // the coroutine suspends until the IO work finishes, then the log line is written.
            CoroutineScope(Dispatchers.Main).launch {
                this@ResetAlarmTask.onPreExecute()
                val result = this@ResetAlarmTask.doInBackground()
                this@ResetAlarmTask.onPostExecute(result)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(
                context.packageName,
                R.layout.all_prayer_appwidget_vertical
            )


            if (!sharedPrefRepository.isDbInitialized) {
                noMasjidSelected = true
                views.setTextViewText(R.id.tv_masjid_name, "")
                views.setViewVisibility(R.id.ll_no_masjid_selected, View.VISIBLE)
                views.setTextViewText(
                    R.id.tv_no_masjid_selected,
                    context.getString(R.string.kindly_select_masjid_by_tapping_here)
                )
                views.setViewVisibility(R.id.ll_widget_content, View.GONE)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            } else {
                val selectedMasjidId = sharedPrefRepository.selectedMasjidId
                // An empty ID means no masjid has been chosen and leads to the prompt branch
                // further down.
                if (selectedMasjidId.isNotEmpty()) {
                    views.setViewVisibility(R.id.ll_no_masjid_selected, View.GONE)
                    views.setViewVisibility(R.id.ll_widget_content, View.VISIBLE)
                    views.setTextViewText(
                        R.id.tv_masjid_name,
                        sharedPrefRepository.selectedMasjidName
                    )

                    // A null result means no timing row for today, which triggers the "data not
                    // found" message instead of the times.
                    val salahTiming: SalahTiming? =
                        widgetDataRepository.getTodaySalahTiming(selectedMasjidId)
                    val titleLabels =
                        widgetDataRepository.getTitleLabels(selectedMasjidId)
                    // The same DST flag is applied to the adhan, iqamah and Jumah times, so all
                    // rows stay consistent.
                    val mIsDSTApplied: Boolean = sharedPrefRepository.getIsDSTEnabled()

                    // Placeholders handed to populateData when the Jumah row is hidden or settings
                    // are missing.
                    var jumahTime: String = "--:--"
                    var jumahIqamahTime: String = "--:--"

                    if (salahTiming != null) {

                        val settings: MasjidSettings? =
                            widgetDataRepository.getMasjidSettings(selectedMasjidId)

                        val adhanTimes =
                            widgetDataRepository.getAdhanTimes(mIsDSTApplied, salahTiming)

                        val masjidIqamahCalculationMethod =
                            DataBaseRepository.getMasjidIqamahCalculationMethod(selectedMasjidId)

                        val iqamahTimes = widgetDataRepository.getIqamahTimes(
                            mIsDSTApplied,
                            salahTiming,
                            masjidIqamahCalculationMethod,
                            selectedMasjidId
                        )


                        // Null settings hide the Jumah row the same way as showJumahTime being
                        // false.
                        if (settings != null && settings.showJumahTime) {

                            views.setViewVisibility(R.id.tv_label_jumah, View.VISIBLE)
                            views.setViewVisibility(R.id.tv_jumah_time, View.VISIBLE)

                            // Zuhr is the source when the masjid marks Jumah as equal to Zuhr;
                            // otherwise the configured Jumah time is used. Either value passes
                            // through getDSTTime when DST is enabled.
                            jumahTime = if (settings.jummahTimeEqualsZuhrTime) {
                                if (mIsDSTApplied) {
                                    TimeUtils.getDSTTime(salahTiming.zuhr)
                                } else {
                                    salahTiming.zuhr
                                }
                            } else {
                                if (mIsDSTApplied) {
                                    TimeUtils.getDSTTime(settings.jumahTime)
                                } else {
                                    settings.jumahTime
                                }
                            }

                            views.setTextViewText(
                                R.id.tv_jumah_time,
                                jumahTime
                            )

                            // May be null; a null offset object passes a null Jumah offset into
                            // convertToTime.
                            val iqamahTimingsOffsets: IqamahTimings? =
                                DataBaseRepository.getIqamahTimingsOffsets(selectedMasjidId)

                            jumahIqamahTime = TimeUtils.convertToTime(
                                jumahTime,
                                iqamahTimingsOffsets?.jumah, false
                            )

                            views.setViewVisibility(R.id.tv_jumah_iqamah_time, View.VISIBLE)
                            views.setTextViewText(R.id.tv_jumah_iqamah_time, jumahIqamahTime)

                        } else {

                            views.setViewVisibility(R.id.tv_label_jumah, View.GONE)
                            views.setViewVisibility(R.id.tv_jumah_time, View.GONE)
                            views.setViewVisibility(R.id.tv_jumah_iqamah_time, View.GONE)

                        }

                        // Fills the remaining prayer rows; the Jumah strings passed here match
                        // what is already shown above.
                        presenter.populateData(
                            views,
                            context,
                            adhanTimes,
                            iqamahTimes,
                            titleLabels,
                            settings,
                            jumahTime,
                            jumahIqamahTime
                        )
                    } else {
                        // Hides both the content area and the shurouq row, leaving only the
                        // message panel, whose tap target is chosen later from noSalahData.
                        noSalahData = true
                        views.setViewVisibility(R.id.ll_no_masjid_selected, View.VISIBLE)
                        views.setTextViewText(
                            R.id.tv_no_masjid_selected,
                            context.getString(R.string.widget_salah_data_not_found)
                        )
                        views.setViewVisibility(R.id.ll_widget_content, View.GONE)
                        views.setViewVisibility(R.id.ll_shurouq, View.GONE)
                    }
                } else {
                    // Shows the same "select a masjid" prompt as the uninitialised-database case,
                    // and additionally hides the shurouq row.
                    noMasjidSelected = true
                    views.setTextViewText(R.id.tv_masjid_name, "")
                    views.setViewVisibility(R.id.ll_no_masjid_selected, View.VISIBLE)
                    views.setTextViewText(
                        R.id.tv_no_masjid_selected,
                        context.getString(R.string.kindly_select_masjid_by_tapping_here)
                    )
                    views.setViewVisibility(R.id.ll_widget_content, View.GONE)
                    views.setViewVisibility(R.id.ll_shurouq, View.GONE)
                }

                // This also runs when no masjid is selected, passing the empty ID, so the arrows
                // are decided from the favourites list alone.
                val favMasajidData = presenter.getFavMasajidData(
                    context,
                    selectedMasjidId
                )

                // With 3 favourites: at index 0 only the right arrow shows, at index 2 only the
                // left, and at index 1 both. One or zero favourites hide both. INVISIBLE keeps the
                // arrow's space so the header does not shift.
                if (favMasajidData.masjidPickerModel.size > 1) {
                    if (favMasajidData.scrollToPosition == 0) {
                        views.setViewVisibility(R.id.ib_left_arrow, View.INVISIBLE)
                        views.setViewVisibility(R.id.ib_right_arrow, View.VISIBLE)
                    } else if (favMasajidData.scrollToPosition == (favMasajidData.masjidPickerModel.size - 1)) {
                        views.setViewVisibility(R.id.ib_left_arrow, View.VISIBLE)
                        views.setViewVisibility(R.id.ib_right_arrow, View.INVISIBLE)
                    } else {
                        views.setViewVisibility(R.id.ib_left_arrow, View.VISIBLE)
                        views.setViewVisibility(R.id.ib_right_arrow, View.VISIBLE)
                    }
                } else {
                    views.setViewVisibility(R.id.ib_left_arrow, View.INVISIBLE)
                    views.setViewVisibility(R.id.ib_right_arrow, View.INVISIBLE)
                }

                // Both arrows use request code 0, but their intents have different actions, so the
                // system keeps them as separate PendingIntents.
                views.setOnClickPendingIntent(
                    R.id.ib_left_arrow, getPendingSelfIntent(
                        context,
                        "left_arrow"
                    )
                )
                views.setOnClickPendingIntent(
                    R.id.ib_right_arrow, getPendingSelfIntent(
                        context,
                        "right_arrow"
                    )
                )

                // Applied after the content is built, so the adhan and iqamah columns end up
                // matching the user's configuration.
                setViewsVisibility(sharedPrefRepository, views)

                val intent = Intent(context, MainActivity::class.java)

                // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                // given. Earlier versions use FLAG_CANCEL_CURRENT, which replaces any existing
                // PendingIntent with the same request code and intent.
                val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }

                val pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    pendingIntentFlags
                )

                // Tapping anywhere on the widget root opens MainActivity.
                views.setOnClickPendingIntent(R.id.ll_root, pendingIntent)

                val noMasIntent: Intent

                // The flags are checked in order, so noMasjidSelected wins and opens country
                // selection. The noSalahData case and the normal case both open MainActivity.
                when {
                    noMasjidSelected -> {
                        noMasIntent = Intent(context, CountrySelectionActivity::class.java)
                    }

                    noSalahData -> {
                        noMasIntent = Intent(context, MainActivity::class.java)
                    }

                    else -> {
                        noMasIntent = Intent(context, MainActivity::class.java)

                    }
                }

                // Request code 0 keeps this PendingIntent separate from the root one, which uses
                // requestCode.
                val launchSettings = PendingIntent.getActivity(
                    context, 0,
                    noMasIntent,
                    pendingIntentFlags
                )

                // The message panel is only visible in the prompt and no-data states, so this tap
                // target only matters there.
                views.setOnClickPendingIntent(R.id.ll_no_masjid_selected, launchSettings)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }

        }
    }

    /**
     * Builds an explicit broadcast to this provider carrying the given action, which onReceive
     * compares case-insensitively against "right_arrow" and "left_arrow".
     */
    private fun getPendingSelfIntent(
        context: Context,
        action: String
    ): PendingIntent {

        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        val intent = Intent(context, AllPrayerWidgetProviderVertical::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            pendingIntentFlags
        )
    }

    /**
     * Computes the widget's size in cells from its minimum dimensions and only logs them; the
     * widget is not re-rendered here.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {

        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )

        Log.d(
            "WidgetOptionsChanged", "Changed dimensions"
        )

        // Options are read back from the manager rather than from newOptions. The keys match
        // AppWidgetManager's min-width and min-height option names, in dp. A missing key yields 0,
        // which getCellsForSize turns into 1.
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

        val minWidth = options.getInt("appWidgetMinWidth")
        val minHeight = options.getInt("appWidgetMinHeight")
        val rows = getCellsForSize(minHeight)
        val columns = getCellsForSize(minWidth)

        Log.e("rows", rows.toString() + "")
        Log.e("columns", columns.toString() + "")

        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }
}
