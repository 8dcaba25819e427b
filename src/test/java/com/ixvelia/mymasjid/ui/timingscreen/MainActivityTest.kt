/*
 * Runs MainActivity under Robolectric against the StandInServer rule and checks the timing screen
 * from end to end: the WebView page it loads, the timetable it stores, the alarms it sets, and its
 * menu, drawer, dialogs and worship tracking. Each test starts with the masjid selected in prefs
 * and Wi-Fi capabilities on the active network. Every activity built through start() is recorded,
 * so that stop() can pause, stop and destroy it and none keeps receiving later broadcasts. The
 * Robolectric WebView does not run the page, so pageLoaded replays its console messages and finish
 * callbacks. Background work is awaited with waitUntil, which advances the main looper in 10 ms
 * steps.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.JobIntentService
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.material.navigation.NavigationView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.AlarmReceiver
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipRepository
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.services.RefreshDataService
import com.ixvelia.mymasjid.ui.favoritemasajidscreen.FavoriteMosquesActivity
import com.ixvelia.mymasjid.ui.feedbackscreen.FeedbackActivity
import com.ixvelia.mymasjid.ui.fullyearprayer.YearlyPrayerCalendarActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterActivity
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.online
import com.ixvelia.mymasjid.ui.remindersnewscreen.ReminderListActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    /**
     * The masjid id that the rule's server answers for; pageUrl, the database lookups and
     * changeOnServer all key on it.
     */
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    /**
     * Lazy, so the repository is taken from whichever Koin context is current when a test first
     * uses it, not when the test instance is built; stop() ends that context after each test.
     */
    private val worship by lazy { get<DailyWorshipRepository>(DailyWorshipRepository::class.java) }

    /** The masjid as mosque selection leaves it chosen, on a phone with Wi-Fi. */
    @Before
    fun selectTheMasjid() {
        // With no default handler, Crashlytics ends the whole test JVM on an exception left in a background thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        // Points the app at the rule's server for this test; the retry test overwrites it.
        prefs.serverURL = server.url
        prefs.selectedMasjidId = ccm
        prefs.selectedMasjidLongId = "101"
        prefs.selectedMasjidName = "Copenhagen Central Masjid"
        prefs.selectedMasjidCountryName = "Denmark"
        // Gives the active network a Wi-Fi transport, so code that checks the connection type sees
        // Wi-Fi.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // Lets the app's exact-alarm check succeed, so that the day-change alarm can be found in
        // the alarm manager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Filled by start(). A test that destroys its own controller leaves it in this list, which is
     * why stop() wraps each teardown in runCatching.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Closes the screens the test opened, so that none of them still listens for the next test's broadcasts. */
    @After
    fun stop() {
        // runCatching keeps a controller that is already destroyed, or that fails in a lifecycle
        // step, from blocking the others and stopKoin.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    /**
     * setup() takes the activity to resumed and visible, so the page load in onCreate has already
     * happened on return.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) = idleUntil(what, Duration.ofMillis(10), condition)

    private fun web(activity: MainActivity) = activity.findViewById<WebView>(R.id.wv_main)

    /**
     * Builds the URL the activity is expected to load: pageUrl("mobilescreen", theme = "dark")
     * gives server.url + "mobilescreen/" + ccm + "?sound=0&isapp=1&lang=primary&theme=dark".
     */
    private fun pageUrl(kind: String, lang: String = "primary", theme: String = "light") =
        server.url + "$kind/$ccm?sound=0&isapp=1&lang=$lang&theme=$theme"

    /** What a WebView does with the page it loaded: its console messages reach the chrome client, then it finishes. */
    private fun pageLoaded(activity: MainActivity) {
        val web = web(activity)
        // Reads the page from the server itself, since the shadow WebView only records the URL and
        // never fetches it.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        // Only single-quoted console.log('...') calls match; the group is the text between the
        // quotes.
        for (log in Regex("console\\.log\\('([^']*)'\\)").findAll(page)) {
            val message = ConsoleMessage(log.groupValues[1], web.url, 1, ConsoleMessage.MessageLevel.LOG)
            shadowOf(web).webChromeClient.onConsoleMessage(message)
        }
        // Then the page finish is reported, and the script the activity evaluated last gets
        // "complete" as its result, quoted as the JSON string that evaluateJavascript returns.
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"complete\"")
    }

    /** An edit of the masjid on the server side: its settings changed at that time. */
    private fun changeOnServer(time: String) {
        // POSTs the new settings time as JSON to the server's _modified path for this masjid; the
        // 200 check makes a failed edit fail here instead of as a later wait timeout.
        val post = URL(server.url + "_modified/$ccm").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"settings": "$time"}""".toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    private fun timetableStored() = DataBaseRepository.getTodaySalahTiming(ccm) != null

    private fun menuItem(activity: MainActivity, id: Int) =
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)

    /**
     * The resource id the drawable was created from, compared with the drawables that the icons
     * should switch to.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * runBlocking because getDay suspends; a null result means there is no record for today yet.
     */
    private fun today() = runBlocking { worship.getDay(DateTimeUtils.getTodayDate()) }

    @Test
    fun showsTheMasjidsTimingPageOnceItAndItsDataHaveLoaded() {
        val activity = start().get()
        val loading = activity.findViewById<View>(R.id.layout_page_loading)

        // With no clock setting stored, the page is ramadanscreen in the primary language and the
        // light theme.
        assertEquals(pageUrl("ramadanscreen"), shadowOf(web(activity)).lastLoadedUrl)
        assertEquals("Select - Copenhagen Central Masjid", activity.findViewById<TextView>(R.id.tvSelectedMasjid).text)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        waitUntil("the timetable") { timetableStored() }
        // The loading layout stays up while the page load is unreported, even with the timetable
        // already stored.
        assertEquals(View.VISIBLE, loading.visibility)
        pageLoaded(activity)
        // Loading hides only after the replayed page events arrive.
        waitUntil("the page and its data") { loading.visibility == View.GONE }
        // The worship row and the settings cog come 2 s after the page.
        waitUntil("the worship row") { activity.findViewById<View>(R.id.cl_save_salah).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_settings).visibility)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aTabletShowsTheTimingScreenForTheAnalogClockAndHidesTheToolbarWhenIdle() {
        prefs.clockScreen = "analog"
        val activity = start().get()
        assertEquals(pageUrl("timingscreen"), shadowOf(web(activity)).lastLoadedUrl)

        val toolbar = activity.findViewById<View>(R.id.toolbar)
        // With no touches, the toolbar hides after an idle time, which is reached by moving the
        // looper's clock on.
        waitUntil("the idle screen") { toolbar.visibility == View.GONE }
        // A single ACTION_DOWN on the WebView brings the toolbar back at once, with no looper
        // step.
        web(activity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun syncsTheTimetableSetsTheAlarmsAndSyncsAgainAfterAServerChange() {
        val controller = start()
        waitUntil("the timetable") { timetableStored() }
        // The last sync time and the Fajr iqamah offset of 20 come from the server's data for this
        // masjid.
        assertEquals("2024-05-02T10:15:00", DataBaseRepository.getLastSyncTime(ccm))
        assertEquals(20, DataBaseRepository.getIqamahTimingsOffsets(ccm)!!.fajr)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        waitUntil("the day-change alarm") {
            // Alarms are found by the data string of their PendingIntent's saved intent; the
            // alarmType:601; prefix is the same type that the next test sends to AlarmReceiver.
            alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.dataString!!.startsWith("alarmType:601;") }
        }

        changeOnServer("2024-06-01T08:00:00")
        // A pause and resume is enough to make the screen sync again and store the server's new
        // time.
        controller.pause().resume()
        waitUntil("the changed timetable") { DataBaseRepository.getLastSyncTime(ccm) == "2024-06-01T08:00:00" }
    }

    @Test
    fun theDayChangeRefreshReloadsTheOpenScreenOrStoresTheTimetableItself() {
        prefs.clockScreen = "analog"
        prefs.clockTheme = "dark"
        val controller = start()
        waitUntil("the timetable") { timetableStored() }
        // JobIntentService keeps each service's enqueuer, with the JobScheduler of the first test that used it.
        val enqueuers = JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
        (enqueuers.get(null) as MutableMap<*, *>).clear()
        // The day-change alarm asks RefreshDataService to check the server.
        AlarmReceiver().onReceive(app, Intent().putExtra("alarmType", 601))
        // After the receiver runs, a job for RefreshDataService is pending under its job id, which
        // shows the work was enqueued.
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(RefreshDataService.SERVICE_JOB_ID)
        assertEquals(RefreshDataService::class.java.name, job!!.service.className)
        // The service is built directly and its protected onHandleWork is called through
        // reflection, so the work runs now on the test thread rather than through the scheduler.
        val service = Robolectric.buildService(RefreshDataService::class.java).create().get()
        val work = RefreshDataService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        work.isAccessible = true

        // The open main screen gets REFRESH_SALAH and reloads the page and the timetable.
        changeOnServer("2024-06-01T08:00:00")
        // Blanking the page first makes the later lastLoadedUrl check prove that a fresh load
        // happened.
        web(controller.get()).loadUrl("about:blank")
        work.invoke(service, Intent())
        waitUntil("the reloaded timetable") { DataBaseRepository.getLastSyncTime(ccm) == "2024-06-01T08:00:00" }
        // On a phone the analog setting loads mobilescreen, carrying the dark theme from prefs.
        assertEquals(pageUrl("mobilescreen", theme = "dark"), shadowOf(web(controller.get())).lastLoadedUrl)

        // Offline, the open screen waits for the connection and reloads once it is back.
        online(false)
        web(controller.get()).loadUrl("about:blank")
        work.invoke(service, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        online(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageUrl("mobilescreen", theme = "dark"), shadowOf(web(controller.get())).lastLoadedUrl)

        // With the main screen closed, the service stores the timetable itself.
        controller.pause().stop().destroy()
        changeOnServer("2024-07-01T08:00:00")
        work.invoke(service, Intent())
        waitUntil("the service's timetable") { DataBaseRepository.getLastSyncTime(ccm) == "2024-07-01T08:00:00" }
    }

    @Test
    fun showsRetryWhenTheServerCantBeReachedAndRetryLoadsAgain() {
        // An address expected to refuse connections, so the first load fails and the error layout
        // shows.
        prefs.serverURL = "http://127.0.0.1:1/"
        val activity = start().get()
        val offline = activity.findViewById<View>(R.id.layout_internet_connection)
        waitUntil("the retry layout") { offline.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error), activity.findViewById<TextView>(R.id.tv_internet_connection).text)

        // Retry reads serverURL again, hides the error layout at once and reloads the page.
        prefs.serverURL = server.url
        activity.findViewById<View>(R.id.btn_retry).performClick()
        assertEquals(View.GONE, offline.visibility)
        assertEquals(pageUrl("ramadanscreen"), shadowOf(web(activity)).lastLoadedUrl)
        waitUntil("the timetable") { timetableStored() }
    }

    @Test
    fun offlineThePageLoadsAgainWhenTheNetworkComesBack() {
        // The activity starts offline and its first page is blanked, so only the network callback
        // can load the page again.
        online(false)
        val activity = start().get()
        web(activity).loadUrl("about:blank")
        online(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Calls onAvailable on every registered callback, the way the system reports a network
        // coming back.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageUrl("ramadanscreen"), shadowOf(web(activity)).lastLoadedUrl)
        waitUntil("the timetable") { timetableStored() }

        // Online, the callback that comes on registration does not load the page again.
        web(activity).loadUrl("about:blank")
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        // The blank page stays, which shows that the callback reloads only after an offline spell.
        assertEquals("about:blank", shadowOf(web(activity)).lastLoadedUrl)
    }

    @Test
    fun theClockSettingsChangeThePage() {
        val activity = start().get()
        // Opens the settings dialog, taps one of its rows, and picks an option from the alert list
        // that the row opens; each choice reloads the page at once.
        fun choose(row: Int, option: Int) {
            activity.findViewById<View>(R.id.iv_masjid_settings).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
        }

        choose(R.id.cl_show_screen, 1)
        assertEquals(pageUrl("mobilescreen"), shadowOf(web(activity)).lastLoadedUrl)
        choose(R.id.cl_theme, 1)
        assertEquals(pageUrl("mobilescreen", theme = "dark"), shadowOf(web(activity)).lastLoadedUrl)
        choose(R.id.cl_language, 1)
        // Positional arguments: the language comes second and the theme third.
        assertEquals(pageUrl("mobilescreen", "secondary", "dark"), shadowOf(web(activity)).lastLoadedUrl)
        activity.findViewById<View>(R.id.iv_masjid_settings).performClick()
        // Reopening the dialog shows option 1 of the screen row as "Analog", although the phone
        // loads mobilescreen.
        assertEquals("Analog", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_show_screen).text)
    }

    /** A geocoder that finds whatever it is asked; the host has none behind Geocoder's blocking lookup. */
    @Implements(Geocoder::class)
    class FindingGeocoder {
        /**
         * Ignores both arguments and returns one empty Address in the default locale, enough for
         * the lookup to count as found.
         */
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int) = listOf(Address(Locale.getDefault()))
    }

    @Test
    @Config(shadows = [FindingGeocoder::class])
    fun theLocationPinOpensTheMasjidInMaps() {
        val activity = start().get()
        waitUntil("the timetable") { timetableStored() }
        activity.findViewById<View>(R.id.iv_location).performClick()
        var map: Intent? = null
        // Started intents are taken off the queue one per check until one with ACTION_VIEW
        // appears; any others are discarded.
        waitUntil("the map") {
            shadowOf(activity).nextStartedActivity?.let { if (it.action == Intent.ACTION_VIEW) map = it }
            map != null
        }

        assertEquals("com.google.android.apps.maps", map!!.`package`)
        // The geo query carries the masjid's address URL-encoded after q=, with 0,0 as the
        // coordinates.
        assertEquals("geo:0,0?q=" + Uri.encode("Nørrebrogade 12, Copenhagen, Denmark"), map!!.dataString)
    }

    @Test
    fun theSilentToggleSwitchesTheRingerAndItsIcon() {
        val activity = start().get()
        val audio = app.getSystemService(AudioManager::class.java)
        val toggle = menuItem(activity, R.id.action_profile)

        // The first tap sets vibrate, records that silent mode is observed and switches the title
        // and icon; the second tap below restores normal mode and its icon.
        shadowOf(activity).clickMenuItem(R.id.action_profile)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        assertTrue(prefs.getIsObservingSilentMode())
        assertEquals(app.getString(R.string.observing_silent_mode), toggle.title)
        assertEquals(R.drawable.ic_silent_24dp, shadowOf(toggle.icon).createdFromResId)

        shadowOf(activity).clickMenuItem(R.id.action_profile)
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        assertFalse(prefs.getIsObservingSilentMode())
        assertEquals(R.drawable.ic_normal_mode_24dp, shadowOf(toggle.icon).createdFromResId)
    }

    @Test
    fun theBadgeShowsTheServersMessageCountAndOpensTheMessages() {
        val controller = start()
        val activity = controller.get()
        // Moves the clock on one second, so that start-up work posted with short delays runs
        // before the flag is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val badge = menuItem(activity, R.id.action_message).actionView!!
        val count = badge.findViewById<TextView>(R.id.tvMessageCount)
        // Back from choosing the masjid again, the screen asks the server for its messages' count.
        AppElements.selectedMasjidUpdated = true
        controller.pause().resume()
        waitUntil("the message count") { count.visibility == View.VISIBLE }

        // The server reports 2 messages for this masjid.
        assertEquals("2", count.text)
        badge.performClick()
        assertEquals(MessageCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eachDrawerEntryOpensItsScreenOrLink() {
        val activity = start().get()
        val started = shadowOf(activity)
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        fun open(id: Int): Intent {
            header.findViewById<View>(id).performClick()
            // Each click starts one activity, and nextStartedActivity takes it off the queue, so
            // the calls stay in step with the clicks.
            return started.nextStartedActivity
        }

        val screens = mapOf(
            R.id.llSelectMasjid to MasjidSelectionActivity::class.java,
            R.id.llFavoriteMasjid to FavoriteMosquesActivity::class.java,
            R.id.llYearlyPrayerCalendar to YearlyPrayerCalendarActivity::class.java,
            R.id.llReminders to ReminderListActivity::class.java,
            R.id.llSettings to PreferenceActivity::class.java,
            R.id.llFeedback to FeedbackActivity::class.java,
            R.id.llLogin to SingleActivityBasedFragments::class.java,
        )
        // Each screen entry must start exactly its activity class.
        for ((id, screen) in screens) assertEquals(screen.name, open(id).component!!.className)
        assertEquals("https://prayer-times.example/privacy/", open(R.id.llPrivacyPolicy).dataString)
        // The share entry's intent holds another intent as EXTRA_INTENT, and that inner intent
        // carries the share text.
        val share = open(R.id.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(app.getString(R.string.app_share_text), share.getStringExtra(Intent.EXTRA_TEXT))
        // The register link opens only where something can show it: a browser.
        val register = Intent(Intent.ACTION_VIEW, Uri.parse("https://prayer-times.example/register-your-mosque/"))
        // Registers an activity with an https VIEW filter, so that resolving the register link
        // finds a handler.
        val browser = ComponentName("browser", "browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        val links = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, links)
        assertEquals(register.dataString, open(R.id.llRegisterMasjid).dataString)
    }

    @Test
    fun theAccountRowsFollowTheLoginAndShowForADanishMasjidOnly() {
        // Marks a user as logged in before start, so the header is built for the logged-in state.
        get<UserPrefHelper>(UserPrefHelper::class.java).loggedIn()
        val controller = start()
        val header = controller.get().findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        fun shown(vararg ids: Int) = ids.map { header.findViewById<View>(it).visibility == View.VISIBLE }

        assertEquals(listOf(false, true, true), shown(R.id.llLogin, R.id.llLogout, R.id.llPaymentHistory))
        header.findViewById<View>(R.id.llPaymentHistory).performClick()
        // Payment history opens its screen with isPaymentHistory set to true.
        assertTrue(shadowOf(controller.get()).nextStartedActivity.getBooleanExtra("isPaymentHistory", false))
        prefs.selectedMasjidCountryName = "United Kingdom"
        controller.pause().resume()
        // With another country, after the resume all three rows hide, the login row included.
        assertEquals(listOf(false, false, false), shown(R.id.llLogin, R.id.llLogout, R.id.llPaymentHistory))
    }

    @Test
    fun asksForTheOverlayPermissionThenForTheBatterySetting() {
        val controller = start()
        // The overlay permission dialog is the first alert shown on start.
        val overlay = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.dialog_title_display_over_apps), shadowOf(overlay).title)
        // Declining records the choice, so the next resume moves on to the battery dialog.
        overlay.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.dontShowOverlayAgain())

        controller.pause().resume()
        assertEquals(
            app.getString(R.string.dialog_title_battery_optimizations),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title
        )
    }

    @Test
    fun registersTheDevicesTokenWithTheServer() {
        // Firebase already holds a registration token for the app, in its own store, as it keeps one on a device.
        val token = JSONObject().put("token", "token-1").put("appVersion", "1")
            .put("timestamp", System.currentTimeMillis())
        // Reflection reaches FirebaseMessaging's store and its SharedPreferences, where the token
        // entry is written in the JSON form the store reads back.
        val getStore = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
        getStore.isAccessible = true
        val store = getStore.invoke(null, FirebaseApp.getInstance().applicationContext)
        val storeField = store.javaClass.getDeclaredField("store").apply { isAccessible = true }
        (storeField.get(store) as SharedPreferences).edit().putString("|T|0|*", token.toString()).commit()
        start()
        // The registration flow stores the token locally once it has been sent.
        waitUntil("the registration") { prefs.firebaseToken == "token-1" }

        // server.stored("devices") holds what the app posted; the first device carries the token
        // and the selected masjid as its default.
        val device = JSONArray(server.stored("devices")).getJSONObject(0)
        assertEquals("token-1", device.getString("deviceKey"))
        assertEquals(ccm, device.getString("defaultMasjid"))
    }

    @Test
    fun tappingAPrayerStoresItsStatusForTodayAndChangesItsIcon() {
        val activity = start().get()
        val fajr = activity.findViewById<ImageView>(R.id.iv_fajr)
        val status = activity.findViewById<TextView>(R.id.tv_salah_status)
        waitUntil("today's record") { today() != null }
        // One more second, so that the worship row is bound to today's record before the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        fajr.performClick()
        // Each tap on a prayer moves its status on, from 1 to 2, each step with its own icon.
        waitUntil("fajr prayed") { today()!!.fajr == 1 && icon(fajr) == R.drawable.ic_resp_radio_checked }
        // The status counts the prayers marked out of five.
        assertEquals("1/5", status.text)
        fajr.performClick()
        waitUntil("fajr in the masjid") { today()!!.fajr == 2 && icon(fajr) == R.drawable.ic_resp_radio_checked_masjid }
        val fast = activity.findViewById<ImageView>(R.id.iv_fasting)
        fast.performClick()
        waitUntil("the fast") { today()!!.fasting == 1 && icon(fast) == R.drawable.ic_resp_fast_checked }
    }

    @Test
    fun theHistorySheetListsStoredDaysNewestFirst() {
        // The offsets -1 and -2 give yesterday's and the day before's dates in the form that the
        // worship table keys on.
        val yesterday = DateTimeUtils.getWorshipDate(-1L)
        val dayBefore = DateTimeUtils.getWorshipDate(-2L)
        runBlocking {
            // Inserted oldest first, so the newest-first order checked later must come from the
            // sheet's query, not from insertion order.
            worship.insert(DailyWorshipEntity(dayBefore, fajr = 2, fasting = 1))
            worship.insert(DailyWorshipEntity(yesterday, fajr = 1, isha = 1))
        }
        val activity = start().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tv_view_all).performClick()
        waitUntil("the history sheet") { ShadowDialog.getLatestDialog() is BottomSheetDialog }

        val sheet = ShadowDialog.getLatestDialog()
        // listItems mixes item types; only WorshipItem.Item rows hold days.
        val days = activity.listItems!!.filterIsInstance<WorshipItem.Item>().map { it.data }
        assertEquals(days.map { it.date }.sortedDescending(), days.map { it.date })
        val stored = listOf(DailyWorshipEntity(yesterday, fajr = 1, isha = 1), DailyWorshipEntity(dayBefore, fajr = 2, fasting = 1))
        assertEquals(stored, days.take(2))
        val list = sheet.findViewById<RecyclerView>(R.id.rv_worship_history)
        // The adapter's count equals listItems' size, tying the sheet to the same list.
        assertEquals(activity.listItems!!.size, list.adapter!!.itemCount)
        // The row height check makes sure the sheet's list was actually laid out, not just filled.
        assertTrue("The rows are laid out", list.childCount > 0 && list.getChildAt(0).height > 0)
    }
}
