package com.ixvelia.mymasjid.ui.settingscreen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs

/**
 * What the sound, reminder and silent settings screens share: sound preferences that open the
 * sound selection dialog (or a file picker, whose file is copied to the files dir), a volume
 * preference, test buttons that play an alarm type's sound, and [onSettingsChanged], called after
 * any of the settings is stored, where a screen reschedules its alarms.
 */
abstract class SubSettingsFragment(private val preferencesResId: Int) : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /** A sound preference: where its file is stored, its default, the picker's request code and
     *  the files-dir name a picked file is copied to. */
    class Sound(val uriKey: String, val defaultSound: String, val requestCode: Int, val localFile: String)

    protected var presenter: PreferenceActivityPresenter? = null
    protected lateinit var sharedPrefRepository: SharedPrefRepository

    // Keyed by the preference that holds the sound's name.
    protected open val sounds = mapOf<String, Sound>()
    protected open val volumeKey: String? = null
    // Keyed by the string that is the test preference's key: the alarm type whose sound it plays.
    protected open val tests = mapOf<Int, Int>()

    abstract fun onSettingsChanged()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferencesResId, rootKey)
        presenter = (activity as PreferenceActivity).presenter
        sharedPrefRepository = SharedPrefRepository(requireContext())
        for ((key, sound) in sounds) {
            findPreference<Preference>(key)?.apply {
                summary = soundLabel(sharedPrefRepository.getString(key, sound.defaultSound))
                setOnPreferenceClickListener {
                    Dialogs.showSoundSelectionDialog(requireActivity(), key, sound.uriKey, sound.defaultSound,
                        sharedPrefRepository, presenter, it, true, sound.requestCode, null).show()
                    true
                }
            }
        }
        volumeKey?.let { key ->
            findPreference<Preference>(key)?.apply {
                summary = sharedPrefRepository.getInteger(key, 5).toString()
                setOnPreferenceClickListener {
                    val max = (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    showSeekBarDialog(R.layout.dialog_volume_seekbar, it, max, 5)
                    true
                }
            }
        }
        for ((key, alarmType) in tests) {
            findPreference<Preference>(getString(key))?.setOnPreferenceClickListener {
                MediaPlaybackHelper.playMedia(requireContext(), alarmType, alarmType > 400, sharedPrefRepository)
                true
            }
        }
    }

    // A bundled sound shows its name from reminder_sound_types, a picked file its file name.
    private fun soundLabel(sound: String): String {
        val index = resources.getStringArray(R.array.reminder_sound_types_values).indexOf(sound.removeSuffix(".mp3"))
        return if (index < 0) sound else resources.getStringArray(R.array.reminder_sound_types)[index]
    }

    /** A seek bar from 0 to max for the preference's whole number; OK stores it. */
    protected fun showSeekBarDialog(layout: Int, preference: Preference, max: Int, defaultValue: Int) {
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        dialog.setContentView(layout)
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar)
        val progress = dialog.findViewById<TextView>(R.id.tv_progress)
        dialog.findViewById<TextView>(R.id.tv_title).text = preference.title
        dialog.findViewById<TextView>(R.id.tv_max_value).text = max.toString()
        seekBar.max = max
        seekBar.progress = sharedPrefRepository.getInteger(preference.key, defaultValue)
        progress.text = seekBar.progress.toString()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                progress.text = value.toString()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialog.findViewById<Button>(R.id.btn_okay).setOnClickListener {
            sharedPrefRepository.setInteger(preference.key, seekBar.progress)
            preference.summary = seekBar.progress.toString()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val (key, sound) = sounds.entries.firstOrNull { it.value.requestCode == requestCode } ?: return
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) {
            val name = Utils.getFileName(requireContext(), uri)
            presenter?.saveAlarmToneLocally(uri, sound.localFile)
            findPreference<Preference>(key)?.summary = name
            sharedPrefRepository.setString(key, name)
            sharedPrefRepository.setString(sound.uriKey, sound.localFile)
        }
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A sound's name is always written just before its uri, so the alarms are set once, on the uri.
        if (key in sounds) return
        onSettingsChanged()
    }
}
