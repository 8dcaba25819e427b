package com.ixvelia.mymasjid.widget.upcomingprayerwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityUpcomingPrayerWidgetConfigBinding
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

/**
 * Opened by the launcher when the upcoming-prayer widget is added (android:configure of its widget
 * info): the dark (0) or light (1) theme.
 */
class UpcomingPrayerWidgetConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without applying does not add the widget.
        setResult(RESULT_CANCELED)
        val binding: ActivityUpcomingPrayerWidgetConfigBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_upcoming_prayer_widget_config)
        binding.btnApplyConfig.setOnClickListener {
            SharedPrefRepository(this).setUpcomingPrayerWidgetConfig(if (binding.rbLightTheme.isChecked) 1 else 0)
            // The launcher sends no update for a widget with a configuration screen.
            Utils.updateMyWidgets(this)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}
