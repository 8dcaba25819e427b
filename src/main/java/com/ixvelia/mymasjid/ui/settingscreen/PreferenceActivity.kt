package com.ixvelia.mymasjid.ui.settingscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityPreferenceBinding
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.loggeractivity.LoggerActivity
import com.ixvelia.mymasjid.ui.settingscreen.remindersettings.RemindersSettingFragment

/**
 * The settings screen, opened from the drawer, the TV menu and the reminders screen. The settings
 * list and each sub-screen it opens take turns in content_frame; in developer mode the debug strip
 * below them shows the DST flag and opens the log.
 */
class PreferenceActivity : AppCompatActivity() {

    // Made with the activity, before the fragments restored in onCreate ask for it.
    val presenter = PreferenceActivityPresenter(this)
    private lateinit var binding: ActivityPreferenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preference)
        binding.includeDebugFunctions.presenter = presenter
        binding.includeDebugFunctions.btnLogs.setOnClickListener {
            startActivity(Intent(this, LoggerActivity::class.java))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back from a sub-screen to the list gives the list's title again. The sub-screens set the
        // toolbar's title themselves, after which the activity's title no longer reaches it.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) supportActionBar?.setTitle(R.string.label_settings)
        }
        if (savedInstanceState == null) {
            showSettings()
            // The reminders screen sends the user straight to the reminder settings.
            if (intent.getBooleanExtra("reminderSettings", false)) {
                presenter.switchFragment(RemindersSettingFragment(), getString(R.string.label_settings))
            }
        } else {
            val sharedPrefRepository = SharedPrefRepository(this)
            binding.includeDebugFunctions.root.isVisible = sharedPrefRepository.developerMode
            binding.includeDebugFunctions.tvDst.text = "DST: " + sharedPrefRepository.getIsDSTEnabled()
        }
    }

    /** Shows the settings list, and the debug strip when developer mode is on. */
    fun showSettings() {
        val sharedPrefRepository = SharedPrefRepository(this)
        binding.includeDebugFunctions.root.isVisible = sharedPrefRepository.developerMode
        binding.includeDebugFunctions.tvDst.text = "DST: " + sharedPrefRepository.getIsDSTEnabled()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, MyPreferenceFragment().apply { setPresenter(presenter) })
            .commitNow()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
