package com.ixvelia.mymasjid.helpers

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the screen on and the device awake while an alarm plays; one lock for the whole app.
 */
object WakeLocker {
    private var wakeLock: PowerManager.WakeLock? = null

    @Suppress("DEPRECATION")
    fun acquire(context: Context) {
        release()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
            "${context.packageName}:WakeLocker"
        ).apply { acquire(10 * 60 * 1000L) }
    }

    fun release() {
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }
}
