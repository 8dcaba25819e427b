/*
 * Calls super first so the preference XML and sharedPrefRepository are ready, then adds two minute
 * settings: the start offset through the base class's seek-bar dialog and the duration through a
 * text-field dialog of its own. Both dialogs store the value and update the preference's summary
 * in place. This screen has no sounds, volume or tests, so the base class's loops find nothing to
 * set up. A stored change that reaches the base class's listener ends in onSettingsChanged.
 */
package com.ixvelia.mymasjid.ui.settingscreen.silentmobilesettings

import android.app.Dialog
import android.os.Bundle
import androidx.preference.Preference
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.DialogSilentMinsSettingsBinding
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.repositories.local.PrefVariables
import com.ixvelia.mymasjid.ui.settingscreen.SubSettingsFragment

/**
 * Silent mode around the prayers: on or off, its notification, whether it starts before the adhan
 * or the iqamah, how many minutes before, and how many minutes after the iqamah it lasts. A change
 * reschedules the silent start and end alarms.
 */
class SilentMobileSettingsFragment : SubSettingsFragment(R.xml.silent_mobile_preferences) {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // super must come first: it inflates the preferences and sets the lateinit
        // sharedPrefRepository, which the lines below read.
        super.onCreatePreferences(savedInstanceState, rootKey)
        findPreference<Preference>(PrefVariables.silentMobileStartTime)?.apply {
            summary = sharedPrefRepository.silentMobileStartTime.toString()
            setOnPreferenceClickListener {
                // The range is 0 to 60 minutes, starting at 10 when nothing is stored under the
                // preference's key.
                showSeekBarDialog(R.layout.dialog_silent_mins_seekbar, it, 60, 10)
                true
            }
        }
        findPreference<Preference>("silentMobileDuration")?.apply {
            summary = sharedPrefRepository.silentMobileDuration.toString()
            // The duration is typed, not picked on a seek bar, so no upper limit applies here.
            setOnPreferenceClickListener { showDurationDialog(it); true }
        }
    }

    private fun showDurationDialog(preference: Preference) {
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        val binding = DialogSilentMinsSettingsBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.etMinsAfterIqamah.setText(sharedPrefRepository.silentMobileDuration.toString())
        binding.btnOkay.setOnClickListener {
            // Empty text, non-digits or a number beyond Int range give null; for example "15"
            // gives 15 and "" gives null.
            val mins = binding.etMinsAfterIqamah.text.toString().toIntOrNull()
            if (mins == null) {
                // The dialog stays open with the error, and nothing is stored until the text
                // parses.
                binding.etMinsAfterIqamah.error = getString(R.string.please_enter_time)
            } else {
                sharedPrefRepository.silentMobileDuration = mins
                preference.summary = mins.toString()
                dialog.dismiss()
            }
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onSettingsChanged() {
        // Both the start and end alarms depend on these settings, so every change reschedules them
        // together.
        MyAlarmManager(requireContext()).setSilentMobileAlarm()
    }
}
