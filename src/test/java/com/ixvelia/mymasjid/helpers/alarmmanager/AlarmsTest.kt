/*
 * These tests drive the alarm scheduling end to end under Robolectric. Before each test, a one-day
 * timetable for masjid G-1 is stored and the clock is placed at 10 o'clock local time. The tests
 * then rebuild the alarms through MyAlarmManager and read them back from the shadow alarm manager
 * through scheduledAlarms(), keyed by integer alarm type, with times compared to the second
 * against at(). Firing an alarm sends its PendingIntent and idles the main looper so the receiver
 * runs. Notifications are read from the shadow notification manager by id, and screens are built
 * from the intents they carry. The default time zone, media playback and Koin are reset after
 * every test.
 */
package com.ixvelia.mymasjid.helpers.alarmmanager

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.adhaniqamahalarmscreen.AdhanIqamahAlarmActivity
import com.ixvelia.mymasjid.ui.fajrwakeup.WakeUpActivity
import com.ixvelia.mymasjid.ui.remindersnewscreen.ReminderListActivity
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val zone = TimeZone.getDefault()

    @Before
    fun selectAMasjidWithTodaysTimetable() {
        // A zone where it is now 10 o'clock: Fajr has passed, the other prayers of the day are ahead.
        zoneWhereItIsNow(10)
        // Exact alarms are reported as allowed to the scheduling code.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every media source reports a duration of 8000 ms and no preparation delay, so each sound
        // ends 8 s after it starts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(8000, 0) }
        storeTodaysTimetable(prefs)
        prefs.selectedMasjidId = "G-1"
        prefs.selectedMasjidName = "Masjid One"
    }

    @After
    fun tearDown() {
        // Playback state in MediaPlaybackHelper lives outside the test's objects, so it is stopped
        // here to keep it from leaking into the next test.
        MediaPlaybackHelper.stopMediaPlayback()
        TimeZone.setDefault(zone)
        stopKoin()
    }

    /**
     * Both the pre-adhan sound and the adhan post under notification id 3, so this returns the
     * intent of whichever was posted last.
     */
    private fun screenIntent() = shadowOf(shadowOf(notificationManager).getNotification(3).fullScreenIntent).savedIntent

    /** The alarm goes off: its broadcast reaches the receiver the manifest names. */
    private fun fire(alarmType: Int) = scheduledAlarms().getValue(alarmType).second.send().also { ShadowLooper.idleMainLooper() }

    @Test
    fun schedulesTodaysAdhanIqamahAndSilentAlarmsAtTheStoredTimes() {
        MyAlarmManager(app).resetAllAlarms()

        // Trigger times are truncated to whole seconds by scheduledAlarms(), while at() gives
        // exact minutes, so the two compare directly.
        val times = scheduledAlarms().mapValues { it.value.first }
        assertEquals(at("15:45"), times[105])
        // 16:00 is the stored Asr iqamah, and 15:45 the stored Asr adhan.
        assertEquals(at("16:00"), times[203])
        // Silent mode from 10 minutes before the iqamah until 15 minutes after it.
        assertEquals(at("15:50"), times[309])
        // 16:00 + 15 min = 16:15; the silent start is 16:00 − 10 min = 15:50.
        assertEquals(at("16:15"), times[303])
        // The default iqamah reminder, 15 minutes before the iqamah.
        assertEquals(at("15:45"), times[5])
        // The 503 alarm is 45 000 ms, 45 s, before the 15:45 adhan.
        assertEquals(at("15:45") - 45_000, times[503])
        // The masjid id set in @Before is stored with the alarm's database record.
        assertEquals("G-1", DataBaseRepository.getAlarm(105)!!.masjidId)
    }

    @Test
    fun theJumahIqamahReminderTakesTheDaylightSavingHourOnce() {
        storeTodaysTimetable(prefs, showJumahTime = true)
        prefs.setIsDSTEnabled(true)

        MyAlarmManager(app).resetAllAlarms()

        // Jumah 13:15 and its iqamah 30 minutes later, an hour later for daylight saving: 14:45,
        // and the default reminder 15 minutes before it.
        assertEquals(at("14:30"), scheduledAlarms().getValue(11).first)
    }

    @Test
    fun skipsTheAlarmsThePrefsTurnOffAndThoseAlreadyPast() {
        // The test expects these two prefs to remove every reminder type (0–11) and every
        // silent-mode type (301–312).
        prefs.silentMobileDuration = -1
        prefs.defaultReminderSetsCount = 6

        MyAlarmManager(app).resetAllAlarms()

        val types = scheduledAlarms().keys
        // containsAll only requires these types; other adhan or iqamah types may also be present.
        assertTrue(types.containsAll(listOf(103, 105, 107, 109, 202, 203)))
        assertFalse(types.any { it in 0..11 || it in 301..312 })
        // Fajr's adhan and iqamah are already past.
        assertFalse(101 in types || 201 in types)
    }

    @Test
    fun anAdhanAlarmPostsTheFullScreenNotificationAndPlaysTheAdhan() {
        // This pref makes resetAllAlarms schedule the 503 pre-adhan alarm fired below.
        prefs.setBoolean("playPreAdhamIqamahSound", true)
        MyAlarmManager(app).resetAllAlarms()
        // The "turn off your mobile" sound 45 s before the adhan has its own screen, and ends.
        fire(503)
        assertTrue(screenIntent().getBooleanExtra("isPreAdhanIqamah", false))
        // Idling 10 s outlasts the 8 s media duration set in @Before, so the pre-adhan sound has
        // finished before the adhan fires.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

        fire(105)

        val screen = screenIntent()
        assertEquals(AdhanIqamahAlarmActivity::class.java.name, screen.component!!.className)
        assertEquals(105, screen.getIntExtra("alarmType", 0))
        assertFalse(screen.getBooleanExtra("isPreAdhanIqamah", true))
        // A stopped flag of false means the adhan is still playing.
        assertEquals(false, MediaPlaybackHelper.getMediaStopped().value)
        // Adhan playback sets the music stream to the adhan volume from prefs.
        assertEquals(prefs.soundVolumeAdhan, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun silentStartPutsTheRingerOnVibrateAndSilentEndRestoresIt() {
        prefs.setBoolean("silentModeEnabled", true)
        MyAlarmManager(app).resetAllAlarms()

        fire(309)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audioManager.ringerMode)
        assertTrue(prefs.getIsObservingSilentMode())

        fire(303)
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.ringerMode)
        assertFalse(prefs.getIsObservingSilentMode())
    }

    @Test
    fun aPhoneTheUserSilencedStaysSilent() {
        prefs.setBoolean("silentModeEnabled", true)
        MyAlarmManager(app).resetAllAlarms()
        // The user silences the phone after scheduling and before the silent window starts. The
        // expected result is that silent start does not change this mode and silent end does not
        // restore it to normal.
        audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT

        fire(309)
        fire(303)

        assertEquals(AudioManager.RINGER_MODE_SILENT, audioManager.ringerMode)
    }

    @Test
    fun theDayChangeAlarmRebuildsTheAlarmsAndSchedulesTheNextDayChange() {
        // The broadcast carries the same extras an alarm would, so AlarmReceiver handles it as a
        // type-601 alarm without waiting for a scheduled one.
        val dayChange = Intent(app, AlarmReceiver::class.java)
            .putExtra("alarmType", 601).putExtra("alarmMinBefore", 0)
            .putExtra("actualSalahTime", "1:5").putExtra("masjidId", "")

        app.sendBroadcast(dayChange)
        ShadowLooper.idleMainLooper()

        val times = scheduledAlarms().mapValues { it.value.first }
        assertEquals(at("15:45"), times[105])
        // at("0:00", 1) is the coming midnight, so the next 601 alarm must fall tomorrow between
        // 00:00 and 03:00.
        assertTrue(times.getValue(601) in at("0:00", 1) until at("3:00", 1))
        assertTrue(prefs.dayChangeAlarm)
    }

    @Test
    fun dismissingAReminderNotificationStopsItsSound() {
        MyAlarmManager(app).resetAllAlarms()
        // The user's own volume is 3. The reminder sound raises it, and ending playback must bring
        // it back to 3.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        fire(5)
        // Reminder notifications are read under id 0.
        val notification = shadowOf(notificationManager).getNotification(0)
        assertEquals(prefs.soundVolumeIqamah, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Sending the delete intent is what a swipe-away of the notification would do.
        notification.deleteIntent.send()
        ShadowLooper.idleMainLooper()

        // Playback ended: the user's volume is back.
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /** The Asr adhan goes off with the user's volume at 3, and its screen opens. */
    private fun adhanScreenPlaying(): AdhanIqamahAlarmActivity {
        MyAlarmManager(app).resetAllAlarms()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        fire(105)
        // setup() takes the activity through create, start and resume, using the full-screen
        // intent of the adhan notification.
        return Robolectric.buildActivity(AdhanIqamahAlarmActivity::class.java, screenIntent()).setup().get()
    }

    @Test
    fun theAdhanScreensSwipeDismissesItAndStopsTheSound() {
        val screen = adhanScreenPlaying()

        screen.binding.btnDismiss.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun backOnTheAdhanScreenClosesItAndStopsTheSound() {
        val screen = adhanScreenPlaying()

        screen.onBackPressedDispatcher.onBackPressed()

        assertTrue(screen.isFinishing)
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theFajrWakeUpAlarmOpensTheWakeUpScreenWithTheFajrTimes() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Each MediaPlayer created from here on is collected, so the wake-up screen's player can
        // be checked last.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val wakeUp = Intent(app, AlarmReceiver::class.java)
            .putExtra("alarmType", 603).putExtra("alarmMinBefore", 0)
            .putExtra("actualSalahTime", "4:30").putExtra("masjidId", "G-1")

        app.sendBroadcast(wakeUp)
        ShadowLooper.idleMainLooper()
        // After the wake-up broadcast, exactly one alarm is scheduled, and single() fails
        // otherwise. Sending that alarm is what starts the wake-up screen.
        shadowOf(alarmManager).scheduledAlarms.single().operation!!.send()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WakeUpActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(WakeUpActivity::class.java, started).setup().get()
        assertEquals("Masjid One", screen.findViewById<android.widget.TextView>(com.ixvelia.mymasjid.R.id.tv_masjid_name).text)
        assertEquals("4:30", screen.findViewById<android.widget.TextView>(com.ixvelia.mymasjid.R.id.tv_time_to_adhan).text)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }

    @Test
    fun aReminderPickedOnTheRemindersScreenIsScheduledNotifiesAndTurnsOff() {
        val screen = Robolectric.buildActivity(ReminderListActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ixvelia.mymasjid.R.id.rvReminders)
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so each lookup
        // follows a call to layOut().
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The list is measured and laid out by hand at 480 × 2000 px, since no window draws it.
        // This makes its rows, including ones added by a click, get view holders.
        fun layOut() = list.apply { measure(480, 2000); layout(0, 0, 480, 2000) }

        layOut()
        row(2).performClick() // Asr
        // Clicking Asr adds a child row at position 3, which holds the switch and the minutes
        // chooser, so the list is laid out again.
        layOut()
        row(3).findViewById<android.view.View>(com.ixvelia.mymasjid.R.id.switchAdhanReminder).performClick()
        row(3).findViewById<android.view.View>(com.ixvelia.mymasjid.R.id.tvAdhanRemindBefore).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1) // 10 min

        assertTrue(prefs.asrAlarmSet)
        assertEquals(10, prefs.asrAdhanReminderMins)
        // 15:45 adhan − 10 min = 15:35.
        assertEquals(at("15:35"), scheduledAlarms().getValue(4).first)
        fire(4)
        assertEquals("Asr Adhan 15:45 Masjid One", shadowOf(shadowOf(notificationManager).getNotification(0)).contentTitle)

        // Pending main-thread work from the reminder is run before the list is laid out and
        // toggled again.
        ShadowLooper.idleMainLooper()
        layOut()
        row(3).findViewById<android.view.View>(com.ixvelia.mymasjid.R.id.switchAdhanReminder).performClick()
        assertFalse(prefs.asrAlarmSet)
        assertFalse(4 in scheduledAlarms())
        // Switched off, its minutes offer no choice.
        row(3).findViewById<android.view.View>(com.ixvelia.mymasjid.R.id.tvAdhanRemindBefore).performClick()
        // If no new dialog opens, the latest dialog is still the earlier chooser, which is no
        // longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theJumuahIqamahReminderIsScheduledToo() {
        storeTodaysTimetable(prefs, showJumahTime = true)
        val screen = Robolectric.buildActivity(ReminderListActivity::class.java).setup().get()

        // Jumu'ah at 13:15 plus its 30-minute iqamah gives 13:45. A 13:25 reminder is 20 minutes
        // before that, matching the third argument.
        screen.iqamahToggleChanged(true, 5, 20)

        // Jumu'ah at 13:15, its iqamah 30 minutes later.
        assertEquals(at("13:25"), scheduledAlarms().getValue(11).first)
    }
}
