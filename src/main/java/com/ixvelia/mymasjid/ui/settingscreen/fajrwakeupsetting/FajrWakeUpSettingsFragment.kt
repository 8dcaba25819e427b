/*
 * Builds the Fajr wake-up alarm settings screen from a preference resource and wires each
 * preference's listeners to the hosting activity's presenter, which reschedules the alarm and
 * flags that the settings changed. Stored values are read and written through a
 * SharedPrefRepository created in setupUi, which must run before any listener or public method
 * uses sharedPrefRepository. The public methods let outside code fill the alarm list, toggle the
 * minutes row and restore the sound summary. A sound picked from the sound dialog comes back
 * through onActivityResult under the request code given to that dialog.
 */
package com.ixvelia.mymasjid.ui.settingscreen.fajrwakeupsetting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivityPresenter

import java.util.Locale

class FajrWakeUpSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Taken from the host activity in setupUi; every call goes through ?. so it does nothing while
     * null.
     */
    private var presenter: PreferenceActivityPresenter? = null
    /**
     * Set in setupUi; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private var wakeUpSoundNamePref: Preference? = null
    private var wakeUpAlarmSelectionPref: ListPreference? = null
    private var wakeUpAlarmMinsBeforePref: Preference? = null
    private var wakeUpAlarmEnabledPref: Preference? = null
    /**
     * Holds the most recent sound selection dialog; the minutes dialog uses its own local variable
     * and never sets this.
     */
    var dialog: Dialog? = null

    /**
     * Reads the minutes back from the shown summary rather than storage: "15 mins" splits into
     * ["15", "mins"] and gives "15". If the preference or its summary is null, the string "null"
     * is returned.
     */
    fun getFajrWakeUpAlarmMins(): String {
        return wakeUpAlarmMinsBeforePref?.summary.toString()
            .split(" ")
            .dropLastWhile {
                it.isEmpty()
            }
            .toTypedArray()[0]
    }

    /**
     * Returns the stored flag, not a pending switch value.
     */
    fun isAlarmSwitchEnabled(): Boolean {
        return sharedPrefRepository.isFajrWakeUpAlarmEnabled
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must precede setupUi, since findPreference only finds preferences once the resource is
        // inflated.
        setPreferencesFromResource(R.xml.fajr_alarm_preferences, rootKey)
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.wake_up_title)

        // Assigns the preference fields used below; a field left null means its listener is never
        // attached.
        setupUi()

        // The dialog gets the repository keys for the tone name and URI, a default file, and
        // request code 5, which onActivityResult matches.
        wakeUpSoundNamePref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { preference ->
                dialog = Dialogs.showSoundSelectionDialog(
                    requireActivity(),
                    "fajrWakeUpAlarmSoundName",
                    "fajrWakeUpAlarmSoundUri",
                    "adhan_salah_8s.mp3",
                    sharedPrefRepository,
                    presenter,
                    preference,
                    true,
                    5,
                    null,
                )
                dialog?.show()
                true
            }

        wakeUpAlarmSelectionPref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue: Any ->

                // Entry "2" is the custom time option
                val isCustomTimeChecked = (newValue as String).equals("2", ignoreCase = true)

                // For the custom entry the minutes row is disabled and the time picker opens, but
                // nothing is stored yet.
                if (isCustomTimeChecked) {
                    enableFajrMinsBeforePreference(false)
                    presenter?.openTimePicker()
                } else {
                    // Values are indexes into entries: "0" shows entries[0]; a non-numeric value
                    // throws NumberFormatException.
                    enableFajrMinsBeforePreference(true)

                    preference as ListPreference
                    preference.summary = preference.entries[newValue.toInt()].toString()
                    preference.setDefaultValue(newValue)

                    sharedPrefRepository.fajrWakeUpAlarmSelection = newValue
                }

                // Uses the stored selection, so after choosing the custom entry the alarm is
                // rescheduled with the previous selection.
                presenter?.handleFajrAlarmSwitch(
                    sharedPrefRepository.fajrWakeUpAlarmSelection.toInt(),
                    isAlarmSwitchEnabled(),
                )

                presenter?.setWakeUpAlarmUpdated(true)

                // Returning false rejects the custom entry, so the list keeps its old value; other
                // entries are accepted.
                !isCustomTimeChecked
            }

        // The update flag is set when the dialog opens, even if it is then cancelled; returning
        // false leaves the click unconsumed.
        wakeUpAlarmMinsBeforePref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                showFajrMinsBeforeDialog()
                presenter?.setWakeUpAlarmUpdated(true)
                false
            }

        // newValue is passed directly because the change listener runs before the switch's new
        // value is persisted.
        wakeUpAlarmEnabledPref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                presenter?.handleFajrAlarmSwitch(
                    sharedPrefRepository.fajrWakeUpAlarmSelection.toInt(),
                    newValue as Boolean
                )
                presenter?.setWakeUpAlarmUpdated(true)
                true
            }

        // Unlike the other preferences, this key comes from a string resource.
        val testAlarmButton: Preference? = findPreference(getString(R.string.pref_test_fajr_alarm))
        testAlarmButton?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                presenter?.testFajrAlarm()
                true
            }
    }

    private fun setupUi() {
        // Requires the host to be a PreferenceActivity; any other host throws ClassCastException.
        presenter = (activity as PreferenceActivity).presenter
        sharedPrefRepository = SharedPrefRepository(requireContext())

        wakeUpAlarmSelectionPref = findPreference("fajrWakeUpAlarmSelection")
        wakeUpSoundNamePref = preferenceScreen.findPreference("fajrWakeUpAlarmSoundName")
        wakeUpAlarmMinsBeforePref =
            preferenceScreen.findPreference("fajrWakeUpAlarmMinsBefore")
        wakeUpAlarmEnabledPref =
            preferenceScreen.findPreference("fajrWakeUpAlarmEnabled")

        // Empty name shows the default tone text; a name with underscores has them turned into
        // spaces and each word capitalized; any other name is shown as stored.
        val fajrWakeUpAlarmSound = sharedPrefRepository.fajrWakeUpAlarmSoundName
        if (!fajrWakeUpAlarmSound.equals("", ignoreCase = true)) {
            if (fajrWakeUpAlarmSound.contains("_")) {
                wakeUpSoundNamePref?.summary = Utils.capitalizeEachWord(
                    fajrWakeUpAlarmSound.replace("_", " "))
            } else {
                wakeUpSoundNamePref?.summary = fajrWakeUpAlarmSound
            }
        } else {
            wakeUpSoundNamePref?.summary = getString(R.string.default_tone)
        }

        // The list's entries are set in populateListPreference, not here.
        presenter?.populateFajrAlarmSpinner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picks leave the summary and storage unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // Audio picker request started from the sound selection dialog
                5 -> {
                    if (data != null) {
                        // A result with no data or no URI is ignored.
                        val uri = data.data
                        if (uri != null) {
                            val toneName = Utils.getFileName(requireContext(), uri)
                            wakeUpSoundNamePref?.summary = toneName
                            // The name saved is the picked file's display name, while the URI key
                            // stores the label under which the presenter is asked to save a local
                            // copy.
                            sharedPrefRepository.fajrWakeUpAlarmSoundName = toneName
                            sharedPrefRepository.fajrWakeUpAlarmSoundUri =
                                "fajrAlarmTone"
                            presenter?.saveAlarmToneLocally(
                                uri,
                                "fajrAlarmTone"
                            )
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CutPasteId")
    private fun showFajrMinsBeforeDialog() {
        // Local variable shadowing the dialog field.
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fajr_alarm_settings)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setTitle("Set Time")

        val picker = dialog.findViewById(R.id.numberPicker) as NumberPicker

        picker.minValue = 0
        // Range is 0 to 60 inclusive.
        picker.maxValue = 60
        picker.value = sharedPrefRepository.fajrWakeUpAlarmMinsBefore

        val okButton = dialog.findViewById(R.id.btn_okay) as Button
        okButton.setOnClickListener {
            if (picker.value.toString().isNotEmpty()) {
                // The chosen value becomes summary text, e.g. 20 becomes "20 mins", the form
                // getFajrWakeUpAlarmMins parses.
                wakeUpAlarmMinsBeforePref?.summary =
                    String.format(Locale.getDefault(), "%s mins", picker.value.toString())

                // Reschedules with the stored selection and the stored enabled flag.
                presenter?.handleFajrAlarmSwitch(
                    sharedPrefRepository.fajrWakeUpAlarmSelection.toInt(),
                    isAlarmSwitchEnabled(),
                )

                dialog.dismiss()

            } else {
                Toast.makeText(requireActivity(), getString(R.string.fill_in_mins_field), Toast.LENGTH_SHORT).show()
            }

        }

        val cancelButton = dialog.findViewById(R.id.btn_cancel) as Button
        // Cancelling only closes the dialog.
        cancelButton.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


    /**
     * A null argument throws NullPointerException at the !! operator.
     */
    fun enableFajrSelectionPreference(bool: Boolean?) {
        wakeUpAlarmSelectionPref?.isEnabled = bool!!
    }

    /**
     * Replaces the shown entries and selects the stored value; the summary indexes the array by
     * that value, so selection "1" shows fajrWakeUpAlarmItems[1], and an index past the end
     * throws.
     */
    fun populateListPreference(fajrWakeUpAlarmItems: Array<String>) {
        enableFajrSelectionPreference(true)
        wakeUpAlarmSelectionPref?.entries = fajrWakeUpAlarmItems
        wakeUpAlarmSelectionPref?.value = sharedPrefRepository.fajrWakeUpAlarmSelection
        wakeUpAlarmSelectionPref?.setDefaultValue(sharedPrefRepository.fajrWakeUpAlarmSelection)
        wakeUpAlarmSelectionPref?.summary =
            fajrWakeUpAlarmItems[sharedPrefRepository.fajrWakeUpAlarmSelection.toInt()]
    }

    /**
     * Resets the summary from stored minutes on every call, replacing any text set by the minutes
     * dialog.
     */
    fun enableFajrMinsBeforePreference(bool: Boolean) {
        wakeUpAlarmMinsBeforePref?.isEnabled = bool
        wakeUpAlarmMinsBeforePref?.summary =
            "${sharedPrefRepository.fajrWakeUpAlarmMinsBefore.toString()} mins"
    }

    /**
     * Repeats the sound summary logic from setupUi for use after the fragment is built.
     */
    fun setPreviousValues() {
        val fajrWakeUpAlarmSound = sharedPrefRepository.fajrWakeUpAlarmSoundName
        if (!fajrWakeUpAlarmSound.equals("", ignoreCase = true)) {
            if (fajrWakeUpAlarmSound.contains("_")) {
                wakeUpSoundNamePref?.summary = Utils.capitalizeEachWord(
                    fajrWakeUpAlarmSound.replace("_", " "))
            } else {
                wakeUpSoundNamePref?.summary = fajrWakeUpAlarmSound
            }
        } else {
            wakeUpSoundNamePref?.summary = getString(R.string.default_tone)
        }
    }


}
