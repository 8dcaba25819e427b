/*
 * Runs the Fajr wake-up alarm over the lock screen, with window flags that keep the screen on and
 * show it when locked. The layout shows the selected masjid's name and, when the database has
 * today's row, its Fajr adhan and iqamah times, and the chosen tone starts playing. Either dismiss
 * control stops playback and finishes. onDestroy stops playback too, so the sound ends however the
 * screen goes.
 */
package com.ixvelia.mymasjid.ui.fajrwakeup

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ebanx.swipebtn.OnActiveListener
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityWakeUpBinding
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.io.File

/**
 * The Fajr wake-up alarm: today's Fajr adhan and iqamah of the selected masjid, and the wake-up
 * sound until it is swiped away.
 */
class WakeUpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWakeUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the alarm wakes the device and shows over the lock screen.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wake_up)
        val sharedPrefRepository = SharedPrefRepository(this)
        binding.tvMasjidName.text = sharedPrefRepository.selectedMasjidName
        binding.tvWakeupMsg.text = getString(R.string.wake_up_its_fajr_time)
        // With no row for today, both time views keep what the layout gives them.
        DataBaseRepository.getTodaySalahTiming(sharedPrefRepository.selectedMasjidId)?.let {
            val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
            // Both times are converted with an offset of 0 and the user's DST setting.
            binding.tvTimeToAdhan.text = TimeUtils.convertToTime(it.fajr, 0, isDSTEnabled)
            binding.tvTimeToIqamah.text = TimeUtils.convertToTime(it.iqamahFajr, 0, isDSTEnabled)
        }
        val isAndroidTV = DisplayUtils.isAndroidTV()
        // Only one of the two dismiss controls is visible: the swipe button on phones, the plain
        // button on TV. INVISIBLE keeps the hidden one's space in the layout.
        binding.btnDismiss.visibility = if (isAndroidTV) View.INVISIBLE else View.VISIBLE
        binding.btnDismissTv.visibility = if (isAndroidTV) View.VISIBLE else View.INVISIBLE
        binding.btnDismiss.setOnActiveListener(object : OnActiveListener {
            override fun onActive() = dismiss()
        })
        binding.btnDismissTv.setOnClickListener { dismiss() }

        // A tone the user picked is kept in the files dir; the others are assets.
        val tone = sharedPrefRepository.fajrWakeUpAlarmSoundUri
        // The .mp3 suffix alone decides. A stored value "tone1" becomes filesDir/tone1, while a
        // value ending in .mp3 goes to Uri.parse unchanged.
        MediaPlaybackHelper.playMedia(this, if (tone.endsWith(".mp3")) Uri.parse(tone) else Uri.fromFile(File(filesDir, tone)))
    }

    private fun dismiss() {
        MediaPlaybackHelper.stopMediaPlayback()
        finish()
    }

    override fun onDestroy() {
        MediaPlaybackHelper.stopMediaPlayback()
        super.onDestroy()
    }
}
