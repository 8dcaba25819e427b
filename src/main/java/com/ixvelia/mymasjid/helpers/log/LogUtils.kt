package com.ixvelia.mymasjid.helpers.log

import android.content.Context
import android.util.Log
import io.realm.internal.SyncObjectServerFacade
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's diagnostic log: each line is appended, with its time, to [FILE_NAME] in the app's files
 * dir, where the log screen reads it.
 */
object LogUtils {
    const val FILE_NAME = "app_log.txt"

    fun writeLog(context: Context = SyncObjectServerFacade.getApplicationContext(), message: String) {
        Log.d("LogUtils", message)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        try {
            File(context.filesDir, FILE_NAME).appendText("$time $message\n")
        } catch (e: IOException) {
            // A log line that can't be written is dropped; the caller carries on.
            e.printStackTrace()
        }
    }
}
