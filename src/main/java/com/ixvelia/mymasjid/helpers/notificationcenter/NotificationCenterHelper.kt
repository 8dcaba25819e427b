/*
 * Supplies the pieces NotificationCenter needs to post alarms: a sound URI, the reminder and
 * prayer channels, the full-screen intent and its text. getNotificationUri maps a stored sound
 * setting to a URI, falling back to the system notification sound. Along the way it may copy
 * app-private or asset audio into one shared file, alarmTone, in the external music folder.
 * createNotificationChannel keeps every channel silent and switches the reminders channel to a new
 * id whenever reminder settings change. All members live in the companion object and are called
 * statically.
 */
package com.ixvelia.mymasjid.helpers.notificationcenter

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import com.ixvelia.mymasjid.MyMasjidApplication
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.adhaniqamahalarmscreen.AdhanIqamahAlarmActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class NotificationCenterHelper {

    companion object {
        /**
         * if sound not found or empty, defaulting to notification
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        @Throws(IOException::class)
        fun getNotificationUri(
            alarmType: Int,
            soundUri: String
        ): Uri? {

            // Starts as an empty Uri. It is returned unchanged for type 601 with a non-empty
            // setting, or for a setting that is neither alarmTone nor an .mp3 name.
            var externalAudioPathUri: Uri? = Uri.parse("")

            // An empty setting, as silent alarms pass, selects the system default notification
            // sound.
            if (soundUri.equals("", ignoreCase = true)) {
                externalAudioPathUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } else {

                if (alarmType != 601) {
                    // alarmTone names a file in the app's internal files directory, which is
                    // copied out. A missing file or a failed copy gives the default sound.
                    if (soundUri.equals("alarmTone", true)) {
                        val alarmToneFile =
                            File(MyMasjidApplication.context.filesDir, "alarmTone")
                        externalAudioPathUri = if (alarmToneFile.exists()) {
                            if (copyToExternalFile(FileInputStream(alarmToneFile))) {
                                Uri.fromFile(
                                    File(
                                        MyMasjidApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                                        "alarmTone"
                                    )
                                )
                            } else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        } else {
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        }
                    } else if (soundUri.endsWith(".mp3")) {
                        val assetManager = MyMasjidApplication.context.resources.assets

                        var alarmToneStream: InputStream? = null
                        try {
                            // This first stream throws IOException early for a missing asset,
                            // which leads to the default sound. Only the second stream is copied;
                            // this one is closed in finally and the other inside
                            // copyToExternalFile.
                            alarmToneStream = assetManager.open(soundUri)
                            val assetSoundStream = MyMasjidApplication.context.assets.open(
                                soundUri
                            )
                            externalAudioPathUri = if (copyToExternalFile(assetSoundStream)) {
                                Uri.fromFile(
                                    File(
                                        MyMasjidApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                                        "alarmTone"
                                    )
                                )
                            } else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        } catch (ex: IOException) {
                            externalAudioPathUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                            ex.printStackTrace()
                        } finally {
                            alarmToneStream?.close()
                        }
                    }
                }
            }
            // The chosen URI is written to the app log on every path that returns.
            LogUtils.writeLog(MyMasjidApplication.context, externalAudioPathUri.toString())
            return externalAudioPathUri
        }

        /**
         * Writes the whole stream into the Music folder of the app's external files, as alarmTone,
         * and returns whether that worked. The input stream is closed on every path, success or
         * failure.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun copyToExternalFile(fileInputStream: InputStream): Boolean {
            try {
                val alarmToneFile = File(
                    MyMasjidApplication.context
                        .getExternalFilesDir(Environment.DIRECTORY_MUSIC), "alarmTone"
                )
                var createFileSuccess = false

                if (!alarmToneFile.exists()) {
                    LogUtils.writeLog(
                        MyMasjidApplication.context,
                        "File does not exists"
                    )
                    // createNewFile returns false if the file could not be created; then nothing
                    // is copied and the method returns false.
                    createFileSuccess = alarmToneFile.createNewFile()
                    LogUtils.writeLog(MyMasjidApplication.context, "Creating new file")
                } else createFileSuccess = true

                if (createFileSuccess) {
                    val alarmIs =
                        FileOutputStream(alarmToneFile)
                    alarmIs.use { fileInputStream.copyTo(it, 1024) }

                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                fileInputStream.close()
            }
            return false
        }

        /**
         * Returns the channel id to post on: "1" for silent alarms, "2" for types 101–111 and
         * 201–205, and otherwise the stored reminders id. The channel is created or refreshed on
         * each call, with no sound and with vibration taken from settings.
         */
        fun createNotificationChannel(
            mNotificationManager: NotificationManager,
            isSilent: Boolean, alarmType: Int,
            sharedPrefRepository: SharedPrefRepository
        ): String {

            var notificationChannelID: String
            var notificationChannelName: String

            if (isSilent) {
                notificationChannelID = "1"
                notificationChannelName = "Silent Mobile"
            } else if (101 <= alarmType && alarmType < 112 || 201 <= alarmType && alarmType < 206) {
                notificationChannelID = "2"
                notificationChannelName = "Notification at prayer time"
            } else {
                // buildingReminders
                if (sharedPrefRepository.getIsReminderConfigUpdated()) {
                    mNotificationManager.deleteNotificationChannel(sharedPrefRepository.remindersChannelID)
                    sharedPrefRepository.remindersChannelID = StringUtils.getRandomString()
                    sharedPrefRepository.setReminderConfigUpdated(false)
                }
                notificationChannelID = sharedPrefRepository.remindersChannelID
                notificationChannelName = "Prayer Reminders"
            }

            val channel =
                NotificationChannel(
                    notificationChannelID, notificationChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.enableLights(true)
            channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The green light colour and the vibration pattern, which matches the builder's, are
            // only set when vibration is on.
            if (sharedPrefRepository.notificationVibration) {
                channel.enableVibration(true)
                channel.lightColor = Color.GREEN
                channel.vibrationPattern = longArrayOf(0, 100, 200, 300)
            } else {
                channel.enableVibration(false)
            }
            // For an existing id this updates only the name and description, so channels "1" and
            // "2" keep the vibration they were first created with.
            mNotificationManager.createNotificationChannel(channel)
            return notificationChannelID
        }

        /**
         * Get the content of full screen notification
         */
        fun getFullScreenNotificationContent(alarmType: Int): String {
            var content = ""
            // Adhan types are the odd values 101–111. Every other type, including unmapped ones,
            // gets the Iqamah wording.
            if (checkIfAdhan(alarmType)) {
                val prayerName = when (alarmType) {
                    101 -> "Fajr"
                    103 -> "Zuhr"
                    105 -> "Asr"
                    107 -> "Maghrib"
                    109 -> "Isha"
                    else -> {
                        ""
                    }
                }
                // 103 gives "Its Zuhr Adhan Time". Type 111 counts as Adhan but has no name here,
                // so its text has an empty name between two spaces.
                content = "Its $prayerName Adhan Time"
            } else {
                val prayerName = when (alarmType) {
                    201 -> "Fajr"
                    202 -> "Zuhr"
                    203 -> "Asr"
                    204 -> "Maghrib"
                    205 -> "Isha"
                    else -> {
                        ""
                    }
                }
                // Any type on this branch outside 201–205, such as 102, yields "Its  Iqamah Time"
                // with an empty name.
                content = "Its $prayerName Iqamah Time"
            }
            return content
        }

        /**
         * Handling showing full screen notification
         */
        fun getFullScreenIntent(
            context: Context,
            alarmType: Int,
            isPreIqamah: Boolean
        ): PendingIntent {
            // These extras tell AdhanIqamahAlarmActivity which alarm fired, whether it is
            // pre-Adhan/Iqamah, and that a full-screen notification opened it.
            val intent = Intent(context, AdhanIqamahAlarmActivity::class.java)
            intent.putExtra("alarmType", alarmType)
            intent.putExtra("isPreAdhanIqamah", isPreIqamah)
            intent.putExtra("isFullScreenNotification", true)
            // NEW_TASK allows starting from a non-activity context. SINGLE_TOP with CLEAR_TOP
            // reuses an existing instance, bringing it to the top, instead of stacking a second
            // one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )

            // FLAG_CANCEL_CURRENT invalidates any earlier PendingIntent with request code 0 for
            // this activity, so the screen gets this alarm's extras.
            return PendingIntent.getActivity(
                context, 0, intent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT
                else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        /**
         * creating Notification channel for showing fullScreenAdhan notifications
         */
        fun buildFullScreenAdhanChannel(notificationManager: NotificationManager){
            // The fixed id means repeat calls refresh this one channel rather than adding new
            // ones.
            val channel = NotificationChannel(
                "Full screen Adhan",
                "Channel for showing full screen Adhan",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "This channel is used for showing fullscreen Adhan, if its disable then adhan won't play in full screen"
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * Only the six odd types 101, 103, 105, 107, 109 and 111 match; the even types in that
         * range do not.
         */
        private fun checkIfAdhan(alarmType: Int): Boolean {
            return alarmType == 101
                    || alarmType == 103
                    || alarmType == 105
                    || alarmType == 107
                    || alarmType == 109
                    || alarmType == 111
        }
    }
}
