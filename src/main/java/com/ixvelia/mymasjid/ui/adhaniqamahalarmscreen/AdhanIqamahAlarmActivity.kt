/*
 * Shows a full-screen alarm over the lock screen for an Adhan, an Iqamah or a pre-Adhan/Iqamah
 * reminder, and plays the chosen sound unless a full-screen notification is already playing it.
 * onCreate sets the window flags and the layout, then setupUi reads the intent extras, fills in
 * the description, may close at once on Fridays, and otherwise starts startMediaPlayer. The
 * dismiss buttons, back, playback completion and playback errors all run clearResources before
 * finishing; it cancels the timer, restores the music volume, drops the wake lock and frees the
 * player. The isDismissed flag decides whether onUserLeaveHint relaunches the screen, and the
 * shared MediaPlaybackHelper stop flag closes it from onResume's observer.
 */
package com.ixvelia.mymasjid.ui.adhaniqamahalarmscreen

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ebanx.swipebtn.OnActiveListener
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityAdhanIqamahAlarmBinding
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.WakeLocker
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AdhanIqamahAlarmActivity : Hilt_AdhanIqamahAlarmActivity() {

    /**
     * Supplies the description text, the adhan check and the volume change, and also the
     * AudioManager and previous volume that clearResources restores.
     */
    @Inject
    lateinit var presenter: AdhanIqamahAlarmPresenter

    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository

    lateinit var binding: ActivityAdhanIqamahAlarmBinding

    /**
     * Created only in startMediaPlayer, so it stays null when a full-screen notification plays the
     * sound; clearResources checks for null before touching it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Counts down over the track length to refresh the elapsed/total label; clearResources cancels
     * it.
     */
    private var mediaTimer: CountDownTimer? = null

    /**
     * Taken from the "alarmType" extra, 0 when absent; it picks the sound preference and volume
     * and drives the Friday skip.
     */
    private var alarmType = 0

    private var isPreAdhanIqamah = false

    private var isFullScreenNotification = false

    /**
     * Set by every deliberate close path so that onUserLeaveHint does not relaunch an alarm the
     * user already ended.
     */
    private var isDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on and lets the alarm show above the keyguard; API 27 and later also
        // get setShowWhenLocked.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        binding = DataBindingUtil.setContentView<ActivityAdhanIqamahAlarmBinding>(
            this,
            R.layout.activity_adhan_iqamah_alarm
        )
        setupUi()
        // Enabled from the start, so back never falls through to the default handler; it releases
        // playback before finishing.
        onBackPressedDispatcher.addCallback(this, true) {
            try {
                clearResources()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            finish()
            // As with the dismiss button, the sound of a full-screen notification is stopped too.
            if (isFullScreenNotification) {
                MediaPlaybackHelper.stopMediaPlayback()
            }
        }

        setListeners()
    }

    private fun setupUi() {
        if (DisplayUtils.isAndroidTV()) {
            binding.btnDismiss.visibility = View.INVISIBLE
            binding.btnDismissTv.visibility = View.VISIBLE
        } else {
            binding.btnDismiss.visibility = View.VISIBLE
            binding.btnDismissTv.visibility = View.INVISIBLE
        }

        // Missing extras default to false and 0, which means a normal alarm that plays its own
        // sound.
        isFullScreenNotification = intent.getBooleanExtra("isFullScreenNotification", false)
        isPreAdhanIqamah = intent.getBooleanExtra("isPreAdhanIqamah", false)
        alarmType = intent.getIntExtra("alarmType", 0)
        Log.e("AdhanIqamahAlarmActivity", "alarmType: $alarmType")
        if (!isPreAdhanIqamah) {
            binding.tvSalahDesc.text = presenter.getSalahDescription(intent)
        } else {
            // Pre-Adhan/Iqamah alarms replace the salah description with the silence text, in
            // capitals at 50sp.
            binding.tvSalahDesc.text = getString(R.string.silence_please)
            binding.tvSalahDesc.isAllCaps = true
            binding.tvSalahDesc.textSize = 50f
        }

        isDismissed = false
        // On Fridays these alarm types are skipped
        if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) {
            // isDismissed is set and clearResources runs before finishAffinity, which also closes
            // the activities beneath this one in the task; the return skips playback.
            if (alarmType == 103 || alarmType == 202) {
                isDismissed = true
                clearResources()
                finishAffinity()
                return
            }
        }


        // For full-screen notifications the sound is already playing, so no player is created
        // here.
        if (!isFullScreenNotification) {
            startMediaPlayer()
        }
    }

    private fun setListeners() {
        // The swipe button, shown on non-TV devices, marks the alarm dismissed, frees resources
        // and also stops notification playback.
        binding.btnDismiss.setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                LogUtils.writeLog(
                    this@AdhanIqamahAlarmActivity,
                    javaClass.simpleName + " setupUi>> alarm is dismissed "
                )
                isDismissed = true
                clearResources()
                finish()

                if (isFullScreenNotification) {
                    MediaPlaybackHelper.stopMediaPlayback()
                }
            }
        })

        // The TV button is visible only on Android TV, where the swipe button is hidden.
        binding.btnDismissTv.setOnClickListener {
            isDismissed = true
            clearResources()
            finish()
        }
    }

    private fun startMediaPlayer() {
        // Chooses the preference by case: pre-alarms use playPreAdhanIqamahSoundUri, adhan types
        // use adhanSoundUri, except type 101, which uses fajrAdhanSoundUri, and all other types
        // use iqamahSoundUri.
        val adhanIqamahSoundUri = if (!isPreAdhanIqamah) {
            if (presenter.checkIfAdhan(alarmType)) {
                if (alarmType == 101) {
                    sharedPrefRepository.fajrAdhanSoundUri
                } else {
                    sharedPrefRepository.adhanSoundUri
                }
            } else {
                sharedPrefRepository.iqamahSoundUri
            }
        } else {
            sharedPrefRepository.playPreAdhanIqamahSoundUri
        }

        mediaPlayer = MediaPlayer()
        try {
            lateinit var alarmTone: Uri
            // True once an asset descriptor has been given to the player; when false, alarmTone
            // must have been assigned and is used as the source.
            var mediaPlayerSet = false
            // An empty preference falls back to the device's default notification sound.
            if (adhanIqamahSoundUri.equals("", ignoreCase = true)) {
                alarmTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } else {
                if (!isPreAdhanIqamah) {
                    if (presenter.checkIfAdhan(alarmType)) {
                        if (adhanIqamahSoundUri.equals(
                                "adhanSound", ignoreCase = true
                            )
                        ) {
                            // The reserved names "adhanSound", "fajrAdhanSound", "iqamahSound" and
                            // "preAdhanIqamahTone" refer to files of the same name in filesDir.
                            alarmTone =
                                Uri.fromFile(File(filesDir, "adhanSound"))
                        } else if (adhanIqamahSoundUri.equals(
                                "fajrAdhanSound", ignoreCase = true
                            )
                        ) {
                            alarmTone =
                                Uri.fromFile(File(filesDir, "fajrAdhanSound"))
                        } else {
                            // Any other value is treated as an asset path; a missing asset makes
                            // openFd throw, and the catch below logs it and closes the screen.
                            val descriptor = assets.openFd(adhanIqamahSoundUri)
                            mediaPlayer!!.setDataSource(
                                descriptor.fileDescriptor,
                                descriptor.startOffset,
                                descriptor.length
                            )
                            descriptor.close()
                            mediaPlayerSet = true
                        }
                    } else {
                        if (adhanIqamahSoundUri.equals(
                                "iqamahSound", ignoreCase = true
                            )
                        ) {
                            alarmTone =
                                Uri.fromFile(File(filesDir, "iqamahSound"))
                        } else {
                            val descriptor = assets.openFd(adhanIqamahSoundUri)
                            mediaPlayer!!.setDataSource(
                                descriptor.fileDescriptor,
                                descriptor.startOffset,
                                descriptor.length
                            )
                            descriptor.close()
                            mediaPlayerSet = true
                        }
                    }
                } else {
                    if (adhanIqamahSoundUri.equals(
                            "preAdhanIqamahTone",
                            ignoreCase = true
                        )
                    ) {
                        alarmTone =
                            Uri.fromFile(File(filesDir, "preAdhanIqamahTone"))
                    } else {
                        val descriptor = assets.openFd(adhanIqamahSoundUri)
                        mediaPlayer!!.setDataSource(
                            descriptor.fileDescriptor,
                            descriptor.startOffset,
                            descriptor.length
                        )
                        descriptor.close()
                        mediaPlayerSet = true
                    }
                }
            }
            // The volume is changed before playback starts; clearResources later writes
            // presenter.userPreviousVolume back to STREAM_MUSIC.
            presenter.setMediaVolume(isPreAdhanIqamah, alarmType)

            // USAGE_MEDIA routes playback to the music stream, the same stream whose volume is
            // changed and restored.
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            mediaPlayer!!.setAudioAttributes(attributes)
            if (!mediaPlayerSet) {
                mediaPlayer!!.setDataSource(applicationContext, alarmTone)
            }
            // prepare runs synchronously and blocks until the source is ready, so start can follow
            // at once.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            // The shared flag is cleared so the onResume observer does not close the screen while
            // the sound plays.
            MediaPlaybackHelper.getMediaStopped().value = false
            // When the track ends, the alarm closes itself, and setting the shared flag to true
            // lets any observer of it finish as well.
            mediaPlayer!!.setOnCompletionListener {
                isDismissed = true
                clearResources()
                finish()
                MediaPlaybackHelper.getMediaStopped().value = true
            }
            mediaPlayer!!.setOnPreparedListener { mp ->
                val duration = mp.duration
                // Ticks once a second and shows seconds as position/duration; for example, 65,400
                // ms into a 180,000 ms track the label reads "65/180".
                mediaTimer = object : CountDownTimer(duration.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvDuration.text =
                            String.format(
                                Locale.getDefault(),
                                "%d/%d",
                                mp.currentPosition / 1000,
                                duration / 1000
                            )
                    }

                    override fun onFinish() {}
                }
                mediaTimer!!.start()
            }

            LogUtils.writeLog(
                this,
                javaClass.simpleName + " startMediaPlayer>> mediaPLayer is started "
            )
        } catch (e: Exception) {
            LogUtils.writeLog(
                this,
                javaClass.simpleName + " startMediaPlayer>> Exception arose: " + e.message
            )
            e.printStackTrace()
            clearResources()
            finish()
        }
    }

    /**
     * Exceptions are caught and only printed, so the close paths that call this can always go on
     * to finish().
     */
    private fun clearResources() {
        try {
            mediaTimer?.cancel()
            presenter.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                presenter.userPreviousVolume,
                0
            )
            WakeLocker.release()
            // A playing player is stopped first, then reset and released.
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The wake lock is held only while the screen is in the foreground; onPause releases it.
        WakeLocker.acquire(this)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the app's notification with id 3 once this screen is showing.
        notificationManager.cancel(3)

        // The observer is tied to this activity's lifecycle; once the stop flag becomes true the
        // screen finishes, without calling clearResources.
        MediaPlaybackHelper.getMediaStopped().observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        LogUtils.writeLog(
            this,
            javaClass.simpleName + " onUserLeaveHint>>home/recent key is pressed"
        )

        // Leaving with Home or Recents does not end an undismissed alarm: the screen frees its
        // player, finishes and starts itself again with the same extras, so setupUi runs again and
        // playback restarts from the beginning.
        if (!isDismissed) {
            clearResources()
            finish()
            val bundle = intent.extras
            val restartIntent = if (bundle != null) {
                Intent(this, AdhanIqamahAlarmActivity::class.java).putExtras(bundle)
            } else {
                Intent(this, AdhanIqamahAlarmActivity::class.java)
            }
            startActivity(restartIntent)
        }
    }

    override fun onPause() {
        Utils.Log("onPause", "onPause")
        // Released on every pause, matching the acquire in onResume.
        WakeLocker.release()
        super.onPause()
    }
}
