/*
 * Drives the Android TV flow under Robolectric, with the app pointed at the StandInServer rule and
 * a masjid already chosen in shared preferences. onATelevision sets the UI mode to television
 * before any activity is built. The first test follows the leanback launch into MainActivityTv,
 * records the timing page's loads, and checks the sync and the reload of a stalled page. It then
 * checks that the D-pad opens the menu, and the second test clicks that menu's first three
 * entries.
 */
package com.ixvelia.mymasjid.ui.timingscreen.tv

import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.feedbackscreen.FeedbackActivity
import com.ixvelia.mymasjid.ui.launchscreen.LaunchActivity
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.startFirebaseAfresh
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.ixvelia.mymasjid.ui.tvnavigationscreen.TVNavigationActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog

/** The Android TV variant: the launcher on a television, the timing screen and the D-pad menu. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTvTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val copenhagen = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"

    @Before
    fun onATelevision() {
        // As LaunchActivityTest: Firebase's statics outlive a test's application.
        startFirebaseAfresh()
        prefs.serverURL = server.url
        prefs.selectedMasjidId = copenhagen
        prefs.selectedMasjidName = "Copenhagen Central Masjid"
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    }

    /**
     * Koin keeps one global context; stopping it after each test lets the next test's application
     * start it again.
     */
    @After
    fun stop() = stopKoin()


    @Test
    fun theLauncherOpensTheTimingPageAndSyncsTheTimetableAndTheDPadOpensTheMenu() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java,
            app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)).setup().get()
        // LaunchActivity finishes on its own after starting the next screen, so the test waits for
        // that before reading the started intent.
        idleUntil { launcher.isFinishing }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivityTv::class.java.name, next.component!!.className)

        // Only create() runs here, so the recording client is in place before the later lifecycle
        // steps load the page; any load made during create is not counted.
        val screen = Robolectric.buildActivity(MainActivityTv::class.java, next).create()
        val tv = screen.get()
        val page = tv.findViewById<WebView>(R.id.wvMain)
        val loads = mutableListOf<String>()
        // Robolectric's WebView does not call a client's callbacks by itself; this makes each load
        // report as finished, which the recorder below relies on.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        page.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) { loads += url }
        }
        // Nothing is stored before the screen starts, so the timetable found afterwards can only
        // come from this screen's sync.
        assertNull(DataBaseRepository.getTodaySalahTiming(copenhagen))
        screen.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper runs the posted work that shows the guide dialog; a height above
        // zero shows that its image was measured and laid out.
        assertTrue("The guide is laid out", ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.img1).height > 0)
        val timingPage = server.url + "timingscreen/" + copenhagen + "?sound=0&isapp=1"
        // The first sync stores the timetable, then reloads the page.
        idleUntil { loads.size == 2 }
        assertEquals(listOf(timingPage, timingPage), loads)
        assertTrue(DataBaseRepository.getTodaySalahTiming(copenhagen) != null)
        assertTrue(DataBaseRepository.getLastSyncTime(copenhagen).isNotEmpty())
        // A page that does not report "Dataloaded=200" within two minutes is loaded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(3, loads.size)

        assertTrue(tv.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)))
        assertEquals(TVNavigationActivity::class.java.name, shadowOf(tv).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMenuOpensTheMasjidSelectionSettingsAndFeedback() {
        val menu = Robolectric.buildActivity(TVNavigationActivity::class.java).setup().get()
        val grid = menu.findViewById<RecyclerView>(R.id.rvGrid)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, (0 until grid.childCount).count { grid.getChildAt(it).findViewById<android.view.View>(R.id.tvTitle).height > 0 })
        // nextStartedActivity removes the intent it returns, so each step of the loop reads the
        // activity started by its own click, in grid order.
        val opened = (0..2).map { position ->
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.clList).performClick()
            shadowOf(menu).nextStartedActivity
        }
        assertEquals(listOf(MasjidSelectionActivity::class.java.name, PreferenceActivity::class.java.name, FeedbackActivity::class.java.name),
            opened.map { it.component!!.className })
        assertTrue(opened[0].getBooleanExtra("isSelectingFromNav", false))
        assertTrue(menu.isFinishing)
    }
}
