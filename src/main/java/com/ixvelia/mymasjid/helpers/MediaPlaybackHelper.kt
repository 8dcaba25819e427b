/*
 * Plays alarm tones and sound previews through one shared MediaPlayer kept in companion state,
 * along with the AudioManager and the music volume saved before playback. The alarm overload of
 * playMedia picks a tone from SharedPrefRepository by alarm type. It then resolves the tone to an
 * asset, a file in filesDir or the default notification sound, sets the STREAM_MUSIC volume, and
 * prepares and starts the player. clearResources restores the saved volume, releases WakeLocker
 * and the player, and sets the player to null so the next call builds a new one. mediaStopped
 * turns false when an alarm starts and true on completion or failure.
 */
package com.ixvelia.mymasjid.helpers

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ixvelia.mymasjid.helpers.alarmmanager.AlarmTypes
import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

import io.realm.internal.SyncObjectServerFacade

import java.io.File

class MediaPlaybackHelper {

    /**
     * Every caller shares this state, so a second playMedia call resets and reuses the same player
     * rather than opening a second one.
     */
    companion object {
        private var mediaPlayer: MediaPlayer? = null
        private var audioManager: AudioManager? = null
        /**
         * Saved by setVolume just before it changes the stream, and written back by
         * clearResources.
         */
        private var userPreviousVolume = 0
        /**
         * Written through value, which is LiveData's setValue, so playMedia and the completion
         * listeners must run on the main thread.
         */
        private val mediaStopped: MutableLiveData<Boolean> = MutableLiveData()

        fun getMediaStopped(): MutableLiveData<Boolean> {
            return mediaStopped
        }

        /**
         * Tone choice: isPreAdhanIqamah true always picks the pre-adhan/iqamah tone, whatever
         * alarmType is. Otherwise 101 picks the Fajr adhan tone, the other adhan codes pick the
         * general adhan tone, reminder types pick the notification tone, and every remaining type
         * picks the iqamah tone.
         */
        fun playMedia(context: Context, alarmType: Int, isPreAdhanIqamah: Boolean, sharedPrefRepository: SharedPrefRepository) {
            LogUtils.writeLog(context, "MediaPlaybackHelper >> playMedia is called")
            val alarmTone: String
            alarmTone = when {
                !isPreAdhanIqamah -> {
                    when {
                        checkIfAdhan(alarmType) -> {
                            //Check if it's Fajr Adhan or general Adhan
                            // to choose the correct tone
                            when (alarmType) {
                                // Of the five adhan codes, only 101 takes the separate Fajr tone.
                                101 -> {
                                    sharedPrefRepository.fajrAdhanSoundUri
                                }
                                else -> {
                                    sharedPrefRepository.adhanSoundUri
                                }
                            }
                        }
                        checkIfPrayerReminder(alarmType) -> {
                            sharedPrefRepository.notificationSoundUri
                        }
                        else -> {
                            //Must be Iqamah
                            sharedPrefRepository.iqamahSoundUri
                        }
                    }
                }
                else -> {
                    //Must be Pre-iqamah
                    sharedPrefRepository.playPreAdhanIqamahSoundUri
                }
            }

            // Stored back into the field so that clearResources and the completion listener reach
            // this instance. reset returns a reused player to idle, where a new data source is
            // accepted.
            mediaPlayer = getMediaPlayer()

            mediaPlayer?.reset()
            try {
                val uri: Uri?
                // Stays true when the asset source was already set on the player
                var mediaPlayerSourceSet = true
                //Fall back to the device default sound when no tone was chosen
                when {
                    // Within each branch, a tone equal to the reserved name (case-insensitive)
                    // means a file of that name in filesDir, which is set later at the
                    // setDataSource(context, uri) step. Any other non-empty value is treated as an
                    // asset path and set at once. For example, "AdhanSound" maps to
                    // filesDir/adhanSound, while "x.mp3" opens the asset x.mp3.
                    alarmTone != "" -> when {
                        !isPreAdhanIqamah -> when {
                            checkIfAdhan(alarmType) -> when {
                                alarmTone.equals("adhanSound", ignoreCase = true) -> {
                                    uri = Uri.fromFile(File(context.filesDir, "adhanSound"))
                                    mediaPlayerSourceSet = false
                                }
                                alarmTone.equals("fajrAdhanSound", ignoreCase = true) -> {
                                    uri = Uri.fromFile(File(context.filesDir, "fajrAdhanSound"))
                                    mediaPlayerSourceSet = false
                                }
                                else -> {
                                    uri = null
                                    // A missing asset makes openFd throw, and the error goes to
                                    // the catch block below. The descriptor is closed once
                                    // setDataSource has returned.
                                    val afd = context.assets.openFd(alarmTone)
                                    mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                    afd.close()
                                }
                            }
                            // For reminders, only the name "alarmTone" maps to a file in filesDir.
                            checkIfPrayerReminder(alarmType) -> when {
                                alarmTone.equals("alarmTone", ignoreCase = true) -> {
                                    uri = Uri.fromFile(File(context.filesDir, "alarmTone"))
                                    mediaPlayerSourceSet = false
                                }
                                else -> {
                                    uri = null
                                    val afd = context.assets.openFd(alarmTone)
                                    mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                    afd.close()
                                }
                            }
                            else -> when {
                                // Reached for every non-adhan, non-reminder type, so only
                                // "iqamahSound" maps to a file here.
                                alarmTone.equals("iqamahSound", ignoreCase = true) -> {
                                    uri = Uri.fromFile(File(context.filesDir, "iqamahSound"))
                                    mediaPlayerSourceSet = false
                                }
                                else -> {
                                    uri = null
                                    val afd = context.assets.openFd(alarmTone)
                                    mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                    afd.close()
                                }
                            }
                        }
                        else -> when {
                            // Used whenever isPreAdhanIqamah is true, regardless of alarmType.
                            alarmTone.equals("preAdhanIqamahTone", ignoreCase = true) -> {
                                uri = Uri.fromFile(File(context.filesDir, "preAdhanIqamahTone"))
                                mediaPlayerSourceSet = false
                            }
                            else -> {
                                uri = null
                                val afd = context.assets.openFd(alarmTone)
                                mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                afd.close()
                            }
                        }
                    }
                    else -> {
                        //Set device default sound
                        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        // An empty stored tone falls back to the system default notification URI.
                        // The flag is cleared so that this URI is set as the source below.
                        mediaPlayerSourceSet = false
                    }
                }
                // uri stays null on the asset path, so only file and default sources are logged.
                if (uri != null) {
                    LogUtils.writeLog(context, "MediaPlaybackHelper >> alarmTone is $uri")
                }

                //Check if the user wants to use device's current media volume or he wants to use the volume from settings
                if (!isPreAdhanIqamah) {
                    // Adhan codes use the adhan volume settings, while everything else, reminders
                    // included, uses the iqamah settings. A device-volume flag or a stored volume
                    // of 0 falls back to Utils.getStreamVolume. For example, with the flag off and
                    // soundVolumeAdhan 8, the stream is set to 8.
                    when {
                        checkIfAdhan(alarmType) -> {
                            when {
                                sharedPrefRepository.getIsUseDeviceVolumeAdhan() -> setVolume(Utils.getStreamVolume(context))
                                sharedPrefRepository.soundVolumeAdhan > 0 -> {
                                    setVolume(sharedPrefRepository.soundVolumeAdhan)
                                }
                                else -> setVolume(Utils.getStreamVolume(context))
                            }
                        }
                        else -> {
                            when {
                                sharedPrefRepository.getIsUseDeviceVolumeIqamah() -> setVolume(Utils.getStreamVolume(context))
                                sharedPrefRepository.soundVolumeIqamah > 0 -> {
                                    setVolume(sharedPrefRepository.soundVolumeIqamah)
                                }
                                else -> setVolume(Utils.getStreamVolume(context))
                            }
                        }
                    }
                } else {
                    when {
                        // The pre-adhan/iqamah case follows the same three-way rule with its own
                        // flag and volume.
                        sharedPrefRepository.getIsUseDeviceVolumePreIqamah() -> setVolume(Utils.getStreamVolume(context))
                        sharedPrefRepository.playPreAdhanIqamahSoundVolume > 0 -> {
                            setVolume(sharedPrefRepository.playPreAdhanIqamahSoundVolume)
                        }
                        else -> setVolume(Utils.getStreamVolume(context))
                    }
                }

                // Set before prepare, on the same STREAM_MUSIC stream whose volume setVolume just
                // changed.
                mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // This is reached only for the filesDir and default-sound cases, because assets
                // were already attached above.
                if (!mediaPlayerSourceSet && uri != null) {
                    mediaPlayer!!.setDataSource(context, uri)
                }

                // prepare is synchronous: it blocks until the source is ready and throws into the
                // catch block if the source cannot be read.
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()

                // Set only after start succeeds, so observers see false only for a playback that
                // is really running.
                mediaStopped.value = false

                // When playback ends, the listener restores the volume, frees the player, reports
                // stopped and cancels the notification with id 3.
                mediaPlayer!!.setOnCompletionListener {
                    LogUtils.writeLog(context, "MediaPlaybackHelper >> onCompletion is called")
                    clearResources()
                    mediaStopped.value = true
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(3)
                }
            } catch (e: Exception) {
                // On any failure, the listener restores the volume, releases the player and
                // reports stopped, so observers are not left waiting.
                LogUtils.writeLog(context, context.javaClass.simpleName + " startMediaPlayer>> Exception arose: " + e.message)
                clearResources()
                mediaStopped.value = true
                e.printStackTrace()
                FirebaseEventLogger.logGenericException(FirebaseEventLogger.FirebaseEvents.MEDIA_PLAYBACK_PLAY, e)
            }
        }

        /**
         * Preview overload: it uses USAGE_MEDIA attributes, leaves the volume alone and never sets
         * mediaStopped to false. A URI whose string ends in ".mp3" is opened as an asset path, for
         * example "tones/a.mp3". Any other URI goes through setDataSource(context, uri).
         */
        fun playMedia(context: Context, uri: Uri) {

            mediaPlayer = getMediaPlayer()
            mediaPlayer?.reset()
            try {
                mediaPlayer?.let {
                    val attrBuilder = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    it.setAudioAttributes(attrBuilder.build())
                }
                when {
                    uri.toString().endsWith(".mp3") -> {
                        val afd = context.assets.openFd(uri.toString())
                        mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        afd.close()
                    }
                    else -> mediaPlayer!!.setDataSource(context, uri)
                }

                mediaPlayer!!.prepare()
                mediaPlayer!!.start()

                // Completion reports stopped, even though this overload never reported a start.
                mediaPlayer!!.setOnCompletionListener {
                    LogUtils.writeLog(context, "MediaPlaybackHelper >> onCompletion is called")
                    clearResources()
                    mediaStopped.value = true
                }
            } catch (e: Exception) {
                // Unlike the alarm overload, a failure here leaves the player and mediaStopped
                // untouched.
                LogUtils.writeLog(context, context.javaClass.simpleName + " startMediaPlayer>> Exception arose: " + e.message)
                e.printStackTrace()
                FirebaseEventLogger.logGenericException(FirebaseEventLogger.FirebaseEvents.MEDIA_PLAYBACK_PLAY, e)
            }
        }

        /**
         * Restores volume and frees the player, but does not update mediaStopped.
         */
        fun stopMediaPlayback() {
            clearResources()
        }

        fun checkIfPrayerReminder(alarmType: Int) : Boolean {
            return AlarmTypes.isReminderAlarm(alarmType)
        }

        fun checkIfAdhan(alarmType: Int) : Boolean {
            // Exactly five codes count as adhan, for example 103 gives true and 102 gives false.
            // playMedia tests this before checkIfPrayerReminder, so adhan wins if both match.
            return alarmType == 101 || alarmType == 103 || alarmType == 105 || alarmType == 107 || alarmType == 109
        }

        /**
         * The current music volume is saved on each call, then the stream is set to the requested
         * level clamped to the stream maximum. For example, with a maximum of 15, a request of 20
         * sets 15 and a request of 7 sets 7. It uses the application context from
         * SyncObjectServerFacade, not the caller's context.
         */
        private fun setVolume(requiredVolume: Int) {
            audioManager = SyncObjectServerFacade.getApplicationContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager?.let {
                userPreviousVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxAlarmVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                if (requiredVolume < maxAlarmVolume) {
                    it.setStreamVolume(AudioManager.STREAM_MUSIC, requiredVolume, 0)
                } else {
                    it.setStreamVolume(AudioManager.STREAM_MUSIC, maxAlarmVolume, 0)
                }
            }
        }

        /**
         * Order: volume is restored first, then audioManager is cleared so a repeat call does not
         * restore again. Next WakeLocker is released, then the player is stopped if playing,
         * reset, released and cleared. Only IllegalStateException is caught.
         */
        private fun clearResources() {
            try {
                audioManager?.apply {
                    setStreamVolume(AudioManager.STREAM_MUSIC, userPreviousVolume, 0)
                }
                audioManager = null

                // Called on every cleanup, including after previews and failed starts.
                WakeLocker.release()

                mediaPlayer?.let {
                    if (it.isPlaying) {
                        it.stop()
                    }
                    it.reset()
                    it.release()
                    //Set it to null to avoid getMediaPlayer returning a stopped instance
                    mediaPlayer = null
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseEventLogger.logGenericException(FirebaseEventLogger.FirebaseEvents.MEDIA_PLAYBACK_CLR_RES, e)
            }
        }

        /**
         * A new instance is not stored here, so callers must assign it to mediaPlayer, as
         * playMedia does, or clearResources will never release it.
         */
        fun getMediaPlayer(): MediaPlayer {
            return mediaPlayer ?: MediaPlayer()
        }

        fun shouldPlayMedia(context: Context): Boolean {
            // Ringer mode is always checked. The playing check applies only when a player
            // instance exists.
            mediaPlayer.let {
                //Prevent the next playback/ play request if an existing media player instance is already playing, or device is on silent/ vibrate mode
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // For example, with no player and the ringer in normal mode, this returns true,
                // while silent or vibrate mode always gives false.
                if (it?.isPlaying == true || audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    return false
                }
            }
            return true
        }
    }
}
