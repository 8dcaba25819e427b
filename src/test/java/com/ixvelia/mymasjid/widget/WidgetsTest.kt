/*
 * Tests the three home-screen widget providers under Robolectric by adding widgets through
 * ShadowAppWidgetManager, using each provider's appwidget-provider metadata from the manifest, and
 * reading the views they draw. Before each test the default time zone is replaced by one where the
 * local clock reads 23:00, and the app is pointed at the StandInServer rule; after each test the
 * zone is restored and Koin is stopped. select stores a masjid's timetable, which the providers
 * read when add creates a widget. configure and applyChoices open a widget's configuration screen
 * as a launcher would and apply the chosen options, after which the tests read the redrawn views.
 */
package com.ixvelia.mymasjid.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.respond
import com.ixvelia.mymasjid.widget.barstylewidget.BarStyleWidgetProvider
import com.ixvelia.mymasjid.widget.upcomingprayerwidget.UpcomingPrayerWidgetProvider
import com.ixvelia.mymasjid.widget.verticalwidget.AllPrayerWidgetProviderVertical
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The three home-screen widgets, added as a launcher adds them: the manifest's provider and its widget info. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    /**
     * getViewFor gives the view built from what the provider last drew for that widget id, which
     * is how the text and visibility helpers read a widget.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so the zone in force is kept here
     * and put back after each test.
     */
    private val zone = TimeZone.getDefault()
    private val tooba = "e5f6a7b8-c9d0-4e1f-8a2b-4c5d6e7f8a96"
    private val eastLondon = "d4e5f6a7-b8c9-4d0e-9f1a-3b4c5d6e7f85"
    private val androidNs = "http://schemas.android.com/apk/res/android"

    @Before
    fun at11Pm() {
        prefs.serverURL = server.url
        // The widgets read the clock: a zone where it is now 23:00 puts every test after the day's Isha.
        val now = System.currentTimeMillis() % 86_400_000
        // The offset is 23:00 minus the UTC time of day, taken modulo a day and then moved to
        // within twelve hours either way. At 15:00 UTC, 82,800,000 − 54,000,000 = 28,800,000, so
        // the offset is +8 h. At 10:00 UTC the modulo gives 46,800,000, which is above 43,200,000,
        // so it becomes −39,600,000 (−11 h) and local time is 23:00 of the previous UTC day.
        val offset = Math.floorMod(23 * 3_600_000 - now, 86_400_000L).let { if (it > 43_200_000) it - 86_400_000 else it }
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "23:00"))
    }

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    /** Selects the masjid and stores its timetable from the server, as the timing screen's sync does. */
    private fun select(guid: String, name: String) {
        prefs.selectedMasjidId = guid
        prefs.selectedMasjidName = name
        // The timetable fetched from the server is stored under the masjid's guid, where
        // getTodaySalahTiming and the widgets find it.
        DataBaseRepository.insertSalahRootModel(prefs, respond { getSalahData(guid, 2) })
    }

    /** The widget info that the manifest names for the provider. */
    private fun info(provider: Class<out AppWidgetProvider>): XmlResourceParser {
        // GET_META_DATA makes the receiver info carry its meta-data, which loadXmlMetaData then
        // reads.
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, provider), PackageManager.GET_META_DATA)
        val info = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // The parser starts before the first tag; stepping until it stands on the
        // appwidget-provider start tag makes the attribute reads of the callers apply to that
        // element.
        while (info.name != "appwidget-provider") info.next()
        return info
    }

    /** Adds a widget of the provider with the initial layout of its widget info; returns its id. */
    private fun add(provider: Class<out AppWidgetProvider>): Int =
        widgets.createWidget(provider, info(provider).getAttributeResourceValue(androidNs, "initialLayout", 0))

    /** Opens the configuration screen of the widget info for the widget, as the launcher does when adding it. */
    private fun configure(provider: Class<out AppWidgetProvider>, widget: Int): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(info(provider).getAttributeValue(androidNs, "configure")) as Class<Activity>
        // The widget id goes in the extra a launcher uses, so the screen knows which widget to set
        // up and can return it in its result.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.applyChoices(vararg choices: Int) {
        // The apply button is appended after the given choices, so it is always clicked last.
        for (choice in choices + R.id.btn_apply_config) findViewById<View>(choice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        assertTrue(isFinishing)
    }

    private fun Int.text(id: Int) = widgets.getViewFor(this).findViewById<TextView>(id).text.toString()
    private fun Int.visibility(id: Int) = widgets.getViewFor(this).findViewById<View>(id).visibility

    /**
     * Turns a stored 24-hour "H:mm" time into the 12-hour "h:mm" the widgets show, without AM or
     * PM: "18:05" becomes "6:05" and "0:30" becomes "12:30".
     */
    private fun h12(time: String) = LocalTime.parse(time, DateTimeFormatter.ofPattern("H:mm")).format(DateTimeFormatter.ofPattern("h:mm"))

    @Test
    fun theVerticalWidgetShowsTheDaysTimesAndItsArrowsSwitchToAFavourite() {
        select(tooba, "Masjid Tooba")
        DataBaseRepository.setFavoriteMosque(tooba, "Masjid Tooba", 31, 3, "Karachi", "Pakistan")
        DataBaseRepository.setFavoriteMosque(eastLondon, "East London Masjid", 21, 2, "London", "United Kingdom")
        val today = DataBaseRepository.getTodaySalahTiming(tooba)!!
        val widget = add(AllPrayerWidgetProviderVertical::class.java)

        assertEquals("Masjid Tooba", widget.text(R.id.tv_masjid_name))
        assertEquals(listOf(today.fajr, today.zuhr, today.asr, today.maghrib, today.isha).map(::h12),
            listOf(R.id.tv_fajr_time, R.id.tv_zuhr_time, R.id.tv_asr_time, R.id.tv_maghrib_time, R.id.tv_isha_time).map { widget.text(it) })
        assertEquals(h12(today.iqamahIsha), widget.text(R.id.tv_isha_iqamah_time))
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(widget.visibility(R.id.ib_left_arrow), widget.visibility(R.id.ib_right_arrow)))

        widgets.getViewFor(widget).findViewById<View>(R.id.ib_right_arrow).performClick()
        // The widgets are redrawn as the alarms are reset for the new masjid, and again once they are.
        idleUntil { shadowOf(app).broadcastIntents.count { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE } == 6 }
        assertEquals("East London Masjid", widget.text(R.id.tv_masjid_name))
        assertEquals(eastLondon, prefs.selectedMasjidId)
        assertEquals("London", prefs.selectedMasjidCityName)
    }

    @Test
    fun theUpcomingWidgetShowsTheNextPrayerAndItsTime() {
        select(tooba, "Masjid Tooba")
        val widget = add(UpcomingPrayerWidgetProvider::class.java)
        // After Isha the next prayer is Fajr, with today's Fajr time.
        assertEquals(DataBaseRepository.getTitleLabels(tooba)!!.fajr, widget.text(R.id.tv_prayer_label))
        assertEquals(h12(DataBaseRepository.getTodaySalahTiming(tooba)!!.fajr), widget.text(R.id.tv_prayer_time))
    }

    @Test
    fun theBarWidgetShowsTheFivePrayersTimes() {
        select(tooba, "Masjid Tooba")
        val today = DataBaseRepository.getTodaySalahTiming(tooba)!!
        val widget = add(BarStyleWidgetProvider::class.java)
        assertEquals("Masjid Tooba", widget.text(R.id.tv_masjid_name))
        assertEquals(listOf(today.fajr, today.iqamahFajr, today.maghrib, today.iqamahMaghrib).map(::h12),
            listOf(R.id.tv_fajr_time, R.id.tv_fajr_iqamah_time, R.id.tv_maghrib_time, R.id.tv_maghrib_iqamah_time).map { widget.text(it) })
    }

    @Test
    fun withNoMasjidTheWidgetsAskForOneAndUpdateMyWidgetsRefreshesThem() {
        // Nothing is selected or stored yet, so each provider draws its prompt instead of its
        // content.
        val vertical = add(AllPrayerWidgetProviderVertical::class.java)
        val upcoming = add(UpcomingPrayerWidgetProvider::class.java)
        val bar = add(BarStyleWidgetProvider::class.java)
        val ask = app.getString(R.string.kindly_select_masjid_by_tapping_here)
        for (widget in listOf(vertical, upcoming, bar)) {
            assertEquals(ask, widget.text(R.id.tv_no_masjid_selected))
            assertEquals(View.VISIBLE, widget.visibility(R.id.tv_no_masjid_selected))
            assertEquals(View.GONE, widget.visibility(R.id.ll_widget_content))
        }

        select(tooba, "Masjid Tooba")
        // updateMyWidgets only sends broadcasts; idling the looper delivers them, so the providers
        // redraw from the timetable that select just stored. A broadcast without a component would
        // add null to the set checked below and fail it.
        Utils.updateMyWidgets(app)
        shadowOf(Looper.getMainLooper()).idle()
        val fajr = h12(DataBaseRepository.getTodaySalahTiming(tooba)!!.fajr)
        assertEquals(listOf(fajr, fajr, fajr), listOf(vertical.text(R.id.tv_fajr_time), upcoming.text(R.id.tv_prayer_time), bar.text(R.id.tv_fajr_time)))
        // Each update names its provider: a broadcast without one reaches no manifest receiver on Android 8 and later.
        assertEquals(setOf(AllPrayerWidgetProviderVertical::class.java.name, UpcomingPrayerWidgetProvider::class.java.name, BarStyleWidgetProvider::class.java.name),
            shadowOf(app).broadcastIntents.map { it.component?.className }.toSet())
    }

    @Test
    fun theConfigurationScreensChooseTheTimesAndTheTheme() {
        select(tooba, "Masjid Tooba")
        val vertical = add(AllPrayerWidgetProviderVertical::class.java)
        val upcoming = add(UpcomingPrayerWidgetProvider::class.java)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(vertical.visibility(R.id.ll_iqamah_time), vertical.visibility(R.id.ll_shurouq)))
        assertEquals(Color.WHITE, widgets.getViewFor(upcoming).findViewById<TextView>(R.id.tv_prayer_time).currentTextColor)

        val times = configure(AllPrayerWidgetProviderVertical::class.java, vertical)
        times.applyChoices(R.id.rb_adhan_time, R.id.cb_shorouq)
        // A launcher needs the configured widget's id in a RESULT_OK result to accept the
        // configuration, so the result intent must carry the same id.
        assertEquals(vertical, shadowOf(times).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(vertical.visibility(R.id.ll_iqamah_time), vertical.visibility(R.id.ll_shurouq)))
        assertEquals(h12(DataBaseRepository.getTodaySalahTiming(tooba)!!.shouruq), vertical.text(R.id.tv_shurouq_time))

        configure(UpcomingPrayerWidgetProvider::class.java, upcoming).applyChoices(R.id.rb_light_theme)
        assertEquals(Color.BLACK, widgets.getViewFor(upcoming).findViewById<TextView>(R.id.tv_prayer_time).currentTextColor)
    }
}
