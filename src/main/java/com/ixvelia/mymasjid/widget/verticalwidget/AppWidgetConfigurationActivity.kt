package com.ixvelia.mymasjid.widget.verticalwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityAppWidgetConfigurationBinding
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

/**
 * Opened by the launcher when the vertical widget is added (android:configure of its widget info):
 * adhan times only, iqamah times only or both (appWidgetConfig 0, 1, 2), and the Shurouq row.
 */
class AppWidgetConfigurationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without applying does not add the widget.
        setResult(RESULT_CANCELED)
        val binding: ActivityAppWidgetConfigurationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_app_widget_configuration)
        binding.btnApplyConfig.setOnClickListener {
            val sharedPrefRepository = SharedPrefRepository(this)
            sharedPrefRepository.appWidgetConfig = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb_adhan_time -> 0
                R.id.rb_iqamah_time -> 1
                else -> 2
            }
            sharedPrefRepository.widgetShorouqOption = binding.cbShorouq.isChecked
            // The launcher sends no update for a widget with a configuration screen.
            Utils.updateMyWidgets(this)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}
