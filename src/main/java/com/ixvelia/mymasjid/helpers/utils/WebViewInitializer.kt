/*
 * On Android P and later, init sets a WebView data-directory suffix whenever it runs outside the
 * main process; this must happen before that process creates any WebView.
 */
package com.ixvelia.mymasjid.helpers.utils

import android.app.Application
import android.os.Build
import android.webkit.WebView

// Gives each secondary process its own WebView data directory
object WebViewInitializer {
    fun init(application: Application) {
            val dirSuffix: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A null process name falls back to the package name, so that case is treated as
                // the main process and gets no suffix.
                val processName = getProcessName() ?: application.packageName
                dirSuffix = processName
                if (processName != application.packageName)
                    WebView.setDataDirectorySuffix(dirSuffix)
            }
    }

    /**
     * Uses Application.getProcessName on P and later, otherwise a reflective ActivityThread call;
     * any failure returns null.
     */
    private fun getProcessName(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Application.getProcessName()
            else {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null) as? String
            }
        } catch (ignored: Exception) {
            null
        }
    }
}
