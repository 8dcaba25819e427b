/*
 * Drives the yearly prayer calendar screen under Robolectric against the StandInServer rule. The
 * first test stores a masjid's salah data in the database and then starts the activity. It waits
 * for the list, checks the column heading, the one-line times, the day rows and the 20-minute Fajr
 * gap, then steps one month and shares the link from the menu. The second test turns the network
 * off and expects a toast and a hidden list. The shown helper binds every adapter position itself,
 * so all days are read whether or not the RecyclerView has laid them out.
 */
package com.ixvelia.mymasjid.ui.fullyearprayer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.online
import com.ixvelia.mymasjid.ui.respond
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YearlyPrayerCalendarTest {
    @get:Rule
    val server = StandInServer()
    /**
     * One id serves as the selected masjid, as the key of the salah data stored from the server
     * and as the tail of the expected share link, so all three must agree.
     */
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"

    /** The day numbers of the month's rows, and the Fajr adhan and iqamah of the first, as the adapter binds them. */
    private fun RecyclerView.shown(): Pair<List<String>, List<String>> {
        // The cast fails with a ClassCastException if the screen's list uses any other adapter.
        val days = adapter as YearlyPrayerAdapter
        // A fresh holder of view type 0 is created and bound for each position instead of reading
        // on-screen children, so a 31-day month yields 31 detached rows even beyond the visible
        // area.
        val rows = (0 until days.itemCount).map { position ->
            days.createViewHolder(this, 0).also { days.bindViewHolder(it, position) }.itemView
        }
        // Only the first row's Fajr times are returned, and first() throws if the adapter is
        // empty.
        val fajr = rows.first().findViewById<View>(R.id.ll_fajr_container)
        return rows.map { it.findViewById<TextView>(R.id.tv_day).text.toString() } to
            listOf(R.id.tv_adhan, R.id.tv_iqamah).map { fajr.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Expected day labels are plain unpadded numbers from 1 to the month's last day, for example
     * "1" to "28" for a non-leap February.
     */
    private fun daysOf(month: Calendar) = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "$it" }

    @Test
    fun showsTheMonthsPrayerTimesStepsToTheNextMonthAndSharesTheLink() {
        // The prefs are written before the activity is built so that they are already in place
        // when setup() runs its lifecycle.
        val prefs = SharedPrefRepository(RuntimeEnvironment.getApplication()).apply {
            serverURL = server.url
            selectedMasjidId = ccm
            selectedMasjidName = "Copenhagen Central Masjid"
        }
        // The main screen has stored the masjid's data, whose primary language (Danish) names the columns.
        DataBaseRepository.insertSalahRootModel(prefs, respond { getSalahData(ccm, 2) })
        val activity = Robolectric.buildActivity(YearlyPrayerCalendarActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_prayers)
        // The list turning visible marks the end of loading; reading it earlier would find no
        // adapter rows.
        idleUntil { list.visibility == View.VISIBLE }

        assertEquals("Solopgang", activity.findViewById<TextView>(R.id.tv_sunrise).text.toString())
        assertEquals("The column's name on one line", 1, activity.findViewById<TextView>(R.id.tv_sunrise).lineCount)
        // Pending main-looper work is drained so that a first child exists before getChildAt(0)
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val firstFajr = list.getChildAt(0).findViewById<View>(R.id.ll_fajr_container)
        assertEquals("Each time on one line", listOf(1, 1), listOf(R.id.tv_adhan, R.id.tv_iqamah).map { firstFajr.findViewById<TextView>(it).lineCount })
        // Lays the list out in a 1000 by 2000 frame so that it has attached children, which the
        // next assertion checks.
        list.layout(0, 0, 1000, 2000)
        assertTrue("The rows are laid out", list.childCount > 0)
        // Day 1 keeps the month arithmetic exact: adding a month to the first never clamps, as 31
        // January plus one month would clamp to 28 or 29 February.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val (days, fajr) = list.shown()
        assertEquals(daysOf(month), days)
        // The masjid's Fajr iqamah is 20 minutes after the adhan.
        val (adhan, iqamah) = fajr.map { it.split(":").let { (h, m) -> h.toInt() * 60 + m.toInt() } }
        assertEquals(20, iqamah - adhan)

        // A tap moves to the next month (in December, to the one before).
        val step = if (month[Calendar.MONTH] == Calendar.DECEMBER) -1 else 1
        activity.findViewById<View>(if (step == 1) R.id.iv_next_month else R.id.iv_previous_month).performClick()
        month.add(Calendar.MONTH, step)
        idleUntil { list.visibility == View.VISIBLE }
        // The expected title is the default locale's full month name and four-digit year.
        val name = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        assertEquals(name, activity.findViewById<TextView>(R.id.tv_month_name).text.toString())
        // Only the day labels are compared after the step, not the times.
        assertEquals(daysOf(month), list.shown().first)

        shadowOf(activity).clickMenuItem(R.id.action_share)
        // Sharing goes through a chooser, so the text is read from the intent wrapped in
        // EXTRA_INTENT; the double bang fails the test if none is attached.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Download the full year salah calendar for Copenhagen Central Masjid from ${server.url}sharescreen/$ccm",
            shared.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun offlineItSaysTheInternetIsNeeded() {
        // The network is off before the activity starts, so the first load already sees no
        // connection.
        online(false)
        val activity = Robolectric.buildActivity(YearlyPrayerCalendarActivity::class.java).setup().get()
        // The toast's view is cast to TextView, and the test fails with a cast error if the toast
        // carries any other view.
        val toast = ShadowToast.getLatestToast().view as TextView
        assertEquals(activity.getString(R.string.internet_connection_is_required), toast.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_prayers).visibility)
    }
}
