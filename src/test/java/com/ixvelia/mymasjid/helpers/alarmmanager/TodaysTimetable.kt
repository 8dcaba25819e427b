package com.ixvelia.mymasjid.helpers.alarmmanager

import android.app.AlarmManager
import android.app.PendingIntent
import com.google.gson.Gson
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** Makes the default time zone one where it is now the given hour (0 to 23) of the day. */
fun zoneWhereItIsNow(hour: Int) {
    val offset = Math.floorMod(hour + 12 - Instant.now().atZone(ZoneOffset.UTC).hour, 24) - 12
    TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(offset)))
}

/** Stores today's timetable of masjid G-1, as the server's salah data would. */
fun storeTodaysTimetable(prefs: SharedPrefRepository, showJumahTime: Boolean = false) {
    val today = Calendar.getInstance()
    val json = """{"hasError":false,"message":"","model":{"masjidDetails":{"guidId":"G-1"},
        "salahTimings":[{"day":${today[Calendar.DAY_OF_MONTH]},"month":${today[Calendar.MONTH] + 1},"fajr":"04:30",
        "shouruq":"06:40","zuhr":"12:30","asr":"15:45","maghrib":"18:20","isha":"19:50","iqamahFajr":"04:50",
        "iqamahZuhr":"13:00","iqamahAsr":"16:00","iqamahMaghrib":"18:25","iqamahIsha":"20:05"}],
        "iqamahTimings":{"fajr":20,"zuhr":30,"asr":15,"maghrib":5,"isha":15,"jumah":30},
        "masjidSettings":{"showJumahTime":$showJumahTime,"standardIqamahCalculation":true,"jumahTime":"13:15"},
        "lastUpdatedAt":"2026-01-05T10:20:30"}}"""
    DataBaseRepository.insertSalahRootModel(prefs, Response.success(Gson().fromJson(json, SalahRootModel::class.java)))
}

/** The time of day "H:mm" today, or that many days later, in milliseconds. */
fun at(time: String, dayOffset: Int = 0) = Calendar.getInstance().apply {
    add(Calendar.DATE, dayOffset)
    set(Calendar.HOUR_OF_DAY, time.substringBefore(":").toInt())
    set(Calendar.MINUTE, time.substringAfter(":").toInt())
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** The scheduled alarms by alarm type, each with its time (to the second) and what it will broadcast. */
fun scheduledAlarms(): Map<Int, Pair<Long, PendingIntent>> {
    val alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)
    return shadowOf(alarmManager).scheduledAlarms.associate {
        shadowOf(it.operation).savedIntent.getIntExtra("alarmType", -1) to (it.triggerAtTime / 1000 * 1000 to it.operation!!)
    }
}
