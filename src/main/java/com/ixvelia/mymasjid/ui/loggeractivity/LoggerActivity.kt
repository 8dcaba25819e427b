package com.ixvelia.mymasjid.ui.loggeractivity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityLoggerBinding
import com.ixvelia.mymasjid.helpers.log.LogUtils
import java.io.File

/** Shows the app's diagnostic log, the lines LogUtils wrote, newest at the bottom. */
class LoggerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoggerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logger)
        // No job of the app adds data from here.
        binding.btnAddDummyData.visibility = View.GONE
        val log = File(filesDir, LogUtils.FILE_NAME)
        binding.tvLogger.text = if (log.exists()) log.readText() else ""
        binding.svLog.post { binding.svLog.fullScroll(View.FOCUS_DOWN) }
    }
}
