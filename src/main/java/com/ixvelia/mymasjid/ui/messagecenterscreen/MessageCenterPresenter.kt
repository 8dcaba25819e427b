/*
 * Every path of fetchMessages ends in showStoredMessages. Offline it goes there at once; online
 * the request's success or failure callbacks go there. The screen therefore always shows what the
 * database holds, and a good response is saved to the database first. The selected masjid id is
 * read from preferences at each step rather than kept. The calendar toggle checks permission, then
 * deletes or inserts the event. It mirrors the event id into both the database and the message
 * object, then asks the view to redraw.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.MessageCenter
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the messages of the selected masjid and its favourites: from the server when online,
 * stored through DataBaseRepository, and from the database when offline or when the request
 * fails. It also adds a message's event to the device calendar and removes it again.
 */
class MessageCenterPresenter(private val mainView: MessageCenterView) : APIResponseListener {

    /** One masjid filter; an empty masjidGuid shows the messages of all masjids. */
    data class FilterModel(val masjidGuid: String, val masjidName: String)

    /**
     * Taken once when the presenter is built, so the view must already be able to give its context
     * at that point.
     */
    private val context = mainView.getContext()
    private val sharedPrefRepository = SharedPrefRepository(context)

    fun fetchMessages() {
        val masjidId = sharedPrefRepository.selectedMasjidId
        if (Utils.isConnectingToInternet(context)) {
            val favourites = favouritesOf(masjidId)
            // The loading message appears only when nothing is stored for the masjid and its
            // favourites. The progress dialog shows either way.
            if (DataBaseRepository.getMessageCount(masjidId, favourites) == 0) mainView.showLoadingMessage()
            mainView.showProgressDialog()
            // The answer arrives in onSuccess or one of the onFailure overloads, all tagged with
            // REQUEST_MESSAGES.
            APIManager(this).getAllMessages(
                masjidId,
                sharedPrefRepository.uniqueIdentifier,
                StringUtils.getFavMasjidsCommaSeparated(favourites),
                REQUEST_MESSAGES
            )
        } else {
            showStoredMessages()
        }
    }

    private fun favouritesOf(masjidId: String) = DataBaseRepository.allFavoriteMosquesExceptActive(masjidId)

    private fun showStoredMessages() {
        val masjidId = sharedPrefRepository.selectedMasjidId
        // The masjid id and favourites are read again here because this also runs from the network
        // callbacks, not only from fetchMessages.
        val messages = DataBaseRepository.getAllMessages(masjidId, favouritesOf(masjidId))
        mainView.dismissProgressDialog()
        // The progress dialog is dismissed before either outcome, so an empty result still clears
        // it.
        if (messages.isEmpty()) mainView.showEmptyResponse() else mainView.setLiveData(messages)
    }

    /** Steps the message font size through default, medium and large. */
    fun circleFontSize(sharedPrefRepository: SharedPrefRepository) {
        // Steps cycle 0, 1, 2. For example, 2 becomes (2 + 1) % 3 = 0, back to default. The
        // adapter multiplies the step by 3 sp.
        sharedPrefRepository.setUserFontSize((sharedPrefRepository.userSetFontSize + 1) % 3)
        mainView.updateRecyclerView()
    }

    /** "All" first, then each masjid that has messages, in the order of the messages. */
    fun getMasjidsList(messages: List<MessageCenterModel>): List<FilterModel> {
        // Guids are compared ignoring case, and the first message of each guid supplies its
        // spelling and name. For example, ABC then abc gives one filter, ABC. A null name shows as
        // empty text.
        val masjids = messages.filter { it.masjidGuidId != null }.distinctBy { it.masjidGuidId!!.lowercase() }
            .map { FilterModel(it.masjidGuidId!!, it.masjidName ?: "") }
        // The empty guid of All matches the adapter's filter rule, where an empty constraint shows
        // every message.
        return listOf(FilterModel("", "All")) + masjids
    }

    fun shareMessage(message: MessageCenterModel) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, message.title)
            .putExtra(Intent.EXTRA_TEXT, "${message.title}\n\n${message.message}\n\n${message.masjidName}")
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /**
     * Adds the event of the message to the first writable calendar, or removes the one added
     * before, and stores the event's id with the message. Asks for the calendar permission first.
     */
    fun toggleCalendarEvent(message: MessageCenterModel) {
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // If either permission is missing, both are requested and this tap does no calendar work.
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            // This cast needs the view's context to be an Activity.
            ActivityCompat.requestPermissions(context as Activity, permissions, REQUEST_CALENDAR)
            return
        }
        // -1 marks a message with no event added. Any other value is the calendar event id stored
        // when it was added.
        if (message.eventIDCalendar != -1L) {
            context.contentResolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, message.eventIDCalendar), null, null
            )
            DataBaseRepository.removeCalendarEntry(message.id)
            // The in-memory model is updated too, so the redraw shows the faded icon without
            // reloading from the database.
            message.eventIDCalendar = -1
        } else {
            val eventId = insertEvent(message)
            // A null id covers three cases: no writable calendar, an unparseable start, or a
            // failed insert.
            if (eventId == null) {
                Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                return
            }
            DataBaseRepository.updateCalenderIdOfMessage(eventId, message.id)
            message.eventIDCalendar = eventId
            Toast.makeText(context, R.string.event_success_message, Toast.LENGTH_SHORT).show()
        }
        mainView.updateRecyclerView()
    }

    private fun insertEvent(message: MessageCenterModel): Long? {
        // Picks the first calendar whose access level is at least contributor, meaning the app may
        // write to it. use closes the cursor. No cursor or no row returns null.
        val calendarId = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return null
        val start = parseDate(message.eventStartDateTime) ?: return null
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, message.title)
            put(CalendarContract.Events.DESCRIPTION, message.message)
            put(CalendarContract.Events.DTSTART, start)
            // Without a parseable end the event lasts one hour: 60 * 60 * 1000 = 3,600,000 ms
            // after the start.
            put(CalendarContract.Events.DTEND, parseDate(message.eventEndDateTime) ?: (start + 60 * 60 * 1000))
            // The dates were parsed in the default zone, so the event is recorded in that same
            // zone.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // The insert returns the new event's Uri, and its last path segment is the event id.
        return context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment?.toLongOrNull()
    }

    private fun parseDate(value: String?): Long? =
        value?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)?.time }.getOrNull() }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        val messageCenter = response.body() as MessageCenter?
        if (messageCenter?.model != null && !messageCenter.hasError) {
            // Saves only a body that has a model and no error flag. The stored messages are shown
            // in either case.
            DataBaseRepository.saveMessages(messageCenter.model)
        }
        showStoredMessages()
    }

    /**
     * A network failure still shows whatever the database already holds.
     */
    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        showStoredMessages()
    }

    /**
     * An error code from the server falls back to the stored messages as well.
     */
    override fun onFailure(code: Int, message: String, requestCode: Int) {
        showStoredMessages()
    }

    companion object {
        const val REQUEST_MESSAGES = 12
        /**
         * The request code passed with the calendar permission request in toggleCalendarEvent.
         */
        const val REQUEST_CALENDAR = 13
    }
}
