package com.ixvelia.mymasjid.ui.settingscreen.iqamahsoundsettings

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.ui.settingscreen.SubSettingsFragment

/**
 * The iqamah sound: on or off, the sound, its volume or the device's, and the full-screen pop-up.
 * A change reschedules the adhan and iqamah sound alarms.
 */
class IqamahSoundSettingsFragment : SubSettingsFragment(R.xml.iqamah_sound_preferences) {

    override val sounds = mapOf("iqamahSoundName" to Sound("iqamahSoundUri", "adhan_salah_8s.mp3", 3, "iqamahSound"))
    override val volumeKey = "soundVolumeIqamah"
    override val tests = mapOf(R.string.pref_test_iqamah to 202)

    override fun onSettingsChanged() {
        presenter?.iqamahSoundUpdated = true
        MyAlarmManager(requireContext()).setAdhanIqamahSoundAlarm()
    }
}
