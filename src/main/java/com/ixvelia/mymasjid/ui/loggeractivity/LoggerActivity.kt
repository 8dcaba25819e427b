/*
 * Reads the whole LogUtils.FILE_NAME file from filesDir into a text view and scrolls to its end.
 * The menu either deletes the file and empties the view, or sends the shown text through a chooser
 * of ACTION_SEND apps.
 */
package com.ixvelia.mymasjid.ui.loggeractivity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityLoggerBinding
import com.ixvelia.mymasjid.helpers.log.LogUtils
import java.io.File

/** Shows the app's diagnostic log, the lines LogUtils wrote, newest at the bottom; its menu clears or e-mails it. */
class LoggerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoggerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logger)
        // No job of the app adds data from here.
        binding.btnAddDummyData.visibility = View.GONE
        val log = File(filesDir, LogUtils.FILE_NAME)
        // A missing file shows an empty view. An existing file is read whole, at once, on the main
        // thread.
        binding.tvLogger.text = if (log.exists()) log.readText() else ""
        // Posted so that the scroll runs after layout, when the text's full height is known.
        binding.svLog.post { binding.svLog.fullScroll(View.FOCUS_DOWN) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logger_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // If the file is already gone, delete returns false and only the view is emptied.
                File(filesDir, LogUtils.FILE_NAME).delete()
                binding.tvLogger.text = ""
            }
            // The text sent is what the view shows, so after a clear the message body is empty.
            R.id.action_email -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.logger_activity_title))
                .putExtra(Intent.EXTRA_TEXT, binding.tvLogger.text.toString()), getString(R.string.send_email)))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
