/*
 * Drives the upcoming-prayer home-screen widget. onReceive accepts framework broadcasts as well as
 * direct refresh broadcasts that carry widget ids under UPCOMING_WIDGET_ID, and it routes either
 * kind to onUpdate. onUpdate builds one RemoteViews and shows either a message or the prayer
 * content, depending on database state, the selected masjid and today's timing. It lets
 * UpcomingPrayerWidgetPresenter fill in the prayer, attaches tap targets and pushes the views to
 * every given id. sharedPrefRepository is assigned in onReceive and read in onUpdate, so onUpdate
 * depends on being reached through onReceive.
 */
package com.ixvelia.mymasjid.widget.upcomingprayerwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.repositories.local.WidgetDataRepository
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity

/**
 * Implementation of App Widget functionality.
 */
class UpcomingPrayerWidgetProvider : AppWidgetProvider() {

    private val widgetDataRepository = WidgetDataRepository()
    private val presenter: UpcomingPrayerWidgetPresenter = UpcomingPrayerWidgetPresenter()
    /**
     * This field is assigned at the top of onReceive. AppWidgetProvider.onReceive dispatches
     * framework updates to onUpdate, so each path into onUpdate here runs after that assignment.
     */
    private lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * This request code differs from the 0 used for the message tap, which keeps the two
     * PendingIntents distinct even when both open MainActivity.
     */
    private val requestCode = 1123
    /**
     * Both flags are only ever set to true, in onUpdate, and they decide which activity the
     * message tap opens.
     */
    private var noMasjidSelected = false
    private var noSalahData = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return

        sharedPrefRepository = SharedPrefRepository(context)
        // Until the database is initialised, direct refresh broadcasts are dropped here, while
        // the framework's own update still reaches onUpdate.
        if (!sharedPrefRepository.isDbInitialized && intent.hasExtra(UPCOMING_WIDGET_ID)) return

        // A direct refresh names its target widgets as an int array. A null or empty array is
        // ignored and causes no update.
        if (intent.hasExtra(UPCOMING_WIDGET_ID)) {
            val extras = intent.extras
            if (extras != null) {
                val widgetIds = extras.getIntArray(UPCOMING_WIDGET_ID)
                if (widgetIds != null && widgetIds.isNotEmpty()) {
                    onUpdate(context, AppWidgetManager.getInstance(context), widgetIds)
                }
            } else {
                super.onReceive(context, intent)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // A fresh RemoteViews is built on every call, and everything shown must be set on it
        // before the single push to the widget manager.
        val views = RemoteViews(context?.packageName, R.layout.upcoming_prayer_appwidget)
        if (!sharedPrefRepository.isDbInitialized) {
            noMasjidSelected = true
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
            views.setViewVisibility(R.id.ll_widget_content, View.GONE)
            if (appWidgetManager != null) {
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            }
            // This early return skips attaching click intents, so views pushed in this state carry
            // no tap targets from this call.
            return
        }

        val masjidId = sharedPrefRepository.selectedMasjidId
        if (masjidId.isNotEmpty()) {
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.GONE)

            val todaySalahTiming = widgetDataRepository.getTodaySalahTiming(masjidId)
            val titleLabels = widgetDataRepository.getTitleLabels(masjidId)
            val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
            val masjidSettings = widgetDataRepository.getMasjidSettings(masjidId)
            if (todaySalahTiming != null) {

                views.setViewVisibility(R.id.ll_widget_content, View.VISIBLE)

                // Each id repeats the same lookups and populateData call on the one shared views
                // object, so every widget ends with identical content, and that content is pushed
                // once at the end.
                appWidgetIds?.forEach { appWidgetId ->
                    val adhanTimes = widgetDataRepository.getAdhanTimes(isDSTEnabled,todaySalahTiming)
                    val masjidIqamahCalculationMethod = DataBaseRepository.getMasjidIqamahCalculationMethod(masjidId)
                    val iqamahTimes = widgetDataRepository.getIqamahTimes(isDSTEnabled,todaySalahTiming, masjidIqamahCalculationMethod, masjidId)
                    presenter.populateData(views, context, adhanTimes, iqamahTimes, titleLabels, masjidSettings)
                }
            } else {
                noSalahData = true
                // The no-masjid text view is reused here to show the missing-data message.
                views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
                views.setTextViewText(
                    R.id.tv_no_masjid_selected,
                    context?.getString(R.string.widget_salah_data_not_found)
                )
                views.setViewVisibility(R.id.ll_widget_content, View.GONE)
            }
        } else {
            noMasjidSelected = true
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
            views.setViewVisibility(R.id.ll_widget_content, View.GONE)
        }

        try {
            val intent = Intent(context, MainActivity::class.java)
            // On S and later a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // passed there, while older versions use FLAG_CANCEL_CURRENT.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, requestCode, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )
            views.setOnClickPendingIntent(R.id.ll_root, pendingIntent)

            // The message tap opens country selection when no masjid is chosen, and MainActivity
            // in every other case.
            val clickIntent = PendingIntent.getActivity(
                context,
                0,
                when {
                    noMasjidSelected -> Intent(context, CountrySelectionActivity::class.java)
                    noSalahData -> Intent(context, MainActivity::class.java)
                    else -> Intent(context, MainActivity::class.java)
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )

            views.setOnClickPendingIntent(R.id.ll_no_masjid_selected, clickIntent)
        } catch (e: Exception) {
            // A failure here is only logged, and the views are still pushed below without
            // whichever tap target was not attached.
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(FirebaseEventLogger.FirebaseEvents.WIDGET_UP_COMING, e)
        }

        // Instruct the widget manager to update the widget
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }


    companion object {
        const val UPCOMING_WIDGET_ID = "upcomingWidgetId"
    }
}
