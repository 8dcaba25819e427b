/*
 * Shows a line chart of values read from a CSV file in the app's external files directory.
 * readCsvData builds an ordered label-to-value map that the chart draws in file order, and the
 * root view is padded by the system-bar insets.
 */
package com.ixvelia.mymasjid

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.db.williamchart.view.LineChartView
import java.io.File
import java.io.FileReader

class logGraphView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_log_graph_view)
        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // size.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val lineChart = findViewById<LineChartView>(R.id.lineChart)

        lineChart.show(readCsvData())

    }

    /**
     * Returns an empty map when the file is missing; a line "10:00,512" becomes "10:00" mapped to
     * 512.0, and a repeated label overwrites the value but keeps its first position.
     */
    private fun readCsvData(): LinkedHashMap<String, Float> {
        val entries = linkedMapOf<String, Float>()
        val file = File(getExternalFilesDir(null), "Documents/memory_logs.csv")
        if (file.exists()) {
            // skip the header line
            val lines = FileReader(file).readLines().drop(1)
            lines.forEachIndexed { index, line ->
                Log.d("WebViewMemory", "Line $index: $line")
                val parts = line.split(",")
                entries[parts[0]] = parts[1].toInt().toFloat()
            }
        }
        return entries
    }

}
