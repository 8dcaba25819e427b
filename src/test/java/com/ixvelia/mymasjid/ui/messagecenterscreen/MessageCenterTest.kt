/*
 * Tests the message center screen and its full-screen image viewer against the StandInServer rule.
 * Before each test the prefs select one masjid and the database stores a second one as a
 * favourite, so the list and its filter row cover two masjids. Rows are read through the shared
 * texts helper, which lays the list out first. The tests cover filtering, font size, opening an
 * image, and the empty and stored fallbacks without a server. They also cover adding and removing
 * a calendar event through a provider registered for the calendar authority, and a pinch zoom with
 * a double-tap reset on the TouchImageView.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.customeviews.TouchImageView
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.masjidselectionscreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.realm.RealmList
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    private val elm = "d4e5f6a7-b8c9-4d0e-9f1a-3b4c5d6e7f85"

    @Before
    fun selectAMasjidWithAFavourite() {
        SharedPrefRepository(app).apply {
            serverURL = server.url
            selectedMasjidId = ccm
        }
        // Only the id, the name and the favourite flag are given; the favourite's messages then
        // join the selected masjid's.
        DataBaseRepository.setFavoriteMosque(MasjidModel(guidId = elm, name = "East London Masjid", isFavorite = true))
    }


    @Test
    fun listsTheMessagesOfTheMasjidAndItsFavouritesAndFiltersThemByMasjid() {
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_message_center)
        // The adapter is only attached once the messages have arrived, so its presence marks the
        // end of loading.
        idleUntil { list.adapter != null }

        assertEquals(listOf("Eid prayer times", "Iftar", "Quran classes"), list.texts(R.id.tv_message_title))
        val filters = activity.findViewById<RecyclerView>(R.id.rv_filter)
        assertEquals(listOf("All", "Copenhagen Central Masjid", "East London Masjid"), filters.texts(R.id.tv_filter))
        // The third filter chip is the favourite masjid, and choosing it leaves that masjid's
        // single message.
        filters.getChildAt(2).findViewById<View>(R.id.tv_filter).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Iftar"), list.texts(R.id.tv_message_title))
        // Kept as a lambda so that each call reads the current first row, which may have been
        // rebound since.
        val titleSize = { list.getChildAt(0).findViewById<TextView>(R.id.tv_message_title).textSize }
        val defaultSize = titleSize()
        shadowOf(activity).clickMenuItem(R.id.action_font_size)
        // texts lays the list out again so the rebound rows carry the new size before it is read.
        list.texts(R.id.tv_message_title)
        // One use of the font-size item stores level 1.
        assertEquals(1, SharedPrefRepository(app).userSetFontSize)
        assertTrue(titleSize() > defaultSize)

        list.getChildAt(0).findViewById<View>(R.id.iv_message).performClick()
        val image = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenImageActivity::class.java.name, image.component!!.className)
        // The image path is the server URL joined with the message's relative image path.
        assertEquals(server.url + "images/iftar.png", image.getStringExtra("imagePath"))
    }

    @Test
    fun withoutTheServerItSaysThereAreNoMessagesOrShowsTheStoredOnes() {
        // Nothing is expected to listen on loopback port 1, so requests fail quickly instead of
        // timing out.
        SharedPrefRepository(app).serverURL = "http://127.0.0.1:1/"
        val screen = Robolectric.buildActivity(MessageCenterActivity::class.java).setup()
        val empty = screen.get().findViewById<TextView>(R.id.tv_empty_list)
        idleUntil { empty.text.toString() == app.getString(R.string.no_message_center) }

        // A message for the selected masjid is stored only after the empty text shows, and pausing
        // then resuming the screen makes it show the stored one.
        DataBaseRepository.saveMessages(RealmList<MessageCenterModel>().apply { add(MessageCenterModel(9, ccm, title = "Stored")) })
        screen.pause().resume()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_message_center)
        idleUntil { list.adapter != null }
        assertEquals(listOf("Stored"), list.texts(R.id.tv_message_title))
        assertEquals(View.GONE, empty.visibility)
    }

    /** The device calendar: one writable calendar, id 7; an added event gets id 42. */
    class DeviceCalendar : ContentProvider() {
        var added: ContentValues? = null
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf(7L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            added = values
            return ContentUris.withAppendedId(uri, 42)
        }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 1.also { if (ContentUris.parseId(uri) == 42L) added = null }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun remindMeAddsAnEventToTheCalendarAndATapMoreRemovesIt() {
        // Both calendar permissions are granted before the screen starts, so no permission request
        // interrupts the tap.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registered under CalendarContract.AUTHORITY, so the app's resolver calls for calendars
        // and events reach this provider.
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_message_center)
        idleUntil { list.adapter != null }
        list.texts(R.id.tv_message_title)
        // Row 0 is the first message, the Eid one, with id 1 in the stored messages.
        val remindEid = { list.getChildAt(0).findViewById<View>(R.id.iv_remind_me).performClick() }

        remindEid()
        assertEquals("Eid prayer times", calendar.added!!.getAsString(CalendarContract.Events.TITLE))
        assertEquals(7L, calendar.added!!.getAsLong(CalendarContract.Events.CALENDAR_ID))
        // The event spans three hours: 3 × 60 × 60 × 1000 = 10,800,000 ms between start and end.
        assertEquals(3 * 60 * 60 * 1000L, calendar.added!!.run {
            getAsLong(CalendarContract.Events.DTEND) - getAsLong(CalendarContract.Events.DTSTART)
        })
        // The id that insert returned, 42, is stored on message 1.
        assertEquals(42L, DataBaseRepository.getAllMessages(ccm, null).first { it.id == 1 }.eventIDCalendar)
        // A second tap on the same message deletes event 42, which clears the recorded values, and
        // resets the stored id to -1.
        remindEid()
        assertNull(calendar.added)
        assertEquals(-1L, DataBaseRepository.getAllMessages(ccm, null).first { it.id == 1 }.eventIDCalendar)
    }

    @Test
    fun theFullScreenViewerShowsTheMessagesImageZoomsItWithTwoFingersAndResetsOnADoubleTap() {
        val intent = Intent(app, FullScreenImageActivity::class.java).putExtra("imagePath", server.url + "images/iftar.png")
        val activity = Robolectric.buildActivity(FullScreenImageActivity::class.java, intent).setup().get()
        val image = activity.findViewById<TouchImageView>(R.id.iv_full_screen)
        // Both the picture and a measured size are needed before the matrix holds the fitted
        // scale.
        idleUntil { image.drawable != null && image.width > 0 }
        // The server's picture (4:3), not the square broken-image sign.
        assertEquals(4f / 3, image.drawable.run { intrinsicWidth.toFloat() / intrinsicHeight }, 0.02f)
        // The matrix is copied and its x scale is read from the nine values at index MSCALE_X.
        fun scale() = FloatArray(9).also { Matrix(image.imageMatrix).getValues(it) }[Matrix.MSCALE_X]
        val fitted = scale()

        // All events share this downTime, and each eventTime is an offset in milliseconds from it.
        val start = SystemClock.uptimeMillis()
        // Every pointer stays at y 300, so only horizontal distance changes between the fingers.
        fun touch(action: Int, time: Long, vararg x: Float) = image.dispatchTouchEvent(MotionEvent.obtain(
            start, start + time, action, x.size,
            Array(x.size) { MotionEvent.PointerProperties().apply { id = it } },
            Array(x.size) { i -> MotionEvent.PointerCoords().apply { this.x = x[i]; y = 300f } },
            0, 0, 1f, 1f, 0, 0, 0, 0
        ))
        touch(MotionEvent.ACTION_DOWN, 0, 300f)
        // The second pointer, index 1, goes down 100 px to the right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 300f, 400f)
        // Each step moves each finger 40 px outward; after five steps they are at 100 and 600,
        // which is 500 px apart against 100 at the start, so the scale should exceed twice the
        // fitted one.
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, 10L + 20 * step, 300f - 40 * step, 400f + 40 * step)
        assertEquals(true, scale() > fitted * 2)

        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100f, 600f)
        touch(MotionEvent.ACTION_UP, 210, 100f)
        // Two taps start 100 ms apart and last 30 ms each, forming a double tap that must return
        // the image to its fitted scale.
        for (tap in listOf(400L, 500L)) {
            touch(MotionEvent.ACTION_DOWN, tap, 300f)
            touch(MotionEvent.ACTION_UP, tap + 30, 300f)
        }
        assertEquals(fitted, scale(), 0.001f)
    }
}
