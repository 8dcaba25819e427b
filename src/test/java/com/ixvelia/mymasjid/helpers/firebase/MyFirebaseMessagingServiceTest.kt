/*
 * These tests check the app's Firebase messaging service against a local server rule. The service
 * is found the way Firebase would find it, through the manifest entry for the messaging event.
 * Incoming messages are then checked through the notification they post under id 9999, and a new
 * token is checked through the device records the server stores.
 */
package com.ixvelia.mymasjid.helpers.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ixvelia.mymasjid.models.DefaultMosqueModel
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.respond
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * A JUnit rule, so each test gets its own server and stored records.
     */
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"

    /** The service that the manifest gives Firebase's messaging events to. */
    private fun service(): MyFirebaseMessagingService {
        // setPackage limits the query to this app's own services.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails if the manifest declares no such service, or more than one.
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        // create() runs the service's onCreate before the test calls its callbacks.
        return Robolectric.buildService(Class.forName(name) as Class<MyFirebaseMessagingService>).create().get()
    }

    @Test
    fun aDataMessageShowsItsNotificationWhichOpensTheMessageCentre() {
        val data = Bundle().apply {
            putString("from", "sender")
            // A data message carries its title, body and type as a JSON string under "content".
            putString("content", """{"notificationTitle":"Eid","notificationBody":"Eid prayer at 8","notificationType":1}""")
        }
        service().onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(9999)
        assertEquals("Eid", shadowOf(notification).contentTitle)
        assertEquals("Eid prayer at 8", shadowOf(notification).contentText)
        assertEquals(prefs.getFCMChannelID(), notification.channelId)
        // The content PendingIntent may carry several intents; the last one is the screen that
        // opens.
        val opens = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MessageCenterActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aNotificationWithoutABodyIsShownWithItsTitle() {
        val message = Bundle().apply {
            putString("from", "sender")
            // The gcm.n.* keys are how RemoteMessage carries a notification payload. Here there is
            // a title but no gcm.n.body.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Eid")
        }
        service().onMessageReceived(RemoteMessage(message))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Eid", shadowOf(shadowOf(manager).getNotification(9999)).contentTitle)
    }

    @Test
    fun aNewTokenReplacesTheOldOneAtTheServer() {
        prefs.serverURL = server.url
        prefs.selectedMasjidId = ccm
        // The server holds old-token before the change, so the test can check that it is replaced
        // rather than added beside.
        respond { postFCMToken(DefaultMosqueModel("old-token", 1, "Pixel", ccm, ""), 6) }
        prefs.firebaseToken = "old-token"

        service().onNewToken("new-token")
        // onNewToken works off the calling thread, so the test idles until the stored token
        // changes.
        idleUntil { prefs.firebaseToken == "new-token" }

        val devices = server.stored("devices")
        assertFalse(devices.contains("old-token"))
        // The stored records are matched as formatted JSON text, with a space after each colon.
        assertTrue(devices.contains("\"deviceKey\": \"new-token\""))
        assertTrue(devices.contains("\"defaultMasjid\": \"$ccm\""))
    }
}
