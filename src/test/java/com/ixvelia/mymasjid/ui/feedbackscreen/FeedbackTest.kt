/*
 * Checks the feedback screen against the StandInServer rule, with the server's URL and a selected
 * masjid's GUID and name written to preferences before each test. The screen loads its feedback
 * types from the server, and the tests wait for its submit button to become enabled before going
 * on. One test covers the offline retry. The other walks through the form's checks, the request
 * sent, the thank-you dialog and the link to the store.
 */
package com.ixvelia.mymasjid.ui.feedbackscreen

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.online
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val server = StandInServer()
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"

    @Before
    fun selectAMasjid() {
        SharedPrefRepository(RuntimeEnvironment.getApplication()).apply {
            serverURL = server.url
            // The sent feedback must carry this GUID as masjidGuid, which the second test checks.
            selectedMasjidId = ccm
            selectedMasjidName = "Copenhagen Central Masjid"
        }
    }

    @Test
    fun offlineItOffersARetryThatLoadsTheFeedbackTypesOnceOnline() {
        online(false)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val retryLayout = activity.findViewById<View>(R.id.layout_internet_connection)
        // When started offline, the screen shows the retry layout with the connection message.
        assertEquals(View.VISIBLE, retryLayout.visibility)
        assertEquals(activity.getString(R.string.internet_connection_is_required),
            activity.findViewById<TextView>(R.id.tv_retry_message).text.toString())

        online(true)
        // Retrying once back online loads the types, which enables submit and hides the retry
        // layout.
        activity.findViewById<View>(R.id.btn_retry).performClick()
        idleUntil { activity.findViewById<View>(R.id.btn_submit).isEnabled }
        assertEquals(View.GONE, retryLayout.visibility)
    }

    @Test
    fun refusesABadEmailAndAnEmptyCommentThenSendsTheFeedbackThanksAndLinksToTheStore() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<Button>(R.id.btn_submit)
        idleUntil { submit.isEnabled }
        val types = activity.findViewById<Spinner>(R.id.spinner_feedback_types)
        assertEquals(listOf("Suggestion", "Wrong prayer times", "App problem"),
            (0 until types.count).map { types.getItemAtPosition(it).toString() })
        // Position 1 is "Wrong prayer times", which the request carries as feedbackTypeId 2.
        types.setSelection(1)
        val email = activity.findViewById<EditText>(R.id.et_email_address)
        val comment = activity.findViewById<EditText>(R.id.et_feedback)

        // The email is checked first: "reader@" sets its error, and only once the address is valid
        // does the empty comment get its own error.
        email.setText("reader@")
        submit.performClick()
        assertEquals(activity.getString(R.string.invalid_email_address), email.error)
        email.setText("reader@example.com")
        submit.performClick()
        assertEquals(activity.getString(R.string.provide_comments), comment.error)
        // Both refusals happened before any request, so the server's stored feedback is still an
        // empty list.
        assertEquals("[]", server.stored("feedback").trim())

        comment.setText("Fajr is a minute early")
        submit.performClick()
        // Sending is answered by the thank-you dialog, whose positive button opens the app's store
        // page through a market: URI.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)
        assertEquals(activity.getString(R.string.thank_you), title.text.toString())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // Each field is matched as formatted text in the server's stored record, with the whole
        // record as the failure message.
        val sent = server.stored("feedback")
        for (field in listOf("\"feedbackTypeId\": 2", "\"userComments\": \"Fajr is a minute early\"",
                "\"userEmail\": \"reader@example.com\"", "\"masjidGuid\": \"$ccm\"")) {
            assertTrue(sent, sent.contains(field))
        }
    }
}
