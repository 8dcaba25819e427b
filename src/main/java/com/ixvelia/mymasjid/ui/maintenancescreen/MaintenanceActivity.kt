package com.ixvelia.mymasjid.ui.maintenancescreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvelia.mymasjid.R

/**
 * Shown instead of the app while Remote Config says the service is under maintenance.
 */
class MaintenanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
    }
}
