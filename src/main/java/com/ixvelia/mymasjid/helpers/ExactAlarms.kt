package com.ixvelia.mymasjid.helpers

import android.app.AlarmManager
import android.os.Build

/**
 * From Android 12 exact alarms need the user's permission; before that they are always allowed.
 */
fun AlarmManager.exactAlarmsAllowed(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S || canScheduleExactAlarms()

@JvmName("exactAlarmsAllowedFor")
fun exactAlarmsAllowed(alarmManager: AlarmManager): Boolean = alarmManager.exactAlarmsAllowed()
