package com.ixvelia.mymasjid.ui.settingscreen.adhansoundsettings

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.ui.settingscreen.SubSettingsFragment

/**
 * The adhan sound: on or off, the sound for the adhan and for Fajr's, its volume or the device's,
 * and the full-screen pop-up. A change reschedules the adhan and iqamah sound alarms.
 */
class AdhanSoundSettingsFragment : SubSettingsFragment(R.xml.adhan_sounds_preference) {

    override val sounds = mapOf(
        "adhanSoundName" to Sound("adhanSoundUri", "adhan_salah_8s.mp3", 1, "adhanSound"),
        "fajrAdhanSoundName" to Sound("fajrAdhanSoundUri", "adhan_salah_8s.mp3", 2, "fajrAdhanSound")
    )
    override val volumeKey = "soundVolumeAdhan"
    override val tests = mapOf(R.string.pref_test_adhan to 103, R.string.pref_test_fajr_adhan to 101)

    override fun onSettingsChanged() {
        presenter?.adhanSoundUpdated = true
        MyAlarmManager(requireContext()).setAdhanIqamahSoundAlarm()
    }
}
