/*
 * Checks where the launcher activity sends the user. The launch helper starts the manifest's
 * launcher, waits until the activity finishes or shows an alert dialog, and the next started
 * intent is read. Before each test Firebase is restarted and the prefs point at the StandInServer
 * rule's URL. After each test Koin is stopped so the next test's application can start it again.
 * Remote Config answers are written straight into its activated cache, and a dynamic link is
 * serialised into the launch intent. The cases are first start, a selected masjid, a television, a
 * silent server, a newer app version, maintenance, an unopened database and a shared link.
 */
package com.ixvelia.mymasjid.ui.launchscreen

import android.app.Activity
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.startFirebaseAfresh
import com.ixvelia.mymasjid.ui.dynamiclinkscreen.DynamicLinksActivity
import com.ixvelia.mymasjid.ui.maintenancescreen.MaintenanceActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import com.ixvelia.mymasjid.ui.timingscreen.tv.MainActivityTv
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowAlertDialog

/** The app's start: the launcher activity of the manifest, with Firebase offline and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val copenhagen = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    /**
     * The two ids only need to differ: one is the masjid already selected and the other is the one
     * a shared link offers.
     */
    private val eastLondon = "d4e5f6a7-b8c9-4d0e-9f1a-3b4c5d6e7f85"

    @Before
    fun pointAtTheServer() {
        // Firebase keeps its apps and Remote Config's stores in statics, which outlive Robolectric's
        // application of a test: start it afresh on this one, as onCreate does in a new process.
        startFirebaseAfresh()
        // The URL is set after Firebase restarts and before any launch, so each test's activity
        // finds it when it starts.
        prefs.serverURL = server.url
    }

    @After
    fun stop() = stopKoin()

    /** Remote Config values as a fetch would have activated them. */
    private fun activate(vararg values: Pair<String, String>) {
        // The file name is keyed by the app's google_app_id, so it names the store Remote Config
        // reads as activated, and a launch sees these values without a fetch.
        val file = "frc_${app.getString(R.string.google_app_id)}_firebase_activate.json"
        // The executor runs each task at once on the calling thread, so the put has finished by
        // the time activate returns.
        ConfigCacheClient.getInstance({ it.run() }, ConfigStorageClient.getInstance(app, file))
            .put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf(*values)).build())
    }

    /** Starts the manifest's launcher activity and waits while Firebase and the server answer. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Waiting stops at whichever comes first: routing has finished the activity, or a dialog
        // now blocks it.
        idleUntil { activity.isFinishing || ShadowAlertDialog.getLatestAlertDialog() != null }
        return activity
    }

    /**
     * Each call pops one recorded intent, so a second call returns the next one or null.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun clickPositive() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is drained so that the click's startActivity or finish is recorded before the
        // test checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routesToMasjidSelectionFirstAndToTheSelectedMasjidsTimingScreenAfter() {
        // Nothing is selected yet, so the first launch must go to country selection and finish
        // itself.
        val first = launch()
        assertEquals(LaunchActivity::class.java.name, first.componentName.className)
        assertEquals(CountrySelectionActivity::class.java.name, first.next().component!!.className)
        assertTrue(first.isFinishing)

        // Only the selection changes before the second launch, which therefore goes to the timing
        // screen.
        prefs.selectedMasjidId = copenhagen
        assertEquals(MainActivity::class.java.name, launch().next().component!!.className)
    }

    @Test
    fun aTelevisionGetsItsOwnTimingScreen() {
        prefs.selectedMasjidId = copenhagen
        // Television mode is set before the launch, and the leanback launch intent then names the
        // activity that the manifest declares for TV.
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivityTv::class.java.name, launch(intent).next().component!!.className)
    }

    @Test
    fun theFallbackTimerRoutesWhenTheServerDoesNotAnswer() {
        // Port 0 takes any free port, and the socket never accepts, so the app's request gets no
        // answer instead of failing at once.
        ServerSocket(0).use { silent ->
            prefs.serverURL = "http://127.0.0.1:${silent.localPort}/"
            val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            // Advances 200 ms of virtual time, within which the fallback timer must have routed
            // while the request still waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(CountrySelectionActivity::class.java.name, activity.next().component!!.className)
        }
    }

    @Test
    fun aServerVersionAbove106AsksForAnUpdateFromTheStore() {
        // A second server with app version 107 is started by hand, so before() and after() are
        // called explicitly, and finally stops it even when an assertion fails.
        val newer = StandInServer("--app-version", "107").apply { before() }
        try {
            prefs.serverURL = newer.url
            val activity = launch()
            // The update dialog cannot be dismissed, so the positive button is the only way on.
            assertFalse(shadowOf(dialog()).isCancelable)
            assertEquals(app.getString(R.string.update_message), shadowOf(dialog()).message)
            clickPositive()
            // The positive button opens the store's market details page for the app's package.
            assertEquals(Uri.parse("market://details?id=com.ixvelia.mymasjid"), activity.next().data)
            assertTrue(activity.isFinishing)
        } finally {
            newer.after()
        }
    }

    @Test
    fun theMaintenanceFlagShowsTheMaintenanceScreenAndSilencesAlarmsWhileItLasts() {
        prefs.selectedMasjidId = copenhagen
        // With the flag true the launch goes to the maintenance screen and sets maintenanceBit;
        // the false value on the next launch must clear the bit and route normally again.
        activate("show_maintenance_dialog" to "true")
        assertEquals(MaintenanceActivity::class.java.name, launch().next().component!!.className)
        assertTrue(prefs.maintenanceBit)

        activate("show_maintenance_dialog" to "false")
        assertEquals(MainActivity::class.java.name, launch().next().component!!.className)
        assertFalse(prefs.maintenanceBit)
    }

    @Test
    fun aDatabaseThatDidNotOpenSendsTheUserToClearTheAppsData() {
        // Marking the database as not opened makes the launch show the clear-data dialog instead
        // of routing.
        prefs.isDbInitialized = false
        val activity = launch()
        assertEquals(app.getString(R.string.clear_app_data), shadowOf(dialog()).message)
        clickPositive()
        val settings = activity.next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.parse("package:com.ixvelia.mymasjid"), settings.data)
    }

    @Test
    fun aSharedLinkToAnotherMasjidOffersItAndOkSelectsIt() {
        prefs.selectedMasjidId = copenhagen
        prefs.firebaseToken = "token-registered-for-copenhagen"
        // The link ends in the offered masjid's id, which the test later expects to have become
        // the selected one.
        val link = "https://mymasjid.page.link/East-London-Masjid_$eastLondon"
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The link data goes under the extra key that Firebase Dynamic Links reads from an
        // incoming intent, so no network lookup is needed to resolve it.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val offer = launch(intent).next()
        assertEquals(DynamicLinksActivity::class.java.name, offer.component!!.className)

        val screen = Robolectric.buildActivity(DynamicLinksActivity::class.java, offer).setup().get()
        assertEquals(app.getString(R.string.mosque_welcome_message, "East London Masjid"),
            screen.findViewById<android.widget.TextView>(R.id.tv_welcome).text.toString())
        // After OK the screen must finish with the new masjid and its city selected, the old token
        // emptied so it no longer belongs to the previous masjid, and the timing screen started.
        screen.findViewById<android.view.View>(R.id.btn_okay).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(eastLondon, prefs.selectedMasjidId)
        assertEquals("London", prefs.selectedMasjidCityName)
        assertEquals("", prefs.firebaseToken)
        assertEquals(MainActivity::class.java.name, screen.next().component!!.className)
    }
}
