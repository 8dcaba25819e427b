package com.ixvelia.mymasjid.helpers.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixvelia.mymasjid.R

object PermissionUtil {
    const val REQUEST_CODE_NOTIFICATIONS = 1001

    /**
     * Asks for the notification permission (needed from Android 13) unless it is granted. When the
     * system says an explanation is due, the rationale is shown first and OK asks.
     */
    fun startNotificationPermissionRequestFlow(activity: Activity, @StringRes rationale: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return
        val request = {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_NOTIFICATIONS)
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(R.string.ok) { _, _ -> request() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            request()
        }
    }
}
