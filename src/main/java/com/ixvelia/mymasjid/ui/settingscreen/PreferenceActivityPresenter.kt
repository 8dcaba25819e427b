package com.ixvelia.mymasjid.ui.settingscreen

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.DialogPinBinding
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.fajrwakeup.WakeUpActivity
import com.ixvelia.mymasjid.ui.settingscreen.fajrwakeupsetting.FajrWakeUpSettingsFragment
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.util.Calendar

/**
 * The presenter of the settings screen: it opens the sub-screens, applies the sound modes, checks
 * the developer PIN, and stores and schedules the Fajr wake-up alarm. The sound selection dialog
 * and its adapter are handed it by the settings fragments. The *Updated flags tell the settings
 * list which summaries a sub-screen changed.
 */
class PreferenceActivityPresenter(private val activity: PreferenceActivity) : APIResponseListener {

    var adhanSoundUpdated: Boolean? = false
    var iqamahSoundUpdated: Boolean? = false
    var wakeUpAlarmUpdated: Boolean? = false
    var turnOffSoundUpdated: Boolean? = false

    // The sub-screen last opened; a picked sound file comes back to it.
    private var fragment: Fragment? = null
    private val sharedPrefRepository by lazy { SharedPrefRepository(activity) }
    private val alarmManager by lazy { MyAlarmManager(activity) }

    companion object {
        const val DEVELOPER_PIN = "2580"
    }

    fun setWakeUpAlarmUpdated(updated: Boolean) {
        wakeUpAlarmUpdated = updated
    }

    fun switchFragment(fragment: Fragment, title: String) {
        this.fragment = fragment
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
            .addToBackStack(null)
            .commit()
        activity.supportActionBar?.title = title
    }

    // The settings list calls these on each opening too, where a mode already applied stays as it is.
    // 0: the bundled sounds at adhan and iqamah, and reminders.
    fun activateStandardSoundsMode() = applySoundMode(adhan = true, iqamah = true, reminders = true, bundledSounds = true)

    // 1: the user's own choices in the adhan, iqamah and reminder settings.
    fun activateCustomSoundsMode() = applySoundMode(sharedPrefRepository.playSoundAtAdhan,
        sharedPrefRepository.playSoundAtIqamah, sharedPrefRepository.notificationsEnabled)

    // 2: no adhan, no iqamah and no reminders.
    fun activateNoSoundsMode() = applySoundMode(adhan = false, iqamah = false, reminders = false)

    // 3: the timing page plays the sounds, so the app plays none at adhan and iqamah.
    fun activateWebSoundsMode() = applySoundMode(adhan = false, iqamah = false, reminders = true)

    private fun applySoundMode(adhan: Boolean, iqamah: Boolean, reminders: Boolean, bundledSounds: Boolean = false) {
        if (sharedPrefRepository.soundModeApplied) return
        if (bundledSounds) {
            for (key in listOf("adhanSound", "fajrAdhanSound", "iqamahSound")) {
                sharedPrefRepository.setString(key + "Name", "adhan_salah_8s.mp3")
                sharedPrefRepository.setString(key + "Uri", "adhan_salah_8s.mp3")
            }
            sharedPrefRepository.notificationSoundName = "sound_nightingale_4s.mp3"
            sharedPrefRepository.notificationSoundUri = "sound_nightingale_4s.mp3"
        }
        sharedPrefRepository.playSoundAtAdhan = adhan
        sharedPrefRepository.playSoundAtIqamah = iqamah
        sharedPrefRepository.notificationsEnabled = reminders
        sharedPrefRepository.soundModeApplied = true
        alarmManager.setAdhanIqamahSoundAlarm()
    }

    /** Fetches the selected masjid's timings; with today's among them the wake-up settings open. */
    fun getSalahData(masjidId: String, requestCode: Int) {
        APIManager(this).getSalahData(masjidId, requestCode)
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        val model = (response.body() as SalahRootModel?)?.model
        if (model?.salahTimings != null && model.masjidSettings != null) {
            DataBaseRepository.insertSalahRootModel(sharedPrefRepository, response)
        }
        if (DataBaseRepository.getTodaySalahTiming(sharedPrefRepository.selectedMasjidId) != null) {
            switchFragment(FajrWakeUpSettingsFragment(), activity.getString(R.string.wake_up_title))
        } else {
            Utils.showErrorToast(activity, R.string.salah_data_not_available_for_fajr)
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        Utils.showErrorToast(activity, R.string.salah_data_not_available_for_fajr)
    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {
        Utils.showErrorToast(activity, R.string.salah_data_not_available_for_fajr)
    }

    /** The developer tools open once the PIN is typed; a wrong PIN of full length is marked. */
    fun showPinDialog() {
        val binding = DialogPinBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.etPin.doAfterTextChanged { pin ->
            if (pin.toString() == DEVELOPER_PIN) {
                sharedPrefRepository.developerMode = true
                Utils.setDebuggle(true)
                dialog.dismiss()
                activity.showSettings()
            } else if (pin?.length == DEVELOPER_PIN.length) {
                binding.textInputLayout.error = activity.getString(R.string.invalid_pin_code)
            }
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Lets the user pick a sound file; the open sub-screen gets it in onActivityResult. */
    fun pickSoundFile(requestCode: Int) {
        fragment?.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), requestCode)
    }

    /** Copies a picked sound into the files dir under fileName, where the alarms play it from. */
    fun saveAlarmToneLocally(uri: Uri, fileName: String) {
        try {
            activity.contentResolver.openInputStream(uri)!!.use { input ->
                File(activity.filesDir, fileName).outputStream().use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.showErrorToast(activity, R.string.error_selecting_sound_file)
        }
    }

    // Fajr wake-up: selection 0 is before the Fajr adhan, 1 before the Fajr iqamah, 2 a custom time.

    private val fajrFragment get() = fragment as? FajrWakeUpSettingsFragment

    /** Fills the wake-up choices with today's Fajr adhan and iqamah times. */
    fun populateFajrAlarmSpinner() {
        val fajrFragment = fajrFragment ?: return
        val timing = DataBaseRepository.getTodaySalahTiming(sharedPrefRepository.selectedMasjidId)
        if (timing == null) {
            fajrFragment.enableFajrSelectionPreference(false)
            return
        }
        val customTime = if (sharedPrefRepository.fajrWakeUpAlarmHours.isEmpty()) ""
            else " (${sharedPrefRepository.fajrWakeUpAlarmHours}:${sharedPrefRepository.fajrWakeUpAlarmMins})"
        fajrFragment.populateListPreference(arrayOf(
            activity.getString(R.string.fajr_adhan) + " (${fajrTime(0, timing)})",
            activity.getString(R.string.fajr_iqamah) + " (${fajrTime(1, timing)})",
            activity.getString(R.string.custom_time) + customTime
        ))
        fajrFragment.enableFajrMinsBeforePreference(sharedPrefRepository.fajrWakeUpAlarmSelection != "2")
    }

    private fun fajrTime(selection: Int, timing: SalahTiming): String {
        val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
        if (selection == 2) return "${sharedPrefRepository.fajrWakeUpAlarmHours}:${sharedPrefRepository.fajrWakeUpAlarmMins}"
        if (selection == 0) return TimeUtils.convertToTime(timing.fajr, 0, isDSTEnabled)
        val masjidId = sharedPrefRepository.selectedMasjidId
        return if (DataBaseRepository.getMasjidSettings(masjidId)?.standardIqamahCalculation == true) {
            TimeUtils.convertToTime(timing.iqamahFajr, 0, isDSTEnabled)
        } else {
            TimeUtils.convertToTime(timing.fajr, DataBaseRepository.getIqamahTimingsOffsets(masjidId)?.fajr, isDSTEnabled)
        }
    }

    /**
     * Stores the switch and the minutes the wake-up screen shows, and sets the wake-up alarm (603)
     * that many minutes before the chosen time of today, or cancels it when the switch is off.
     */
    fun handleFajrAlarmSwitch(selection: Int, enabled: Boolean) {
        sharedPrefRepository.isFajrWakeUpAlarmEnabled = enabled
        if (selection != 2) fajrFragment?.getFajrWakeUpAlarmMins()?.toIntOrNull()?.let {
            sharedPrefRepository.fajrWakeUpAlarmMinsBefore = it
        }
        alarmManager.cancelAlarm(603)
        val masjidId = sharedPrefRepository.selectedMasjidId
        val timing = DataBaseRepository.getTodaySalahTiming(masjidId)
        if (!enabled || timing == null) return
        val minsBefore = sharedPrefRepository.fajrWakeUpAlarmMinsBefore
        val time = fajrTime(selection, timing)
        val alarmTime = TimeUtils.getMillis(time, minsBefore)
        sharedPrefRepository.fajrWakeUpAlarmTime = alarmTime.toString()
        alarmManager.setAlarm(alarmTime, 603, minsBefore, time, masjidId)
    }

    /** A custom wake-up time takes the place of the minutes before Fajr. */
    fun openTimePicker() {
        val now = Calendar.getInstance()
        TimePickerDialog(activity, { _, hour, minute ->
            sharedPrefRepository.fajrWakeUpAlarmHours = hour.toString()
            sharedPrefRepository.fajrWakeUpAlarmMins = "%02d".format(minute)
            sharedPrefRepository.fajrWakeUpAlarmSelection = "2"
            sharedPrefRepository.fajrWakeUpAlarmMinsBefore = 0
            populateFajrAlarmSpinner()
            handleFajrAlarmSwitch(2, sharedPrefRepository.isFajrWakeUpAlarmEnabled)
            wakeUpAlarmUpdated = true
        }, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true).show()
    }

    fun testFajrAlarm() {
        activity.startActivity(Intent(activity, WakeUpActivity::class.java))
    }
}
