/*
 * Drives the settings screens of PreferenceActivity under Robolectric and checks that each change
 * is written to SharedPrefRepository and reschedules the matching alarms, read back through
 * scheduled(). Before each test, the default time zone is shifted so that it is 2 at night,
 * today's timetable is stored and masjid "G-1" is selected. After each test, the zone is put back
 * and Koin is stopped. Tests move through nested screens with tap(), which idles the main looper
 * so that the opened screen is current before the next preference lookup. Dialog contents are
 * reached through the latest dialog Robolectric recorded.
 */
package com.ixvelia.mymasjid.ui.settingscreen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.helpers.alarmmanager.at
import com.ixvelia.mymasjid.helpers.alarmmanager.scheduledAlarms
import com.ixvelia.mymasjid.helpers.alarmmanager.storeTodaysTimetable
import com.ixvelia.mymasjid.helpers.alarmmanager.zoneWhereItIsNow
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.loggeractivity.LoggerActivity
import com.ixvelia.mymasjid.ui.settingscreen.fajrwakeupsetting.FajrWakeUpSettingsFragment
import java.io.File
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Only the test that points prefs.serverURL at this rule's url talks to it; the other tests
     * work from the timetable stored for "G-1".
     */
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val zone = TimeZone.getDefault()

    @Before
    fun selectAMasjidWithTodaysTimetable() {
        // A zone where it is now 2 o'clock at night: all of today's prayers are ahead.
        zoneWhereItIsNow(2)
        // Lets the app's exact-alarm check succeed, so the reschedules that scheduled() reads can
        // actually be made.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        storeTodaysTimetable(prefs)
        // This id matches the timetable just stored; the test without today's timings swaps it for
        // one that has no stored day.
        prefs.selectedMasjidId = "G-1"
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        // Ends the global Koin context, so no test's activity sees objects left by the previous
        // one.
        stopKoin()
    }

    /** The scheduled alarms' times (to the second) by alarm type. */
    private fun scheduled() = scheduledAlarms().mapValues { it.value.first }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * first preference fragment is attached on return; the intent parameter lets the reminders
     * test add its extra.
     */
    private fun open(intent: Intent = Intent(app, PreferenceActivity::class.java)) =
        Robolectric.buildActivity(PreferenceActivity::class.java, intent).setup().get()

    /**
     * Returns whichever fragment fills content_frame now, so after a tap into a nested screen this
     * is the nested fragment and lookups must come after the tap.
     */
    private fun PreferenceActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragmentCompat

    /** Taps an entry of the screen shown, and lets the screen it opens come up. */
    private fun PreferenceActivity.tap(key: String) {
        // The !! makes a misspelt or absent key fail the test at once instead of silently doing
        // nothing.
        screen().findPreference<Preference>(key)!!.performClick()
        // The fragment transactions and dialogs posted by the click run only when the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses a row of the sound selection dialog shown. */
    private fun chooseSound(row: Int) {
        // Always reads the most recent dialog, so this must be called right after the sound dialog
        // was opened.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_sound_selection)
        // A RecyclerView creates view holders only once laid out; measuring and laying it out in a
        // 1000 by 1000 box makes the row's holder exist, otherwise
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // The click goes to the row's radioButton view, not to the row itself.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Button>(R.id.radioButton).performClick()
    }

    @Test
    fun theSoundModeIsStoredAndReschedulesTheAdhanAndIqamahSounds() {
        val activity = open()
        val mode = activity.screen().findPreference<ListPreference>("appSoundOptions")!!
        // Opening the screen sets no alarms, so the alarms checked below come from the mode
        // change.
        assertTrue(scheduled().isEmpty())

        // Does what ListPreference does on a user's choice: the value is written only if the
        // change listener accepts it, and that listener's work is what the assertions check.
        if (mode.callChangeListener("2")) mode.value = "2"

        assertEquals("2", prefs.appSoundOptions)
        // With mode "2", the adhan, iqamah and notification switches are all expected off, and the
        // adhan sound entry disabled, while alarm types 105 and 203 are still set.
        assertFalse(prefs.playSoundAtAdhan || prefs.playSoundAtIqamah || prefs.notificationsEnabled)
        assertFalse(activity.screen().findPreference<Preference>("adhanSoundSettings")!!.isEnabled)
        assertEquals(at("15:45"), scheduled()[105])
        assertEquals(at("16:00"), scheduled()[203])
    }

    @Test
    fun anAdhanSoundChosenInTheListIsStoredAndReschedulesTheAdhan() {
        val activity = open()
        activity.tap("adhanSoundSettings")
        activity.tap("adhanSoundName")
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_sound_selection)
        // Makes sure the dialog shows four rows with real height, so the choice below works on a
        // laid-out list rather than an empty one.
        assertTrue("The sound rows are laid out", rows.childCount == 4 && rows.getChildAt(0).height > 0)

        // The choice both stores the file name as the adhan uri and sets alarm type 101 again; the
        // presenter also records that the adhan sound changed.
        chooseSound(1)

        assertEquals("sound_nightingale_4s.mp3", prefs.adhanSoundUri)
        assertEquals(at("04:30"), scheduled()[101])
        assertEquals(true, activity.presenter.adhanSoundUpdated)
    }

    @Test
    fun anIqamahSoundPickedFromTheDeviceIsCopiedStoredAndReschedulesTheIqamah() {
        val activity = open()
        activity.tap("iqamahSoundSettings")
        activity.tap("iqamahSoundName")
        // Row 3 picks no bundled sound; it starts an ACTION_GET_CONTENT picker for a result, which
        // is read back next.
        chooseSound(3)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // A real file in the cache directory, so that the app can read its bytes through the file
        // uri.
        val file = File(app.cacheDir, "my_tone.mp3").apply { writeText("tone") }

        // Delivers the picked file as the picker's result. The app copies its bytes into
        // filesDir/iqamahSound, stores that name as the uri and keeps the picked file's name for
        // display.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        assertEquals("my_tone.mp3", prefs.iqamahSoundName)
        assertEquals("iqamahSound", prefs.iqamahSoundUri)
        assertEquals("tone", File(app.filesDir, "iqamahSound").readText())
        assertEquals(at("04:50"), scheduled()[201])
    }

    @Test
    fun theSilentMinutesAreStoredAndRescheduleTheSilentAlarms() {
        val activity = open()
        activity.tap("silentMobileSettings")
        activity.tap("silentMobileDuration")
        val dialog = ShadowDialog.getLatestDialog()
        // A zero-sized field would mean the dialog's custom content never came up, so the typing
        // below would test nothing.
        assertTrue("The dialog's content is laid out", dialog.findViewById<EditText>(R.id.et_mins_after_iqamah).run { width > 0 && height > 0 })

        dialog.findViewById<EditText>(R.id.et_mins_after_iqamah).setText("25")
        dialog.findViewById<Button>(R.id.btn_okay).performClick()

        assertEquals(25, prefs.silentMobileDuration)
        // Two silent alarm types move: 303 lands 25 minutes after 16:00, at 16:25, and 309 is set
        // at 15:50.
        assertEquals(at("16:25"), scheduled()[303])
        assertEquals(at("15:50"), scheduled()[309])
    }

    @Test
    fun theFajrWakeUpTimeIsStoredAndSetsTheWakeUpAlarm() {
        val activity = open()
        activity.tap("farjAlarmSettings")
        // Turning the switch on already sets alarm type 603, at 04:30, before any minutes are
        // chosen.
        activity.tap("fajrWakeUpAlarmEnabled")
        assertTrue(prefs.isFajrWakeUpAlarmEnabled)
        assertEquals(at("04:30"), scheduled()[603])

        activity.tap("fajrWakeUpAlarmMinsBefore")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("The dialog's content is laid out", dialog.findViewById<NumberPicker>(R.id.numberPicker).run { width > 0 && height > 0 })
        // 20 minutes before 04:30 gives 04:10, the time checked below.
        dialog.findViewById<NumberPicker>(R.id.numberPicker).value = 20
        dialog.findViewById<Button>(R.id.btn_okay).performClick()

        assertEquals(20, prefs.fajrWakeUpAlarmMinsBefore)
        assertEquals(at("04:10"), scheduled()[603])
        // Before the Fajr iqamah instead of the adhan.
        val selection = activity.screen().findPreference<ListPreference>("fajrWakeUpAlarmSelection")!!
        // Selection "1" moves alarm 603 back to 04:30.
        if (selection.callChangeListener("1")) selection.value = "1"
        assertEquals("1", prefs.fajrWakeUpAlarmSelection)
        assertEquals(at("04:30"), scheduled()[603])
        // fajrWakeUpAlarmTime holds milliseconds, so it is cut to whole seconds, with /1000*1000,
        // before it is compared with the second-precise time.
        assertEquals(at("04:30"), prefs.fajrWakeUpAlarmTime.toLong() / 1000 * 1000)

        // A second tap turns the switch off, which cancels type 603.
        activity.tap("fajrWakeUpAlarmEnabled")
        assertNull(scheduled()[603])
    }

    @Test
    fun withoutTodaysTimingsTheWakeUpSettingsOpenOnceTheServerSentThem() {
        // This masjid id has no stored day, so with serverURL pointing at the rule's server,
        // opening the Fajr screen must first fetch today's timings.
        prefs.serverURL = server.url
        prefs.selectedMasjidId = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
        val activity = open()

        activity.tap("farjAlarmSettings")
        // The nested fragment replaces the main one only once the fetch returns, so the looper is
        // run until it does.
        idleUntil { activity.screen() is FajrWakeUpSettingsFragment }

        assertTrue(activity.screen() is FajrWakeUpSettingsFragment)
        // The fetched day is also stored in the database, not only used to open the screen.
        assertTrue(DataBaseRepository.getTodaySalahTiming(prefs.selectedMasjidId) != null)
    }

    @Test
    fun theRemindersScreenOpensTheReminderSettingsWhoseChangesRenewTheChannel() {
        // Starts from false, so a true read later can only come from the switch change.
        prefs.setReminderConfigUpdated(false)
        // The reminderSettings extra opens the reminder screen directly, instead of the main list.
        val activity = open(Intent(app, PreferenceActivity::class.java).putExtra("reminderSettings", true))
        // An extra idle lets the screen that the extra asks for be committed before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        activity.tap("notificationsEnabled")

        assertFalse(prefs.notificationsEnabled)
        assertTrue(prefs.getIsReminderConfigUpdated())
    }

    @Test
    fun theTurnOffMobileSoundInOtherSettingsReschedulesThePreAdhanSoundAndShowsInTheSummary() {
        val activity = open()
        activity.tap("otherSettings")
        activity.tap("turnOffMobileSettings")

        activity.tap("playPreAdhamIqamahSound")

        assertTrue(prefs.playPreAdhanIqamahSound)
        // 45_000 ms is 45 seconds before 15:45, the time at which type 503 is expected.
        assertEquals(at("15:45") - 45_000, scheduled()[503])
        // Each back press pops one nested screen. The first returns to Other settings, whose entry
        // summary now reports the change. The second returns to the main list, whose title comes
        // back in the action bar.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen().findPreference<Preference>("turnOffMobileSettings")!!.summary!!.contains("ON, Sound"))
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The list's title is back", app.getString(R.string.label_settings), activity.supportActionBar!!.title)
    }

    @Test
    fun aWrongPinKeepsTheDeveloperToolsClosedTheRightOneOpensThemAndTheServerUrlSwitchStoresTheUrl() {
        val activity = open()
        // Six taps on the build version bring up the PIN dialog, read just after.
        repeat(6) { activity.tap("build_version") }
        val pin = ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.et_pin)

        // The PIN is checked as it is typed, with no button press: a wrong one leaves developer
        // mode off and the server URL entry absent.
        pin.setText("1111")
        assertFalse(prefs.developerMode)
        assertNull(activity.screen().findPreference<Preference>(activity.getString(R.string.pref_server_url)))

        pin.setText(PreferenceActivityPresenter.DEVELOPER_PIN)
        // The idle lets the screen add the developer entries and the logs button that the right
        // PIN unlocks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.developerMode)
        activity.findViewById<Button>(R.id.btn_logs).performClick()
        assertEquals(LoggerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val serverUrl = activity.screen().findPreference<ListPreference>(activity.getString(R.string.pref_server_url))!!
        // Choosing the staging entry is accepted and opens an edit dialog for the URL; its
        // positive button stores the edited text as serverURL.
        assertTrue(serverUrl.callChangeListener(activity.getString(R.string.staging_url)))
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(edit).view as EditText).setText("https://staging.schedule.example/v2/")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://staging.schedule.example/v2/", prefs.serverURL)
    }

    @Test
    fun theLogScreenShowsTheLinesTheAppWroteAndClearsThem() {
        // One call passes the context and the other passes only the message; both lines are
        // expected in the same log.
        LogUtils.writeLog(app, "MyAlarmManager setAlarm> is called")
        LogUtils.writeLog(message = "AlarmReceiver launching MediaPlaybackHelper")

        val activity = Robolectric.buildActivity(LoggerActivity::class.java).setup().get()

        val text = activity.findViewById<TextView>(R.id.tv_logger).text.toString()
        assertTrue(text.contains("MyAlarmManager setAlarm> is called\n"))
        assertTrue(text.contains("AlarmReceiver launching MediaPlaybackHelper\n"))
        // Clearing empties the view and deletes the log file in filesDir.
        shadowOf(activity).clickMenuItem(R.id.action_clear)
        assertEquals("", activity.findViewById<TextView>(R.id.tv_logger).text.toString())
        assertFalse(File(app.filesDir, LogUtils.FILE_NAME).exists())
    }
}
