/*
 * Receives Firebase Cloud Messaging pushes, shows them as notifications, and registers the device
 * with the app's server again when the token changes. Data messages carry a JSON string under
 * "content" that Gson turns into a PushNotification. Messages with no data fall back to their
 * notification title and body. Notifications go to a channel whose id is created once and kept in
 * shared preferences. When a new token arrives, the stored old token is deleted through APIManager
 * with request code 9. Success of that request posts the new token with code 6, and only success
 * of the second request stores the token locally.
 */
package com.ixvelia.mymasjid.helpers.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixvelia.mymasjid.MyMasjidApplication
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.DefaultMosqueModel
import com.ixvelia.mymasjid.models.DeviceIdModel
import com.ixvelia.mymasjid.models.GeneralApiResponseModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity

import java.util.UUID

import retrofit2.Call
import retrofit2.Response

class MyFirebaseMessagingService : FirebaseMessagingService(), APIResponseListener {

    /**
     * Created in onNewToken and used again in onSuccess to post the new token, so the callbacks
     * rely on onNewToken having run first in this instance.
     */
    lateinit var manager: APIManager

    /**
     * Holds the token from onNewToken until request 6 succeeds, at which point it is copied into
     * shared preferences.
     */
    private lateinit var refreshedToken: String
    private lateinit var sharedPrefRepository: SharedPrefRepository

    /**
     * Fields are nullable because the JSON may leave them out or the notification payload may lack
     * a title or body. Only notificationType 1 maps to a real screen in showNotification.
     */
    data class PushNotification(
        val notificationTitle: String? = "",
        val notificationBody: String? = "",
        val notificationType: Int? = 1
    )

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        /**
         * The sender is asserted non-null, so a message without one throws here.
         */
        val from = remoteMessage.from!!

        Log.e("onMessageReceived", "From: $from")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.e("onMessageReceived", "Message data payload: " + remoteMessage.data)
            // Only the "content" entry is read; other data keys are logged and otherwise ignored.
            var pushNotification = remoteMessage.data.get("content")

            if (pushNotification.isNullOrEmpty() == false) {
                // Parse the JSON payload into the model
                try {
                    // Malformed JSON is caught below and only logged, so no notification appears
                    // for it.
                    val pushNotificationObj: PushNotification? = Gson().fromJson(
                        pushNotification, PushNotification::class.java
                    )
                    // fromJson can return null, for example for the JSON literal null, so the
                    // result is checked before it is shown.
                    if (pushNotificationObj != null) {
                        showNotification(pushNotificationObj)
                    } else {
                        Log.e("onMessageReceived", "Parsed pushNotification is null")
                    }
                } catch (e: Exception) {
                    Log.e("onMessageReceived", "Error parsing pushNotification: ${e.message}")
                }
            }
        } else {

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                // A notification payload without a body is still shown, with an empty text.
                val body = it.body
                Log.e("onMessageReceived", "Message Notification Body: $body")
                // Create a notification object and display the notification
                showNotification(
                    PushNotification(
                        remoteMessage.notification?.title,
                        remoteMessage.notification?.body,
                        1
                    )
                )
            }
        }
    }

    /**
     * Filled in by createNotificationChannel just before each notification is built; it is empty
     * only before the first push.
     */
    private var channelID: String = ""

    private fun showNotification(pushNotification: PushNotification) {
        // Must run before the builder so that channelID holds the stored id and not the initial
        // empty string.
        createNotificationChannel()

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelID).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(pushNotification.notificationTitle)
                .setContentText(pushNotification.notificationBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.notificationBody))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)

        // Both the data path and the notification path can produce type 1, which opens
        // MessageCenterActivity.
        val resultIntent = when (pushNotification.notificationType) {
            1 -> Intent(this, MessageCenterActivity::class.java)
            else -> Intent() // Default intent if type is unknown
        }
        // NEW_TASK with CLEAR_TASK makes a tap start a fresh task, replacing any existing one for
        // the app.
        resultIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(
            this
        ).run {
            // Builds the back stack from MainActivity's manifest parent chain before the target
            // intent is added.
            addParentStack(MainActivity::class.java)
            addNextIntent(resultIntent)

            // FLAG_IMMUTABLE is added from Android 12 (S) on, where a mutability flag is required.
            // UPDATE_CURRENT refreshes an existing pending intent with request code 0.
            val pendingIntentFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT

            getPendingIntent(0, pendingIntentFlags)
        }
        notificationBuilder.setContentIntent(resultPendingIntent)

        val notificationCompatManager: NotificationManagerCompat =
            NotificationManagerCompat.from(this)
        // The fixed id 9999 means each new push replaces the notification still shown instead of
        // stacking beside it.
        notificationCompatManager.notify(9999, notificationBuilder.build())
    }

    /**
     * Runs on every push. Registering an existing channel id again only updates its name and
     * description and keeps the user's settings for it.
     */
    private fun createNotificationChannel() {
        // Get a reference to the notification manager
        val notificationManager =
            MyMasjidApplication.context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A local instance separate from the field set in onNewToken, so this works even when no
        // token refresh has happened in this instance.
        val sharedPrefRepository = SharedPrefRepository(this)

        channelID = sharedPrefRepository.getFCMChannelID()
        // On the first push no id is stored, so a random UUID is generated and saved; later pushes
        // read it back and reuse the same channel.
        if (channelID.isEmpty()) {
            channelID = UUID.randomUUID().toString()
            sharedPrefRepository.setFCMChannelID(channelID)
        }
        val channelName = MyMasjidApplication.context
            .getString(R.string.notification_fcm_channel)
        val channelDescription = MyMasjidApplication.context
            .getString(R.string.notification_fcm_channel_desc)
        val channel = NotificationChannel(
            channelID,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Set the channel description
        channel.description = channelDescription

        // Register the channel with the notification manager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(firebaseToken: String) {
        super.onNewToken(firebaseToken)
        sharedPrefRepository = SharedPrefRepository(this)

        /* delete the old token, then register the new one on success */
        refreshedToken = firebaseToken
        Utils.Log("onTokenRefresh", "Refreshed token: " + refreshedToken)

        //Send to server here
        manager = APIManager(this);
        // An empty token skips the server calls. A token equal to the stored one, ignoring case,
        // also skips them, so an unchanged token is not posted again.
        if (refreshedToken.length > 0) {
            if (!sharedPrefRepository.firebaseToken.equals(refreshedToken, true)) {
                try {
                    // The old stored token is sent for deletion. If that succeeds, onSuccess with
                    // code 9 posts the new token.
                    val deviceIdModel = DeviceIdModel(sharedPrefRepository.firebaseToken)
                    manager.deleteFCMToken(deviceIdModel, 9);
                } catch (ex: Exception) {
                    LogUtils.writeLog(
                        this, "FirebaseRegistration>>exception arose" + ex?.message
                    )
                    ex?.printStackTrace()
                }
            }
        }
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        // Code 9 is the deletion of the old token and code 6 the registration of the new one; each
        // branch handles one of them.
        if (requestCode == 9) {
            try {
                var generalApiResponseModel = response.body() as GeneralApiResponseModel?
                generalApiResponseModel?.let {
                    if (!(generalApiResponseModel.hasError)) {
                        LogUtils.writeLog(
                            this,
                            "onsuccess deleteDeviceID>> successfully delete the token"
                        )

                        // Builds a comma-separated list of the guidIds of the favourite masjids
                        // other than the selected one. For example, favourites A and B give "A,B"
                        // with no trailing comma, and no favourites give an empty string.
                        var favList =
                            DataBaseRepository.allFavoriteMosquesExceptActive(sharedPrefRepository.selectedMasjidId);
                        var ids: StringBuilder = StringBuilder("")
                        favList?.let {
                            favList.forEachIndexed { index, it ->
                                if (index == favList.size - 1) {
                                    ids.append(it.guidId)
                                } else {
                                    ids.append(it.guidId + ",")
                                }
                            }
                        }
                        // Request code 6 routes the server's answer back to the second branch of
                        // this method.
                        manager.postFCMToken(
                            DefaultMosqueModel(
                                refreshedToken,
                                1,
                                Utils.getDeviceName(),
                                sharedPrefRepository.selectedMasjidId,
                                ids.toString()
                            ), 6
                        )
                    } else {
                        // The chain stops here, so the new token is neither posted nor stored. The
                        // stored token stays the old one, so the next onNewToken with a different
                        // token starts the delete again.
                        LogUtils.writeLog(
                            this,
                            "hasError deleteDeviceID>> unable to delete device >>" + generalApiResponseModel?.message
                        )
                    }
                }
            } catch (ex: Exception) {
                ex?.printStackTrace()
            }
        }
        if (requestCode == 6) {
            try {
                var generalApiResponseModel = response.body() as GeneralApiResponseModel?
                generalApiResponseModel?.let {
                    if (!(generalApiResponseModel.hasError)) {
                        LogUtils.writeLog(this, "onSuccess registerDeviceId>> device registered")
                        // Saving only after the server accepts the token keeps the stored value
                        // equal to the last registered token, which is what onNewToken compares
                        // against.
                        sharedPrefRepository.firebaseToken = refreshedToken
                    } else {
                        LogUtils.writeLog(
                            this,
                            "onSuccess registerDeviceId>> unable to register device >>" + generalApiResponseModel?.message
                        )
                    }
                }
            } catch (ex: Exception) {
                ex?.printStackTrace()
            }
        }
    }

    /**
     * Failures are ignored, so a failed delete or post leaves the old token stored and writes no
     * log entry.
     */
    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {

    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {

    }

}
