package com.ixvelia.mymasjid.ui.settingscreen.remindersettings

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.ui.settingscreen.SubSettingsFragment

/**
 * The reminders: on or off, vibration and their sound. A change makes the next reminder build its
 * notification channel anew, so the channel takes the new sound and vibration.
 */
class RemindersSettingFragment : SubSettingsFragment(R.xml.reminders_settings_preference) {

    override val sounds =
        mapOf("notificationSoundName" to Sound("notificationSoundUri", "sound_nightingale_4s.mp3", 4, "alarmTone"))
    override val tests = mapOf(R.string.pref_test_notification to 3)

    override fun onSettingsChanged() {
        sharedPrefRepository.setReminderConfigUpdated(true)
    }
}
