/*
 * Builds and posts the app's prayer-time notifications and starts their sound. showNotification
 * picks a sound setting by alarm type and asks NotificationCenterHelper for a sound URI and a
 * channel. It then builds a notification with no sound that opens MainActivity and posts it; for
 * audible non-prayer-time types it also starts MediaPlaybackHelper when the ringer is in normal
 * mode. showFullScreenNotification posts an ongoing alarm that launches the Adhan/Iqamah screen
 * and plays media under a similar ringer check, while showNotificationForFajrWakeup posts a
 * wake-up alert that removes itself. Each public method creates the channel it posts on first, so
 * callers need no setup order.
 */
package com.ixvelia.mymasjid.helpers.notificationcenter

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.ixvelia.mymasjid.MyMasjidApplication
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.alarmmanager.AlarmTypes
import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.receivers.NotificationDismissReceiver
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.fajrwakeup.WakeUpActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import java.util.Calendar

/**
 * Posts alarm notifications under fixed ids: 0 for other audible types, 1 for silent ones, 2 for
 * types 101–111 and 201–205, 3 for the full-screen alarm and 4 for the Fajr wake-up. A new post with
 * an id replaces whatever is showing under it.
 */
class NotificationCenter(context: Context) {

    /**
     * Holds the URI from getNotificationUri. The notifications built here set their sound to null
     * and so does the channel helper, so any audio comes from MediaPlaybackHelper instead.
     */
    private var notificationUri: Uri? = null
    private val context = context

    companion object {
        /**
         * Shared by every instance and reassigned near the start of each showNotification call.
         * That call reads it only after the assignment, so the value from an earlier call is never
         * relied on there.
         */
        lateinit var mNotificationManager: NotificationManager
    }

    fun showNotification(
        title: String,
        bodyStr: String,
        alarmType: Int,
        alarmMinBefore: Int,
        isSilent: Boolean
    ) {

        // Mutable copy so debug builds can append diagnostics without touching the parameter.
        var body = bodyStr

        try {
            LogUtils.writeLog(context, "show Notification called , alarmtype: $alarmType")

            val sharedPrefRepository = SharedPrefRepository(context)

            ///////Debug

            if (Utils.isDebug) {
                val debugHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val debugMinute = Calendar.getInstance().get(Calendar.MINUTE)

                // Example: at 7:05 with type 101 and 15 minutes, the body gains "Notification
                // broadcasted on 7:5" and "AlarmType: 101 MinsBeforeTime: 15". Hours and minutes
                // are interpolated as plain Ints, so they are not zero-padded.
                body = bodyStr + "\nDebug output\n" +
                        " Notification broadcasted on ${debugHour}:${debugMinute}" +
                        "\nAlarmType: $alarmType MinsBeforeTime: $alarmMinBefore"
            }

            // No notification is shown for alarm type 601
            if (alarmType == 601) {
                return
            }

            mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            //Check for sound file and set it
            var audioPathUri = ""
            // Stays empty for silent alarms, which makes getNotificationUri fall back to the
            // default notification sound.
            if (!isSilent) {

                // The checks run in order, so a type matching several AlarmTypes groups takes the
                // first match. Only 101 gets the Fajr Adhan setting, and types matching no group
                // use the general notification sound.
                audioPathUri = if (AlarmTypes.isAdhanSound(alarmType)) {
                    if (alarmType == 101) {
                        sharedPrefRepository.fajrAdhanSoundUri
                    } else {
                        sharedPrefRepository.adhanSoundUri
                    }
                } else if (AlarmTypes.isIqamahSound(alarmType)) {
                    sharedPrefRepository.iqamahSoundUri
                } else if (AlarmTypes.isPreIqamahSounds(alarmType)) {
                    sharedPrefRepository.playPreAdhanIqamahSoundUri
                } else {
                    sharedPrefRepository.notificationSoundUri
                }
            }

            // Resolving the URI may copy audio into the external alarmTone file as a side effect.
            notificationUri = NotificationCenterHelper.getNotificationUri(alarmType, audioPathUri)

            // Replaces the process-wide VM policy with an empty one, so no VM StrictMode checks
            // stay active after this call.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

            // If channel doesnot exists, create one - PrayerTime or Reminders
            val notificationChannelID = NotificationCenterHelper.createNotificationChannel(
                mNotificationManager,
                isSilent, alarmType, sharedPrefRepository
            )

            val mBuilder = NotificationCompat.Builder(context, notificationChannelID)

            mBuilder.setSmallIcon(R.drawable.ic_app_notifications)
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    MyMasjidApplication.context
                        .resources, R.drawable.app_logo
                )
            )
            // Both this builder and its channel carry no sound. setOnlyAlertOnce(false) lets a
            // repost under the same id alert again.
            mBuilder.setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSound(null)
                .setOnlyAlertOnce(false)

            if (sharedPrefRepository.notificationVibration) {
                // Android reads the pattern as alternating wait and vibrate times in ms: start at
                // once, buzz 100, pause 200, buzz 300.
                mBuilder.setVibrate(longArrayOf(0, 100, 200, 300))
            } else {
                // A single 0 entry is only a start delay, so nothing vibrates.
                mBuilder.setVibrate(longArrayOf(0))
            }

            val mNotificationIntent =
                Intent(context, MainActivity::class.java)

            // Adds MainActivity's declared parent activities, if any, ahead of it, so Back from
            // the opened screen walks up that chain.
            val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(MainActivity::class.java)

            stackBuilder.addNextIntent(mNotificationIntent)

            // Request code alarmType gives each type its own PendingIntent, and a repeat for the
            // same type updates the earlier one. From Android 12 a mutability flag has to be
            // given, hence FLAG_MUTABLE on that branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                @SuppressLint("InlinedApi") val resultPendingIntent: PendingIntent? = stackBuilder
                    .getPendingIntent(
                        alarmType,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                mBuilder.setContentIntent(resultPendingIntent)
            } else {
                val resultPendingIntent = stackBuilder
                    .getPendingIntent(
                        alarmType,
                        PendingIntent.FLAG_MUTABLE
                    )
                mBuilder.setContentIntent(resultPendingIntent)
            }

            val intent = Intent(context, NotificationDismissReceiver::class.java)
            // Every delete intent uses request code 1234 and this same extra, so all dismissals
            // share one PendingIntent whatever the alarm type.
            intent.putExtra("notificationId", 1234)

            mBuilder.setDeleteIntent(
                PendingIntent.getBroadcast(
                    context,
                    1234,
                    intent,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_MUTABLE
                )
            )

            // When the user has blocked the app's notifications nothing is posted. For reminder
            // types no media plays either, since playback sits inside this check.
            if (mNotificationManager
                    .areNotificationsEnabled()
            ) {
                if (!isSilent) {
                    // 101–111 and 201–205 are the prayer-time range and post without starting
                    // media here. Types such as 112 or 150 take the other branch and may play
                    // sound.
                    if (101 <= alarmType && alarmType < 112 || 201 <= alarmType && alarmType < 206) mNotificationManager!!.notify(
                        2,
                        mBuilder.build()
                    ) else {
                        mBuilder.setSound(null)
                        mNotificationManager!!.notify(0, mBuilder.build())

                        // Play prayer reminders only in normal ringer mode
                        val am =
                            MyMasjidApplication.context
                                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // Only RINGER_MODE_NORMAL starts playback. The silent and vibrate branches
                        // do nothing, leaving the notification as the only signal.
                        when (am.ringerMode) {
                            AudioManager.RINGER_MODE_SILENT -> {

                            }
                            AudioManager.RINGER_MODE_NORMAL -> {
                                MediaPlaybackHelper.playMedia(
                                    context, alarmType, false,
                                    SharedPrefRepository(context)

                                )

                            }
                            AudioManager.RINGER_MODE_VIBRATE -> {
                            }
                        }
                    }
                } else mNotificationManager!!.notify(1, mBuilder.build())
            }
        } catch (e: Exception) {
            // Exceptions while building or posting are printed and reported to Firebase, not
            // rethrown, so the caller continues normally.
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.NOTIFICATION_SHOW, e
            )
        }
    }

    /**
     * Creates or refreshes the high-importance Fajr wake-up channel on each call and posts an
     * alert that opens WakeUpActivity when tapped. It then removes that alert 6 seconds later from
     * the main thread.
     */
    fun showNotificationForFajrWakeup() {
        val CHANNEL_ID = context.getString(R.string.wake_up_channel_fajr)
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.fajr_wake_up_alarm_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Channel for wake up alarm notifications"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // For an id that already exists, Android updates only the name and description, not an
        // importance the user has changed.
        notificationManager.createNotificationChannel(channel)
        val alarmIntent = Intent(context, WakeUpActivity::class.java)
        // WakeUpActivity starts as the root of a fresh task, clearing any activities already in
        // that task.
        alarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
        // refreshing its intent data each time.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_active_white)
            .setContentTitle(context.getString(R.string.fajr_wake_up_alarm_content_title))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Uses its own id 4, so it does not replace a silent notification.
        notificationManager.notify(4, notification)

        // canceling notification after 6 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed block runs on the main looper, so the cancel happens on the UI thread
            // whichever thread called this method.
            val manager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Cancels the wake-up notification under id 4 after 6000 ms.
            manager.cancel(4)
        }, 6000)
    }

    /**
     * Handling showing notification in full screen
     */
    fun showFullScreenNotification(alarmType: Int, isPreAdhanIqamah: Boolean) {
        // Any exception is printed and logged to Firebase and not propagated, so a failed alarm
        // does not crash the caller.
        try {

            // Create a notification channel
            val notificationManager =
                context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

            // The channel id and name come from string resources, and the channel is created or
            // refreshed on each call before posting.
            val channel = NotificationChannel(
                context.getString(R.string.full_screen_adhan_channel_id),
                context.getString(R.string.full_screen_adhan_notifications_channel_name_str),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description =
                context.getString(R.string.channel_for_full_screen_adhan_notifications_description)
            channel.setShowBadge(true) // Can see a badge for this notification
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            notificationManager.createNotificationChannel(channel)

            // Being ongoing and not auto-cancelled, the notification stays under id 3 until code
            // cancels or replaces it. The full-screen intent opens AdhanIqamahAlarmActivity for
            // this alarm type.
            val notificationBuilder =
                NotificationCompat.Builder(
                    context,
                    context.getString(R.string.full_screen_adhan_channel_id)
                )
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(SharedPrefRepository(context).selectedMasjidName)
                    .setContentText(
                        NotificationCenterHelper.getFullScreenNotificationContent(alarmType)
                    )
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setFullScreenIntent(
                        NotificationCenterHelper
                            .getFullScreenIntent(context, alarmType, isPreAdhanIqamah), true
                    )
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // Creates a second high-importance channel with a fixed id. The notification above
            // still posts on the resource-named channel it was built with.
            NotificationCenterHelper.buildFullScreenAdhanChannel(notificationManager)

            // Show the notification
            val notification = notificationBuilder.build()
            notificationManager.notify(3, notification)

            /**
             * Playing the alarm sound only in normal ringer mode
             */

            if (MediaPlaybackHelper.shouldPlayMedia(context)) {
                // Playback needs both MediaPlaybackHelper.shouldPlayMedia and normal ringer mode.
                // isPreAdhanIqamah is passed to playMedia unchanged.
                val am =
                    MyMasjidApplication.context
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                when (am.ringerMode) {
                    AudioManager.RINGER_MODE_SILENT -> {

                    }
                    AudioManager.RINGER_MODE_NORMAL -> {
                        MediaPlaybackHelper.playMedia(
                            context, alarmType, isPreAdhanIqamah,
                            SharedPrefRepository(context)

                        )

                    }
                    AudioManager.RINGER_MODE_VIBRATE -> {
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            /**
             * Logging this exception
             */
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.NOTIFICATION_SHOW_FULL, exception
            )
        }
    }
}
