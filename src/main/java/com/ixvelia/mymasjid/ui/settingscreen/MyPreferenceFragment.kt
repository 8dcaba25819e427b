/*
 * Builds the app's main settings screen from an XML preference resource and wires each entry to
 * its behaviour. onCreatePreferences first calls setupUi, which creates the SharedPrefRepository,
 * writes summaries from stored values, shows or removes the server URL and display mode entries by
 * developer mode and device type, and enables the sound sub-screens for the stored sound mode.
 * Only after that are the listeners attached, because they read the repository and the two
 * ListPreference fields that setupUi assigns. Navigation, sound-mode switching, salah data
 * fetching and the PIN dialog go through the presenter, which must be set via setPresenter before
 * preferences are created for those calls to take effect. onResume redraws summaries when the
 * presenter's update flags are raised.
 */
package com.ixvelia.mymasjid.ui.settingscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.DialogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OkDialogListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.settingscreen.adhansoundsettings.AdhanSoundSettingsFragment
import com.ixvelia.mymasjid.ui.settingscreen.fajrwakeupsetting.FajrWakeUpSettingsFragment
import com.ixvelia.mymasjid.ui.settingscreen.iqamahsoundsettings.IqamahSoundSettingsFragment
import com.ixvelia.mymasjid.ui.settingscreen.othersettings.OtherSettingsFragment
import com.ixvelia.mymasjid.ui.settingscreen.remindersettings.RemindersSettingFragment
import com.ixvelia.mymasjid.ui.settingscreen.silentmobilesettings.SilentMobileSettingsFragment
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import com.ixvelia.mymasjid.ui.timingscreen.tv.MainActivityTv

class MyPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Counts clicks on the build version entry for this fragment instance; the sixth click opens
     * the PIN dialog and resets it to 0.
     */
    private var taps = 0
    /**
     * Every use goes through ?. or a null check, so while no presenter is set, navigation and mode
     * changes silently do nothing.
     */
    private var presenter: PreferenceActivityPresenter? = null
    /**
     * Assigned in setupUi; reading it before onCreatePreferences has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * Null until setupUi looks it up, and it stays attached only on Android TV or tablets.
     */
    private var prefDisplayMode: ListPreference? = null
    /**
     * Null until setupUi looks it up; kept on screen only in developer mode.
     */
    var prefServerURL: ListPreference? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the platform's status_bar_height dimension by name so the list is pushed down
        // by exactly the status bar's height instead of drawing under it.
        val statusBarHeight = resources
            .getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
            )
        view.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_activity_preferences, rootKey)
        setupUi()

        // On that device type the sound mode list is given a different entries and values array
        // before any listener is attached.
        if (DisplayUtils.isMMAndroidTvStick()) {
            val appSoundOptionsPref =
                findPreference<ListPreference>("appSoundOptions")
            appSoundOptionsPref?.setEntries(R.array.app_sound_mode_custom_stick)
            appSoundOptionsPref?.setEntryValues(R.array.app_sound_mode_values_custom_stick)
        }

        // Fetched again after the possible array swap, so the listener is attached to the same
        // preference whatever the device.
        val appSoundOptionsPref =
            findPreference<ListPreference>("appSoundOptions")
        if (appSoundOptionsPref != null) {
            // Both update flags are raised first so that the direct onResume call at the end
            // redraws the adhan and iqamah summaries for the new mode.
            appSoundOptionsPref.setOnPreferenceChangeListener { _: Preference, newMode: Any ->
                presenter?.adhanSoundUpdated = true
                presenter?.iqamahSoundUpdated = true
                // 0 = standard, 1 = custom, 2 = no sounds, 3 = web sounds
                when (newMode.toString().toInt()) {
                    // Only custom mode enables the three sound sub-screens; the other three modes
                    // disable them. Every recognised mode clears soundModeApplied. A value outside
                    // 0 to 3 matches no branch and changes nothing, and a non-numeric value makes
                    // toInt throw.
                    1 -> {
                        sharedPrefRepository.soundModeApplied = false
                        presenter?.activateCustomSoundsMode()
                        findPreference<Preference>("adhanSoundSettings")?.isEnabled = true
                        findPreference<Preference>("iqamahSoundSettings")?.isEnabled = true
                        findPreference<Preference>("notificationSettings")?.isEnabled = true
                    }
                    2 -> {
                        sharedPrefRepository.soundModeApplied = false
                        presenter?.activateNoSoundsMode()
                        findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                        findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                        findPreference<Preference>("notificationSettings")?.isEnabled = false
                    }
                    0 -> {
                        sharedPrefRepository.soundModeApplied = false
                        presenter?.activateStandardSoundsMode()
                        findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                        findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                        findPreference<Preference>("notificationSettings")?.isEnabled = false
                    }
                    3 -> {
                        sharedPrefRepository.soundModeApplied = false
                        presenter?.activateWebSoundsMode()
                        findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                        findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                        findPreference<Preference>("notificationSettings")?.isEnabled = false
                    }
                }
                // Called directly to refresh the build version and sound summaries right away;
                // returning true then lets the ListPreference store the new value.
                this.onResume()
                true
            }
        }

        val adhanSoundSettingsPref =
            findPreference<Preference>("adhanSoundSettings")
        // The sub-screen entries are click-only: each hands a new fragment and a title to the
        // presenter and returns true to mark the click handled.
        adhanSoundSettingsPref?.setOnPreferenceClickListener {
            presenter?.switchFragment(
                AdhanSoundSettingsFragment(),
                getString(R.string.label_settings)
            )
            true
        }

        val iqamahSoundSettingsPref =
            findPreference<Preference>("iqamahSoundSettings")
        iqamahSoundSettingsPref?.setOnPreferenceClickListener {
            presenter?.switchFragment(
                IqamahSoundSettingsFragment(),
                getString(R.string.label_settings)
            )
            true
        }

        val notificationSettingsPref =
            findPreference<Preference>("notificationSettings")
        notificationSettingsPref?.setOnPreferenceClickListener {
            presenter?.switchFragment(
                RemindersSettingFragment(),
                getString(R.string.label_settings)
            )
            true
        }

        val silentMobileSettingsPref =
            findPreference<Preference>("silentMobileSettings")
        silentMobileSettingsPref?.setOnPreferenceClickListener {
            presenter?.switchFragment(
                SilentMobileSettingsFragment(),
                getString(R.string.label_settings)
            )
            true
        }

        val otherSettingsPref =
            findPreference<Preference>("otherSettings")
        otherSettingsPref?.setOnPreferenceClickListener {
            presenter?.switchFragment(
                OtherSettingsFragment(),
                getString(R.string.label_settings)
            )
            true
        }

        // The key is spelled farj here and in setupUi, and it must match the key in the XML
        // resource exactly or findPreference returns null.
        val farjAlarmSettingsPref =
            findPreference<Preference>("farjAlarmSettings")
        farjAlarmSettingsPref?.setOnPreferenceClickListener {
            val masjidId = sharedPrefRepository.selectedMasjidId
            // The wake-up screen opens only when today's timing for the selected masjid is in the
            // local database; otherwise data is requested through the presenter when online, or an
            // error toast is shown when offline.
            if (DataBaseRepository.getTodaySalahTiming(masjidId) != null) {
                presenter?.switchFragment(
                    FajrWakeUpSettingsFragment(),
                    getString(R.string.wake_up_title)
                )
            } else {
                val isOnline = Utils.isConnectingToInternet(requireContext())
                if (isOnline) {
                    presenter?.getSalahData(masjidId, 18)
                } else {
                    Utils.showErrorToast(requireContext(), R.string.salah_data_not_available_for_fajr)
                }
            }
            true
        }

        val buildVersionPref =
            findPreference<Preference>(getString(R.string.pref_build_version))
        buildVersionPref?.setOnPreferenceClickListener {
            // Any click count other than 6 only increments the counter, so the dialog appears on
            // every sixth click.
            taps++
            if (taps == 6) {
                taps = 0
                presenter?.showPinDialog()
            }
            true
        }

        // Returning true lets the ListPreference keep the chosen entry at once, while the
        // repository URL and summary change only when OK is pressed in the edit dialog, prefilled
        // with the chosen value; cancelling leaves the stored URL as it was.
        prefServerURL?.setOnPreferenceChangeListener { _, answer: Any ->
            DialogUtils.showEditTextDialog(
                requireActivity(),
                "Sever URL",
                answer as String,
                object : OkDialogListener {
                    override fun onOkClicked(value: String) {
                        sharedPrefRepository.serverURL = value
                        prefServerURL?.summary = value
                    }
                }
            )
            true
        }

        // isOk decides whether the ListPreference accepts the new value, so going offline rejects
        // the choice and the old selection stays.
        prefDisplayMode?.setOnPreferenceChangeListener { _, answer: Any ->
            var isOk = true
            val isOnline = Utils.isConnectingToInternet(requireContext())
            if (isOnline) {
                // Slashes are stripped for display only; an entry such as "/a/b" shows as "ab",
                // while the unchanged value is what gets stored.
                prefDisplayMode?.summary = (answer as String).replace("/", "")
                AppElements.setSelectedMasjidUpdated(true)
                sharedPrefRepository.setDisplayModeUrl(answer)
                val intent: Intent
                if (DisplayUtils.isAndroidTV()) {
                    intent = Intent(requireActivity(), MainActivityTv::class.java)
                } else {
                    intent = Intent(requireActivity(), MainActivity::class.java)
                }

                // Closing all the Activities
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.internet_connection_is_required,
                    Toast.LENGTH_SHORT
                ).show()
                isOk = false
            }
            isOk
        }
    }

    /**
     * Order matters: the repository is created first because every summary below reads it, and the
     * server URL and display mode fields are assigned here for the listeners attached after this
     * call.
     */
    private fun setupUi() {
        sharedPrefRepository = SharedPrefRepository(requireContext())

        val adhanSoundSettingsPref =
            findPreference<Preference>("adhanSoundSettings")
        if (adhanSoundSettingsPref != null) {
            // The summary is the fixed resource text followed by the generated status block from
            // the sound overload of getSummary.
            adhanSoundSettingsPref.summary = getString(R.string.adhan_sound_summary) +
                    getSummary(
                        settingsToggle = sharedPrefRepository.playSoundAtAdhan,
                        soundName = sharedPrefRepository.adhanSoundName,
                        soundVolume = if (sharedPrefRepository.getIsUseDeviceVolumeAdhan()) {
                                getString(R.string.device_volume)
                            } else {
                                    sharedPrefRepository.soundVolumeAdhan.toString()
                            },
                        popupEnabled = sharedPrefRepository.soundAtAdhanFullScreen
                    )
        }

        val iqamahSoundSettingsPref =
            findPreference<Preference>("iqamahSoundSettings")
        if (iqamahSoundSettingsPref != null) {
            iqamahSoundSettingsPref.summary = getString(R.string.iqamah_sound_summary) +
                    getSummary(
                        settingsToggle = sharedPrefRepository.playSoundAtIqamah,
                        soundName = sharedPrefRepository.iqamahSoundName,
                        soundVolume = if (sharedPrefRepository.getIsUseDeviceVolumeIqamah()) {
                                getString(R.string.device_volume)
                            } else {
                                sharedPrefRepository.soundVolumeIqamah.toString()
                            },
                        popupEnabled = sharedPrefRepository.playSoundAtIqamahFullScreen
                    )
        }

        // Uses the alarm overload of getSummary, chosen by the named alarmType and minsBeforeAlarm
        // arguments.
        val farjAlarmSettingsPref = findPreference<Preference>("farjAlarmSettings")
        if (farjAlarmSettingsPref != null) {
            farjAlarmSettingsPref.summary = getString(R.string.wake_up_summary) +
                    getSummary(
                        settingsToggle = sharedPrefRepository.isFajrWakeUpAlarmEnabled,
                        soundName = sharedPrefRepository.fajrWakeUpAlarmSoundName,
                        alarmType = sharedPrefRepository.fajrWakeUpAlarmSelection,
                        minsBeforeAlarm = sharedPrefRepository.fajrWakeUpAlarmMinsBefore
                    )
        }

        // In developer mode the entry is added to the screen and shows the stored URL; otherwise
        // it is removed.
        val showServerUrlOption: Boolean = sharedPrefRepository.developerMode
        val serverURL = sharedPrefRepository.serverURL
        prefServerURL = findPreference(requireContext().getString(R.string.pref_server_url))
        if (showServerUrlOption) {
            prefServerURL?.let { preferenceScreen.addPreference(it) }
            // Indexes 0 to 3 match the prod, debug, staging and test URLs; a URL matching none
            // leaves the selection as it was, yet the summary still shows it.
            if (serverURL == requireContext().getString(R.string.prod_url)) prefServerURL?.setValueIndex(
                0
            ) else if (serverURL == requireContext().getString(R.string.debug_url)) prefServerURL?.setValueIndex(
                1
            ) else if (serverURL == requireContext().getString(R.string.staging_url)) prefServerURL?.setValueIndex(
                2
            ) else if (serverURL == requireContext().getString(R.string.test_url)) prefServerURL?.setValueIndex(
                3
            )
            prefServerURL?.summary = serverURL
        } else {
            prefServerURL?.let { preferenceScreen.removePreference(it) }
        }


        prefDisplayMode = findPreference(requireContext().getString(R.string.pref_display_modes))
        // TV and tablet builds get the display mode entry and lose the silent mobile, Fajr alarm
        // and notification entries; phones lose only the display mode entry.
        if (DisplayUtils.isAndroidTV() || DisplayUtils.isTablet()) {
            val displayModeUrl = sharedPrefRepository.displayModeUrl
            prefDisplayMode?.let { preferenceScreen.addPreference(it) }
            // Indexes 0 to 2 match the timings, timings-with-info and info screen URLs; any other
            // stored URL leaves the selection unchanged.
            if (displayModeUrl == requireContext().getString(R.string.timings_screen_url))
                prefDisplayMode?.setValueIndex(0)
            else if (displayModeUrl == requireContext().getString(R.string.timings_info_screen_url))
                prefDisplayMode?.setValueIndex(1)
            else if (displayModeUrl == requireContext().getString(R.string.info_screen_url))
                prefDisplayMode?.setValueIndex(2)
            prefDisplayMode?.summary = displayModeUrl.replace("/", "")

            //------ Not required in this case
            findPreference<Preference>("silentMobileSettings")?.let {
                preferenceScreen.removePreference(
                    it
                )
            }
            findPreference<Preference>("farjAlarmSettings")?.let { preferenceScreen.removePreference(it) }
            findPreference<Preference>("notificationSettings")?.let { preferenceScreen.removePreference(it) }

        } else {
            prefDisplayMode?.let { preferenceScreen.removePreference(it) }
        }

        // Applies the stored mode at start-up the same way the change listener does, but leaves
        // soundModeApplied unchanged. A negative value skips the block, so the entries keep their
        // XML enabled state.
        val appSoundOptions: Int = sharedPrefRepository.appSoundOptions.toInt()
        if (appSoundOptions > -1) {
            when (appSoundOptions) {
                1 -> {
                    presenter?.activateCustomSoundsMode()
                    findPreference<Preference>("adhanSoundSettings")?.isEnabled = true
                    findPreference<Preference>("iqamahSoundSettings")?.isEnabled = true
                    findPreference<Preference>("notificationSettings")?.isEnabled = true
                }
                2 -> {
                    presenter?.activateNoSoundsMode()
                    findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                    findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                    findPreference<Preference>("notificationSettings")?.isEnabled = false
                }
                0 -> {
                    presenter?.activateStandardSoundsMode()
                    findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                    findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                    findPreference<Preference>("notificationSettings")?.isEnabled = false
                }
                3 -> {
                    presenter?.activateWebSoundsMode()
                    findPreference<Preference>("adhanSoundSettings")?.isEnabled = false
                    findPreference<Preference>("iqamahSoundSettings")?.isEnabled = false
                    findPreference<Preference>("notificationSettings")?.isEnabled = false
                }
            }
        }
    }

    /**
     * Read from the package manager on each access rather than cached.
     */
    private val versionName: String?
        get() = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName

    override fun onResume() {
        super.onResume()

        val buildVersion: Preference? =
            findPreference("build_version")
        if (buildVersion != null) {
            val appVersion = versionName
            // Falls back to a fixed string when the package reports no version name.
            buildVersion.summary = appVersion ?: "4.9.7"
        }

        if (presenter != null) {
            // The flags are unwrapped with !!, so each must hold a value whenever a presenter is
            // set, or this throws.
            if (presenter!!.adhanSoundUpdated!!) {
                val adhanSoundSettingsPref =
                    findPreference<Preference>("adhanSoundSettings")
                if (adhanSoundSettingsPref != null) {
                    adhanSoundSettingsPref.summary = getString(R.string.adhan_sound_summary) +
                            getSummary(
                                settingsToggle = sharedPrefRepository.playSoundAtAdhan,
                                soundName = sharedPrefRepository.adhanSoundName,
                                soundVolume = if (sharedPrefRepository.getIsUseDeviceVolumeAdhan()) {
                                    getString(R.string.device_volume)
                                } else {
                                    sharedPrefRepository.soundVolumeAdhan.toString()
                                },
                                popupEnabled = sharedPrefRepository.soundAtAdhanFullScreen
                            )
                }
                // Clearing the flag stops the adhan summary from being rebuilt on later resumes
                // until the sound mode or settings change again.
                presenter!!.adhanSoundUpdated = false
            }
            if (presenter!!.iqamahSoundUpdated!!) {
                val iqamahSoundSettingsPref =
                    findPreference<Preference>("iqamahSoundSettings")
                if (iqamahSoundSettingsPref != null) {
                    iqamahSoundSettingsPref.summary = getString(R.string.iqamah_sound_summary) +
                            getSummary(
                                settingsToggle = sharedPrefRepository.playSoundAtIqamah,
                                soundName = sharedPrefRepository.iqamahSoundName,
                                soundVolume = if (sharedPrefRepository.getIsUseDeviceVolumeIqamah()) {
                                    getString(R.string.device_volume)
                                } else {
                                    sharedPrefRepository.soundVolumeIqamah.toString()
                                },
                                popupEnabled = sharedPrefRepository.playSoundAtIqamahFullScreen
                            )
                }
            }
            // Rebuilt from the repository with the alarm overload, so changes made on the wake-up
            // screen show up when returning here.
            if (presenter!!.wakeUpAlarmUpdated!!) {
                val farjAlarmSettingsPref = findPreference<Preference>("farjAlarmSettings")
                if (farjAlarmSettingsPref != null) {
                    farjAlarmSettingsPref.summary = getString(R.string.wake_up_summary) +
                            getSummary(settingsToggle = sharedPrefRepository.isFajrWakeUpAlarmEnabled,
                                soundName = sharedPrefRepository.fajrWakeUpAlarmSoundName,
                                alarmType = sharedPrefRepository.fajrWakeUpAlarmSelection,
                                minsBeforeAlarm = sharedPrefRepository.fajrWakeUpAlarmMinsBefore
                            )
                }
            }
        }
    }

    /**
     * Builds the status block for the adhan and iqamah entries. When off it is just "\n\nOFF".
     * When on, an empty sound name shows the default tone text, and any other name goes through
     * Utils.capitalizeEachWord. The pop-up part is left out on Android TV. For example, with a
     * custom name, volume "7" and pop-up enabled on a phone, the result ends with ", Vol: 7, Pop
     * up:ON".
     */
    private fun getSummary(
        settingsToggle: Boolean,
        soundName: String,
        soundVolume: String,
        popupEnabled: Boolean
    ): String {
        return if (settingsToggle) {
            StringBuilder("\n\nON, Sound: ").append(
                if (soundName.equals(
                        "",
                        true
                    )
                ) getString(R.string.default_tone) else Utils.capitalizeEachWord(soundName)
            ).append(", Vol: ").append(soundVolume)
                .apply { if(!DisplayUtils.isAndroidTV()) append(", Pop up:").append(if(popupEnabled) "ON" else "OFF") }.toString()
        } else {
            "\n\nOFF"
        }
    }

    /**
     * Builds the status block for the Fajr wake-up entry. An empty alarm type is treated as "0",
     * and a non-numeric one makes toInt throw. Type 0 describes a time before the Fajr adhan, 2 a
     * custom time, and any other number a time before the Fajr iqamah.
     */
    private fun getSummary(
        settingsToggle: Boolean,
        soundName: String,
        alarmType: String,
        minsBeforeAlarm: Int
    ): String {
        // The parameter is shadowed by a local var so the empty-string default can be assigned.
        var alarmType = alarmType
        if (alarmType.equals("", true)) alarmType = "0"
        return if (settingsToggle) {
            val builder = StringBuilder("\n\nON, Time: ")
            // 0 = before Fajr adhan, 2 = custom time, anything else = before Fajr iqamah
            when (alarmType.toInt()) {
                0 -> {
                    builder.append("Fajr Adhan: ")
                        .append(TimeUtils.convertToTime(sharedPrefRepository.fajrWakeUpAlarmTime))
                        .append(", ").append(minsBeforeAlarm).append(" mins before adhan")
                }
                // Hours and minutes are appended as stored with a colon between them, with no time
                // formatting applied.
                2 -> builder.append("Custom Time: ")
                    .append(sharedPrefRepository.fajrWakeUpAlarmHours)
                    .append(":").append(sharedPrefRepository.fajrWakeUpAlarmMins)
                else -> {
                    builder.append("Fajr Iqamah: ")
                        .append(TimeUtils.convertToTime(sharedPrefRepository.fajrWakeUpAlarmTime))
                        .append(", ").append(minsBeforeAlarm).append(" mins before iqamah")
                }
            }
            // Every branch ends with the sound part, with the same empty-name rule as the other
            // overload.
            builder.append(
                ", Sound: ${
                    if (soundName.equals("", true)) getString(R.string.default_tone)
                    else Utils.capitalizeEachWord(soundName)
                }"
            )
            builder.toString()
        } else {
            "\n\nOFF"
        }
    }

    /**
     * Must run before onCreatePreferences; otherwise setupUi applies the stored sound mode without
     * notifying any presenter.
     */
    fun setPresenter(presenter: PreferenceActivityPresenter?) {
        this.presenter = presenter
    }

    fun enableFajrAlarmPreference(b: Boolean) {
    }

}
