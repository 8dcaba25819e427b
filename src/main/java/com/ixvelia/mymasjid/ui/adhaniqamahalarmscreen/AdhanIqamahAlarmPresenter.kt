/*
 * Sets the music stream's volume for an adhan or iqamah alarm screen from the user's settings. It
 * first records the volume it replaces in userPreviousVolume so the screen can put it back. It
 * also turns the alarm intent's type into the screen's text and tells adhan types from iqamah
 * ones.
 */
package com.ixvelia.mymasjid.ui.adhaniqamahalarmscreen

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.notificationcenter.NotificationCenterHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AdhanIqamahAlarmPresenter @Inject constructor(
    @ApplicationContext context: Context,
    private val sharedPrefRepository: SharedPrefRepository
) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The music volume from before the alarm, which the screen puts back. */
    var userPreviousVolume = 0

    /**
     * A missing alarmType extra reads as 0.
     */
    fun getSalahDescription(intent: Intent): String =
        NotificationCenterHelper.getFullScreenNotificationContent(intent.getIntExtra("alarmType", 0))

    fun checkIfAdhan(alarmType: Int) = MediaPlaybackHelper.checkIfAdhan(alarmType)

    /**
     * The volume chosen in the settings for this alarm, unless the device's own volume is to be used.
     */
    fun setMediaVolume(isPreAdhanIqamah: Boolean, alarmType: Int) {
        // Read before any change so it holds the user's own level; each call overwrites it with
        // whatever the stream has at that moment.
        userPreviousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val volume = when {
            // The pre-alarm branch is tested first, so it decides for adhan and iqamah types
            // alike. In every branch 0 stands for the device's own volume.
            isPreAdhanIqamah -> if (sharedPrefRepository.getIsUseDeviceVolumePreIqamah()) 0
                else sharedPrefRepository.playPreAdhanIqamahSoundVolume
            checkIfAdhan(alarmType) -> if (sharedPrefRepository.getIsUseDeviceVolumeAdhan()) 0
                else sharedPrefRepository.soundVolumeAdhan
            else -> if (sharedPrefRepository.getIsUseDeviceVolumeIqamah()) 0
                else sharedPrefRepository.soundVolumeIqamah
        }
        // With 0 the stream is left as it is. A setting of 20 on a stream whose maximum is 15
        // plays at 15, and flag 0 shows no volume panel.
        if (volume > 0) {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, minOf(volume, maxVolume), 0)
        }
    }
}
