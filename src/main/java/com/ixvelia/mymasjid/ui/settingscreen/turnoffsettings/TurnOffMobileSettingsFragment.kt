package com.ixvelia.mymasjid.ui.settingscreen.turnoffsettings

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.ui.settingscreen.SubSettingsFragment

/**
 * The "turn off your mobile" sound before adhan and iqamah: on or off, the sound, its volume or
 * the device's, and the pop-up. A change reschedules the pre-adhan and pre-iqamah alarms.
 */
class TurnOffMobileSettingsFragment : SubSettingsFragment(R.xml.turn_off_mobile_preference) {

    override val sounds = mapOf("playPreAdhamIqamahSoundName" to
            Sound("playPreAdhamIqamahSoundUri", "turn_off_mobile_6s.mp3", 6, "preAdhanIqamahTone"))
    override val volumeKey = "playPreAdhamIqamahSoundVolume"
    override val tests = mapOf(R.string.pref_test_pre_adhan to 502)

    override fun onSettingsChanged() {
        presenter?.turnOffSoundUpdated = true
        MyAlarmManager(requireContext()).setPreAdhanIqamahAlarm()
    }
}
