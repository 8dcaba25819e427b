/*
 * Shows the "other settings" preference screen and wires its entries to external actions: opening
 * the server's login page, the system battery optimization and overlay permission screens, and a
 * nested screen for turning off mobile sounds. setupUi must run first, because it fills the
 * repository, presenter and preference fields that the click listeners and onResume read. The
 * summary of the turn-off entry is built from stored pre-Adhan/Iqamah sound settings, both at
 * creation and again on resume when the presenter reports that those settings changed.
 */
package com.ixvelia.mymasjid.ui.settingscreen.othersettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.canHandleIntent
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivityPresenter
import com.ixvelia.mymasjid.ui.settingscreen.turnoffsettings.TurnOffMobileSettingsFragment

/**
 * Must be hosted in a PreferenceActivity, since setupUi casts the activity to that type to reach
 * its presenter.
 */
class OtherSettingsFragment : PreferenceFragmentCompat() {

    private lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * Shared with the hosting activity; used to swap in the sub-screen and to learn whether the
     * sound settings were updated.
     */
    private var presenter: PreferenceActivityPresenter? = null
    private var manageMasjid: Preference? = null
    private var allowPopup: Preference? = null
    private var batteryOptimization: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.other_preferences, rootKey)
        this.setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.other_settings_title))

        // Runs before the listeners below are attached, because until then manageMasjid,
        // batteryOptimization and allowPopup are null and the null-safe calls would silently
        // attach nothing.
        setupUi()

        findPreference<Preference>("turnOffMobileSettings")?.setOnPreferenceClickListener {
            val turnOffMobileSettingsFragment = TurnOffMobileSettingsFragment()
            // The sub-screen keeps this screen's title rather than its own.
            presenter?.switchFragment(turnOffMobileSettingsFragment, getString(R.string.other_settings_title))
            true
        }

        manageMasjid?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            if (Utils.isConnectingToInternet(requireContext())) {
                // The path is appended straight onto the stored server URL with no separator
                // added.
                val uri = Uri.parse(sharedPrefRepository.serverURL + "login")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                Utils.showErrorToast(requireContext(), R.string.internet_connection_is_required)
            }
            // Returning false leaves the click unconsumed by this listener, so the preference's
            // default click handling still runs.
            false
        }

        batteryOptimization?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val message = "Battery optimization -> All apps -> ${requireContext().resources.getString(
                    R.string.app_name)} -> Don't optimize/No restrictions"
            // The toast spells out the manual steps because the settings screen opened next is
            // only the general list, not this app's entry.
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                .takeIf { requireContext().canHandleIntent(it) }?.let(::startActivity)
            false
        }

        allowPopup?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}"))
            // A manufacturer-specific permission editor is tried first on matching devices, since
            // the overlay permission may be managed there.
            if ("xiaomi" == android.os.Build.MANUFACTURER.lowercase()) {
                val intent1 =
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        putExtra("extra_pkgname", requireContext().packageName)
                    }
                // Falls back to this app's details page in system settings when the vendor editor
                // cannot be resolved.
                val finalInt = if (requireContext().canHandleIntent(intent1)) intent1 else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                }

                startActivity(finalInt)
            } else if (requireContext().canHandleIntent(intent)) {
                startActivity(intent)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }.also(::startActivity)
            }

            if ("xiaomi" == android.os.Build.MANUFACTURER.lowercase()) {
                val finalInt =
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        putExtra("extra_pkgname", requireContext().packageName)
                    }
                if (!requireContext().canHandleIntent(finalInt)) {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                }
            }
            false
        }
    }

    private fun setupUi() {
        // Builds the repository here, so it is initialized before onResume and the listeners read
        // it.
        sharedPrefRepository = SharedPrefRepository(requireContext())
        presenter = (activity as PreferenceActivity).presenter
        manageMasjid = preferenceScreen.findPreference("manageMasjid") as Preference?
        batteryOptimization =
            preferenceScreen.findPreference("disableBatteryOptimization") as Preference?
        allowPopup = preferenceScreen.findPreference("allowPopup") as Preference?
        batteryOptimization?.apply { isVisible = true }
        allowPopup?.apply { isVisible = true }
        findPreference<Preference>("turnOffMobileSettings")?.apply {
            // Summary is the fixed text followed by the current sound state, with volume shown as
            // the device-volume label when device volume is in use, else the stored number.
            summary =
                getString(R.string.turn_off_mobile_summary) + getSummary(sharedPrefRepository.playPreAdhanIqamahSound,
                    sharedPrefRepository.playPreAdhanIqamahSoundName,
                    if (sharedPrefRepository.getIsUseDeviceVolumePreIqamah()) {
                        getString(R.string.device_volume)
                    } else {
                        sharedPrefRepository.playPreAdhanIqamahSoundVolume.toString()
                    },
                    sharedPrefRepository.playPreAdhamIqamahSoundFullScreen
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // The summary is rebuilt only when the presenter flags a change, for example after
        // returning from the turn-off sub-screen.
        val soundUpdated = presenter?.turnOffSoundUpdated
        if (soundUpdated!!) {
            findPreference<Preference>("turnOffMobileSettings")?.apply {
                summary =
                    getString(R.string.turn_off_mobile_summary) + getSummary(sharedPrefRepository.playPreAdhanIqamahSound,
                        sharedPrefRepository.playPreAdhanIqamahSoundName,
                        if (sharedPrefRepository.getIsUseDeviceVolumePreIqamah()) {
                            getString(R.string.device_volume)
                        } else {
                            sharedPrefRepository.playPreAdhanIqamahSoundVolume.toString()
                        },
                        sharedPrefRepository.playPreAdhamIqamahSoundFullScreen
                    )
            }
        }
    }

    /**
     * Example: toggle on, empty sound name, volume "7", not a TV, popup on gives "\n\nON, Sound:
     * <default tone>, Vol: 7, Pop up:ON"; a non-empty name is capitalized word by word, the popup
     * part is dropped on Android TV, and toggle off gives just "\n\nOFF".
     */
    private fun getSummary(
        settingsToggle: Boolean,
        soundName: String,
        soundVolume: String,
        popupEnabled: Boolean,
    ): String =
        if (settingsToggle) {
            "\n\nON, Sound: " + (if (soundName.equals("", true)) getString(R.string.default_tone)
                else Utils.capitalizeEachWord(soundName)) + ", Vol: $soundVolume" +
                (if (!DisplayUtils.isAndroidTV()) ", Pop up:${if (popupEnabled) "ON" else "OFF"}" else "")
        } else "\n\nOFF"
}
