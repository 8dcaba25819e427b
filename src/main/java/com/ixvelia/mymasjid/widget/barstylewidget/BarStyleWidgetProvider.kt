/*
 * Drives the bar-style home-screen widget. onReceive takes an app broadcast carrying widget ids
 * under the barStyleWidgetId extra and routes it into onUpdate; any other broadcast goes to the
 * framework's default dispatch. onUpdate builds one RemoteViews and fills it from the selected
 * masjid's stored data through BarStyleWidgetPresenter, or shows a message when no masjid or no
 * timing data exists. It then attaches tap targets and pushes the same views to every requested
 * id. onReceive must run first on each instance, since it sets the shared-preference repository
 * that onUpdate reads.
 */
package com.ixvelia.mymasjid.widget.barstylewidget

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

class BarStyleWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Extra key for the id array; onReceive checks the same literal string.
         */
        const val BAR_STYLE_WIDGET_ID = "barStyleWidgetId"
    }

    /**
     * Assigned in onReceive; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private val presenter = BarStyleWidgetPresenter()
    /**
     * Only ever set to true in this class; these flags choose where the message-area tap leads.
     */
    private var noMasjidSelected = false
    private var noSalahData = false
    private val widgetDataRepository = WidgetDataRepository()
    /**
     * Request code for the root tap intent. The message-area intent uses 0, so the two
     * PendingIntents stay distinct even when both open MainActivity.
     */
    private val requestCode = 1122

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null)
            return

        if (intent == null)
            return

        sharedPrefRepository = SharedPrefRepository(context)

        // Without an initialized database every broadcast is dropped, including the framework's
        // own update broadcasts, so the widget keeps whatever it last showed.
        if (!sharedPrefRepository.isDbInitialized)
            return

        // A null or empty id array does nothing. Only null extras or a missing key fall through to
        // super.onReceive.
        if (intent.hasExtra("barStyleWidgetId")) {
            val extras = intent.extras
            if (extras != null) {
                val updateIds = extras.getIntArray("barStyleWidgetId")
                if (updateIds != null) {
                    if (updateIds.isNotEmpty()) {
                        val instance = AppWidgetManager.getInstance(context)
                        onUpdate(context, instance, updateIds)
                    }
                }
            } else {
                super.onReceive(context, intent)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        val views = RemoteViews(context.packageName, R.layout.widget_bar_style)

        // Shows the no-masjid message and pushes it immediately, without setting any tap intents.
        if (!sharedPrefRepository.isDbInitialized) {
            noMasjidSelected = true
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
            views.setViewVisibility(R.id.ll_widget_content, View.GONE)
            appWidgetManager.updateAppWidget(appWidgetIds, views)
            return
        }

        val selectedMasjidId = sharedPrefRepository.selectedMasjidId

        // An empty selected id is treated as no masjid chosen.
        if (selectedMasjidId.isNotEmpty()) {
            views.setTextViewText(
                R.id.tv_masjid_name,
                sharedPrefRepository.selectedMasjidName
            )
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.GONE)

            val salahTiming = widgetDataRepository.getTodaySalahTiming(selectedMasjidId)
            val primaryLanguage = widgetDataRepository.getTitleLabels(selectedMasjidId)
            val dstEnabled = sharedPrefRepository.getIsDSTEnabled()
            val masjidSettings = widgetDataRepository.getMasjidSettings(selectedMasjidId)

            if (salahTiming != null) {
                views.setViewVisibility(R.id.ll_widget_content, View.VISIBLE)

                // Each pass fills the same RemoteViews with data that does not depend on
                // appWidgetId, so whatever the last pass wrote is what every id receives at the
                // end.
                for (appWidgetId in appWidgetIds) {
                    val adhanTimes = widgetDataRepository.getAdhanTimes(dstEnabled, salahTiming)

                    val iqamahCalMethod =
                        DataBaseRepository.getMasjidIqamahCalculationMethod(selectedMasjidId)
                    val iqamahTimes =
                        widgetDataRepository.getIqamahTimes(
                            dstEnabled,
                            salahTiming,
                            iqamahCalMethod,
                            selectedMasjidId
                        )

                    presenter.populateData(
                        views,
                        context,
                        adhanTimes,
                        iqamahTimes,
                        primaryLanguage,
                        masjidSettings
                    )

                }
            } else {
                // Reuses the no-masjid text view to show the not-found string.
                noSalahData = true
                views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
                views.setTextViewText(
                    R.id.tv_no_masjid_selected,
                    context.getString(R.string.widget_salah_data_not_found)
                )
                views.setViewVisibility(R.id.ll_widget_content, View.GONE)
            }

        } else {
            noMasjidSelected = true
            views.setViewVisibility(R.id.tv_no_masjid_selected, View.VISIBLE)
            views.setViewVisibility(R.id.ll_widget_content, View.GONE)
        }

        try {
            val widgetIntent = Intent(context, MainActivity::class.java)

            // API 31 and above require an explicit mutability flag, so FLAG_MUTABLE is used there.
            // Older versions use FLAG_CANCEL_CURRENT, which cancels an existing matching
            // PendingIntent before creating a new one.
            val flag = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }

            val pendingWidgetIntent =
                PendingIntent.getActivity(context, requestCode, widgetIntent, flag)
            views.setOnClickPendingIntent(R.id.ll_root, pendingWidgetIntent)

            // Opens country selection only when no masjid is chosen; both other cases open
            // MainActivity.
            val countrySelectionIntent = PendingIntent.getActivity(
                context,
                0,
                if (noMasjidSelected) {
                    Intent(context, CountrySelectionActivity::class.java)
                } else if (noSalahData) {
                    Intent(context, MainActivity::class.java)
                } else {
                    Intent(context, MainActivity::class.java)
                },
                flag
            )
            views.setOnClickPendingIntent(R.id.ll_no_masjid_selected, countrySelectionIntent)
        } catch (e: Exception) {
            // A failure here is printed and logged, and the views are still pushed below, possibly
            // without tap targets.
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.WIDGET_BAR_STYLE,
                e
            )
        }

        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    /**
     * Adds nothing beyond the default handling.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }
}
