package com.ixvelia.mymasjid.ui.settingscreen

import androidx.appcompat.app.AppCompatActivity

/**
 * The settings screen, opened from the drawer, the TV menu and the reminders screen.
 */
class PreferenceActivity : AppCompatActivity()
