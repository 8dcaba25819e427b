package com.ixvelia.mymasjid.helpers.alarmmanager

/**
 * The alarm type ranges MyAlarmManager schedules: 0-11 reminders, 101-111 adhan sounds, 201-206
 * iqamah sounds, 301-306 silent end and 307-312 silent start, 401-406 pre-iqamah and 501-506
 * pre-adhan sounds.
 */
object AlarmTypes {
    // Zuhr's reminders, adhan, iqamah, silent end / start and pre-iqamah / pre-adhan sound.
    private val zuhrAlarmTypes = setOf(2, 3, 103, 202, 302, 308, 402, 502)

    fun isReminderAlarm(alarmType: Int) = alarmType in 0..11

    fun isAdhanSound(alarmType: Int) = alarmType in 101..111

    fun isIqamahSound(alarmType: Int) = alarmType in 201..206

    fun isAdhanAndIqamahSound(alarmType: Int) = isAdhanSound(alarmType) || isIqamahSound(alarmType)

    fun isSilentEndTimeAlarmType(alarmType: Int) = alarmType in 301..306

    fun isSilentStartTimeAlarmType(alarmType: Int) = alarmType in 307..312

    fun isPreIqamahSounds(alarmType: Int) = alarmType in 401..406 || alarmType in 501..506

    fun isZuhrAlarmType(alarmType: Int) = alarmType in zuhrAlarmTypes
}
