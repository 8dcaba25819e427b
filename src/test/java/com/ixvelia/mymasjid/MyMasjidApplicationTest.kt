/*
 * Robolectric creates the manifest's application, which has run its onCreate before the test body
 * starts. The test first checks that the dependency graph and the database are in place. It then
 * runs onCreate again with a masjid selected and exact alarms allowed, and checks which alarm
 * types were scheduled.
 */
package com.ixvelia.mymasjid

import android.app.AlarmManager
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipViewModel
import com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.CartDonationViewModel
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import com.ixvelia.mymasjid.revamp.ui.login.login_with_cp.ManageMasjidWebViewModel
import com.ixvelia.mymasjid.revamp.ui.signup.presentation.SignupViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class MyMasjidApplicationTest {
    /**
     * Koin is one global context per JVM, so it is stopped after each test; otherwise the next
     * start would find it already running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun startsKoinTheDatabaseAndTheDailyAlarms() {
        val app = RuntimeEnvironment.getApplication() as MyMasjidApplication
        // Koin's four modules: each view model resolves through the repositories, services and helpers.
        for (type in listOf(SignupViewModel::class.java, LoginViewModel::class.java, ManageMasjidWebViewModel::class.java,
                CartDonationViewModel::class.java, DailyWorshipViewModel::class.java)) {
            assertTrue(type.isInstance(get<Any>(type)))
        }
        val prefs = SharedPrefRepository(app)
        assertTrue(prefs.isDbInitialized)

        // With a masjid selected and exact alarms allowed, each start schedules the day-change (601) and
        // 3 AM (604) alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        prefs.selectedMasjidId = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
        // The first onCreate ran before the masjid and the permission were set, so it runs again
        // here to schedule under them.
        app.onCreate()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Each pending intent's alarmType extra goes into a set, where a missing extra reads as 0
        // and duplicates merge, so any other type makes the set unequal.
        assertEquals(setOf(601, 604), alarms.map { shadowOf(it.operation).savedIntent.getIntExtra("alarmType", 0) }.toSet())
    }
}
