/*
 * Schedules and cancels the app's prayer alarms through Android's AlarmManager. Each alarm is
 * keyed by an integer alarm type, which is also the PendingIntent request code and the key of a
 * stored AlarmIntentModel record. setAlarm builds an AlarmReceiver broadcast, schedules it exactly
 * and saves its extras and data URI. cancelAlarm reads that record back to rebuild a matching
 * PendingIntent and cancel it. resetAllAlarms is the broad entry point: for the selected masjid it
 * recomputes reminder, wake-up, sound, silent-mode, pre-adhan/iqamah, day-change and 3 am alarms
 * from today's salah timings, iqamah offsets, masjid settings and shared preferences, then
 * refreshes the widgets. Clock-time strings become epoch millis through TimeUtils, with the DST
 * preference either passed along or applied through getDSTTime.
 */
package com.ixvelia.mymasjid.helpers.alarmmanager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.ixvelia.mymasjid.helpers.exactAlarmsAllowed
import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.AlarmIntentModel
import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.util.Calendar
import kotlin.random.Random

/**
 * Keeps no alarm state in memory beyond its two fields. Everything that must survive between calls
 * lives in the database (one AlarmIntentModel per alarm type) or in SharedPrefRepository, so
 * separate instances built from any Context see the same alarms.
 */
class MyAlarmManager(private val context: Context) {

    /**
     * Source of the selected masjid id, the DST flag, the per-reminder enabled flags, times and
     * minute counts, and the silent-mode settings. resetAlarm also writes computed reminder times
     * back through it.
     */
    private val sharedPrefRepository = SharedPrefRepository(context)

    companion object {
        // Minutes handed to TimeUtils.convertToTime in place of the jumah iqamah offset when that
        // stored offset is negative. It only anchors the jumah silent-mode start and end times in
        // setSilentMobileAlarm.
        private const val JUMAH_NO_IQAMAH_OFFSET = 15
        private const val TAG = "MyAlarmManager"
    }

    /**
     * alarmType is used twice: as an intent extra and as the PendingIntent request code. There is
     * therefore at most one pending alarm per type, and a new call with the same type and data
     * replaces the earlier one. The alarm is scheduled and recorded only when alarmTime is not
     * earlier than now and the exactAlarmsAllowed check passes. Otherwise the call does nothing,
     * and no database record is written either.
     */
    fun setAlarm(alarmTime:Long, alarmType:Int, alarmMinsBefore:Int,
                 actualTime:String, masjidId: String){
        try{
            LogUtils.writeLog(context,"${context.javaClass.simpleName} setAlarm> is called")
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val i = Intent(context, AlarmReceiver::class.java)
            i.putExtra("alarmType",alarmType)
            i.putExtra("alarmMinBefore",alarmMinsBefore)
            i.putExtra("actualSalahTime",actualTime)
            i.putExtra("masjidId",masjidId)
            // Intent matching for PendingIntents ignores extras, so this URI is what tells apart
            // two alarms of the same type. It repeats all four extra values. Its exact string is
            // stored with the record so that cancelAlarm can rebuild an intent that compares
            // equal.
            i.data = Uri.parse("alarmType:$alarmType;alarmMinBefore:$alarmMinsBefore;actualSalahTime:$actualTime;masjidId$masjidId")

            LogUtils.writeLog(context,"MyAlarmManager setAlarm> intent data: ${i.data}")
            // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there. On older releases FLAG_CANCEL_CURRENT drops any existing matching
            // PendingIntent before creating a new one. The same choice is repeated in cancelAlarm
            // so both sides build their PendingIntent the same way.
            val flags = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.FLAG_IMMUTABLE
            }else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }

            val pendingIntent = PendingIntent.getBroadcast(context, alarmType, i, flags)
            val currentTime = Calendar.getInstance().timeInMillis
            // Example: a reminder worked out for 05:00 while this runs at 07:00 gives an alarmTime
            // below currentTime. It is silently skipped, and no record is kept for cancelAlarm to
            // find.
            if (alarmTime >= currentTime && am.exactAlarmsAllowed()) {
                // RTC_WAKEUP uses wall-clock millis and wakes the device. The alarm fires once, so
                // another alarm for the same type exists only after one of the scheduling methods
                // here runs again.
                am.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
                LogUtils.writeLog(context,"setAlarm >> alarmType: $alarmType alarmMinBefore: $alarmMinsBefore " +
                        "actualSalahTime: $actualTime")
                // The record is what cancelAlarm relies on. insertOrUpdateAlarm keys it by
                // alarmType, so rescheduling a type overwrites its previous record instead of
                // adding a second one.
                val alarmIntentModel = AlarmIntentModel()
                alarmIntentModel.alarmType = alarmType
                alarmIntentModel.actualSalahTime = actualTime
                alarmIntentModel.alarmMinsBefore = alarmMinsBefore
                alarmIntentModel.data = i.data.toString()
                alarmIntentModel.masjidId = masjidId
                // The result is only logged. A failed insert leaves the alarm scheduled, but
                // cancelAlarm cannot find it.
                val result = DataBaseRepository.insertOrUpdateAlarm(alarmIntentModel)
                if (result) Utils.Log("alarmIntentModel", "updated successfully")
                else Utils.Log("alarmIntentModel", "updated FAILED")
            }
        }catch (e:Exception){
            // Every exception is swallowed after being printed and reported to Firebase under
            // ALARM_SET, with the selected masjid id. Callers carry on as if the alarm had been
            // set.
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.ALARM_SET,
                e,
                sharedPrefRepository.selectedMasjidId
            )
        }
    }

    /**
     * id must be the alarmType that setAlarm used. Only alarms that have a stored record can be
     * cancelled. Without one the method does nothing at all, so calling it for an unused id is
     * harmless. Errors are reported under ALARM_CANCEL and swallowed.
     */
    fun cancelAlarm(id:Int){
        try{
            val alarmIntentModel = DataBaseRepository.getAlarm(id)
            if (alarmIntentModel != null){
                val i = Intent(context, AlarmReceiver::class.java)
                i.putExtra("alarmType",alarmIntentModel.alarmType)
                i.putExtra("alarmMinBefore", alarmIntentModel.alarmMinsBefore)
                i.putExtra("actualSalahTime", alarmIntentModel.actualSalahTime)
                i.putExtra("masjidId",alarmIntentModel.masjidId)
                // Restoring the saved URI string makes this intent filter-equal to the one
                // scheduled: same AlarmReceiver component, same data. The extras are repeated for
                // completeness only.
                i.data = Uri.parse(alarmIntentModel.data)
                val flags = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    PendingIntent.FLAG_IMMUTABLE
                }else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }

                // The request code must equal the one used in setAlarm, which is why the record's
                // key id is passed here.
                val pendingIntent = PendingIntent.getBroadcast(context, id, i, flags)
                if (pendingIntent != null) {
                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // AlarmManager.cancel removes any pending alarm for a matching PendingIntent.
                    // Cancelling the PendingIntent itself then invalidates it, so the next
                    // getBroadcast for this id starts fresh.
                    am.cancel(pendingIntent)
                    pendingIntent.cancel()
                    Utils.Log(
                        "MyAlarmManager",
                        ("cancelAlarm >> alarmType: $id"))
                    LogUtils.writeLog(context,"MyAlarmManager cancelAlarm >> alarmType: $id")
                }

                // The record is dropped whenever it was found. A second cancelAlarm for the same
                // id therefore finds nothing and returns at once.
                DataBaseRepository.removeAlarm(id)
            }

        }catch (e:Exception){
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.ALARM_CANCEL,
                e,
                sharedPrefRepository.selectedMasjidId
            )
        }
    }

    /**
     * Does nothing until the database is flagged as initialized and a masjid is selected.
     * Otherwise it runs every resetAlarm call, then the five scheduling helpers, then updates the
     * widgets. Each helper cancels its own id range before setting new alarms, so calling this
     * repeatedly does not pile up duplicates.
     */
    fun resetAllAlarms() {
        LogUtils.writeLog(context,"MyAlarmManager resetAllAlarms >> is called")
        if (!sharedPrefRepository.isDbInitialized) return

        val masjidId = sharedPrefRepository.selectedMasjidId
        if (masjidId.isNotEmpty()) {
            // Each call names the alarm type and the three preference keys for it: the enabled
            // flag, the stored reminder time and the minutes-before count. Even types 0 to 8 are
            // adhan reminders, odd types 1 to 9 are iqamah reminders, 10 and 11 are jummah, and
            // 603 is the fajr wake-up alarm.
            resetAlarm(
                0,
                "fajrAlarmSet",
                "fajrAdhanReminder",
                "fajrAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                1,
                "fajrIqamahAlarmSet",
                "fajrIqamahReminder",
                "fajrIqamahReminderMins",
                masjidId
            )
            resetAlarm(
                2,
                "zuhrAlarmSet",
                "zuhrAdhanReminder",
                "zuhrAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                3,
                "zuhrIqamahAlarmSet",
                "zuhrIqamahReminder",
                "zuhrIqamahReminderMins",
                masjidId
            )
            resetAlarm(
                4,
                "asrAlarmSet",
                "asrAdhanReminder",
                "asrAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                5,
                "asrIqamahAlarmSet",
                "asrIqamahReminder",
                "asrIqamahReminderMins",
                masjidId
            )
            resetAlarm(
                6,
                "maghribAlarmSet",
                "maghribAdhanReminder",
                "maghribAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                7,
                "maghribIqamahAlarmSet",
                "maghribIqamahReminder",
                "maghribIqamahReminderMins",
                masjidId
            )
            resetAlarm(
                8,
                "ishaAlarmSet",
                "ishaAdhanReminder",
                "ishaAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                9,
                "ishaIqamahAlarmSet",
                "ishaIqamahReminder",
                "ishaIqamahReminderMins",
                masjidId
            )
            resetAlarm(
                10,
                "jummahAlarmSet",
                "jummahAdhanReminder",
                "jummahAdhanReminderMins",
                masjidId
            )
            resetAlarm(
                11,
                "jummahIqamahAlarmSet",
                "jummahIqamahReminder",
                "jummahIqamahReminderMins",
                masjidId
            )
            // The wake-up alarm follows the same flag, time and minutes key pattern. Its time key
            // ends up holding an epoch-millis string, written back by resetAlarm.
            resetAlarm(
                603,
                "fajrWakeUpAlarmEnabled",
                "fajrWakeUpAlarmTime",
                "fajrWakeUpAlarmMinsBefore",
                masjidId
            )


            // Fixed ids per helper: the day-change alarm is 601, the sound alarms fall in 101 to
            // 206, silent mode in 301 to 312, pre-adhan/iqamah in 401 to 506, and the 3 am alarm
            // is 604. None of them overlap the 0 to 11 and 603 ids reset above.
            setDayChangeAlarm()
            setAdhanIqamahSoundAlarm()
            setSilentMobileAlarm()
            setPreAdhanIqamahAlarm()
            setThreeAmAlarm()


            //updating the widget after resetting the alarms
            Utils.updateMyWidgets(context)
        }
    }

    /**
     * Reschedules one reminder type from its three preference keys. A disabled reminder is neither
     * cancelled nor rescheduled. An enabled one is cancelled first. If its stored time is present,
     * the actual alarm moment is recomputed from today's timings. Once a time is found and the
     * minutes-before value is not negative, the alarm is set; otherwise the reminder's preferences
     * are cleared and it is switched off.
     */
    private fun resetAlarm(alarmType:Int, alarmSetVariable:String, alarmReminderTime:String, alramMinsBefore:String, masjidId:String){
        //iqamah reminders are switched on by default until 6 default reminder sets have been counted
        val defaultReminderSetsCount = sharedPrefRepository.defaultReminderSetsCount
        // Only iqamah keys are forced on. Adhan, jummah-adhan and wake-up reminders stay off
        // unless the user enabled them.
        if(defaultReminderSetsCount < 6 && alarmSetVariable.contains("Iqamah")){
            sharedPrefRepository.setBoolean(alarmSetVariable, true)
        }
        if (sharedPrefRepository.getBoolean(alarmSetVariable, false)){
            // Clears both the old alarm and its database record, so a reminder whose recomputed
            // time lands in the past is left with nothing scheduled.
            cancelAlarm(alarmType) // cancel existing alarms
            var alarmNewTime = ""
            // -1 means no minutes-before value is known. If it is still negative at the check
            // below, the reminder is cleared and disabled instead of scheduled.
            var alarmMinsBeforeTime = -1
            var customTime = ""
            // Once six defaults are counted, the stored time and minutes are used as saved. A
            // missing minutes value reads as 0, meaning exactly at the computed time.
            if(defaultReminderSetsCount >= 6){
                alarmNewTime = sharedPrefRepository.getString(alarmReminderTime, "")
                alarmMinsBeforeTime = sharedPrefRepository.getInteger(alramMinsBefore, 0)

            }else {
                //default reminders
                if(alarmReminderTime.contains("Iqamah")){
                    val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId)
                    val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
                    Log.d("MyAlarmManager 352", "standardCalMethod >> $standardCalMethod")
                    val iqamahTimingOffset = DataBaseRepository.getIqamahTimingsOffsets(masjidId)
                    val salahTiming = DataBaseRepository.getTodaySalahTiming(masjidId)
                    // Without today's timings or offsets, nothing is stored and the count is not
                    // raised. alarmNewTime stays empty, so this reminder is skipped and tried
                    // again on a later pass.
                    if(salahTiming != null && iqamahTimingOffset != null){
                        val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
                        // This millis string serves only as the non-empty marker tested below. The
                        // scheduled time is recomputed further down from today's timings, not
                        // taken from this value.
                        alarmNewTime = getIqamahTime(standardCalMethod,alarmType, salahTiming,iqamahTimingOffset, isDSTEnabled)
                        sharedPrefRepository.setString(alarmReminderTime, alarmNewTime)
                        // The default reminder fires 15 minutes-before, matching the 15 that
                        // getIqamahTime already passes to getMillis. The value is read back a few
                        // lines down as alarmMinsBeforeTime.
                        sharedPrefRepository.setInteger(alramMinsBefore, 15)
                        // Raised even when getIqamahTime returned an empty string for jumah
                        // because no settings were stored. That still counts as one of the six.
                        sharedPrefRepository.defaultReminderSetsCount = defaultReminderSetsCount + 1
                    }
                }else{
                    alarmNewTime = sharedPrefRepository.getString(alarmReminderTime, "")
                }
                alarmMinsBeforeTime = sharedPrefRepository.getInteger(alramMinsBefore, -1)
            }
            // An empty stored time means no reminder to schedule. Nothing is cleared in that case,
            // and the flag stays as it is.
            if (alarmNewTime.isNotEmpty()){
                var newTime = ""
                val selectedMasjidId = sharedPrefRepository.selectedMasjidId
                // Timings come from the selected masjid. resetAllAlarms passes that same id as
                // masjidId, so both ids match on that path.
                val todaySalahTiming = DataBaseRepository.getTodaySalahTiming(selectedMasjidId)
                val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
                if(todaySalahTiming != null){
                    // Adhan types and the wake-up type 603 take the plain prayer clock time,
                    // shifted by getDSTTime when DST is on. Wake-up shares fajr with type 0. Any
                    // other type leaves newTime empty here.
                    if (isDSTEnabled) {
                        when(alarmType){
                            0 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.fajr)
                            2 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.zuhr)
                            4 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.asr)
                            6 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.maghrib)
                            8 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.isha)
                            603 -> newTime = TimeUtils.getDSTTime(todaySalahTiming.fajr)
                        }
                    }else{
                        when(alarmType){
                            0 -> newTime = todaySalahTiming.fajr
                            2 -> newTime = todaySalahTiming.zuhr
                            4 -> newTime = todaySalahTiming.asr
                            6 -> newTime = todaySalahTiming.maghrib
                            8 -> newTime = todaySalahTiming.isha
                            603 -> newTime = todaySalahTiming.fajr
                        }
                    }


                    // The iqamah types need the offsets row. If it is missing, odd types and type
                    // 10 keep an empty newTime, which leads to the reminder being cleared and
                    // switched off below.
                    val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId)
                    val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
                    val iqamahTimingsOffset = DataBaseRepository.getIqamahTimingsOffsets(selectedMasjidId)
                    if(iqamahTimingsOffset != null){
                        when(alarmType){
                            // With standardIqamahCalculation the masjid's published iqamah time is
                            // used with offset 0. Otherwise the prayer time and the per-prayer
                            // offset minutes are both passed to convertToTime with the DST flag.
                            // The same pattern repeats for each of the five daily prayers.
                            1 -> if (standardCalMethod){
                                newTime = TimeUtils.convertToTime(todaySalahTiming.iqamahFajr, 0,isDSTEnabled)
                            }else{
                                newTime = TimeUtils.convertToTime(todaySalahTiming.fajr, iqamahTimingsOffset.fajr, isDSTEnabled)
                            }
                            3 -> if (standardCalMethod){
                                newTime = TimeUtils.convertToTime(todaySalahTiming.iqamahZuhr,0, isDSTEnabled)
                            }else{
                                newTime = TimeUtils.convertToTime(todaySalahTiming.zuhr, iqamahTimingsOffset.zuhr, isDSTEnabled)
                            }
                            5 -> if (standardCalMethod){
                                newTime = TimeUtils.convertToTime(todaySalahTiming.iqamahAsr,0, isDSTEnabled)
                            }else{
                                newTime = TimeUtils.convertToTime(todaySalahTiming.asr, iqamahTimingsOffset.asr, isDSTEnabled)
                            }
                            7 -> if (standardCalMethod){
                                newTime = TimeUtils.convertToTime(todaySalahTiming.iqamahMaghrib,0, isDSTEnabled)
                            }else{
                                newTime = TimeUtils.convertToTime(todaySalahTiming.maghrib, iqamahTimingsOffset.maghrib, isDSTEnabled)
                            }
                            9 -> if (standardCalMethod){
                                newTime = TimeUtils.convertToTime(todaySalahTiming.iqamahIsha,0, isDSTEnabled)
                            }else{
                                newTime = TimeUtils.convertToTime(todaySalahTiming.isha, iqamahTimingsOffset.isha, isDSTEnabled)
                            }
                            // The jummah adhan reminder exists only when the settings show a jumah
                            // time. Its time is either today's zuhr or the configured jumahTime,
                            // DST-shifted when enabled. Although no offset is used, it still sits
                            // inside the offsets-present block.
                            10 -> {
                                if (masjidSettings?.showJumahTime == true){
                                    val jumahTimeEqualsZuhrTime = masjidSettings.jummahTimeEqualsZuhrTime
                                    newTime = if (isDSTEnabled) {
                                        if (jumahTimeEqualsZuhrTime){
                                            TimeUtils.getDSTTime(todaySalahTiming.zuhr)
                                        }
                                        else TimeUtils.getDSTTime(masjidSettings.jumahTime)
                                    }else{
                                        if (jumahTimeEqualsZuhrTime) todaySalahTiming.zuhr
                                        else masjidSettings.jumahTime
                                    }
                                }
                            }
                            11 -> {
                                if (masjidSettings?.showJumahTime == true){
                                    val jumahTimeEqualsZuhrTime = masjidSettings.jummahTimeEqualsZuhrTime
                                    val tempNewTime = if (isDSTEnabled) {
                                        if (jumahTimeEqualsZuhrTime){
                                            TimeUtils.getDSTTime(todaySalahTiming.zuhr)
                                        }
                                        else TimeUtils.getDSTTime(masjidSettings.jumahTime)
                                    }else{
                                        if (jumahTimeEqualsZuhrTime) todaySalahTiming.zuhr
                                        else masjidSettings.jumahTime
                                    }
                                    // DST was applied while choosing tempNewTime, so false is
                                    // passed here to apply the jumah offset without a second DST
                                    // shift.
                                    newTime = TimeUtils.convertToTime(tempNewTime, iqamahTimingsOffset.jumah, false)
                                }
                            }
                        }
                    }
                }
                // A negative minutes value can only remain on the default path, where the stored
                // minutes key was absent (read with default -1).
                if (alarmMinsBeforeTime >= 0) {
                    if (newTime.isNotEmpty()) {
                        // Worked example: newTime "05:10" with alarmMinsBeforeTime 15 gives the
                        // millis getMillis returns for that clock time and count. The same call
                        // serves every type except a custom wake-up time.
                        val newAlarmTime = TimeUtils.getMillis(newTime, alarmMinsBeforeTime)
                        // Selection 2 means a user-chosen hour and minute instead of a time
                        // relative to fajr. In both branches the actualTime extra is today's fajr
                        // time, and the time key is overwritten with the scheduled millis.
                        if(alarmType == 603){
                            LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting fajrWakeUpAlarm")
                            val fajrWakeUpAlarmSelection = sharedPrefRepository.fajrWakeUpAlarmSelection.toInt()

                            if (fajrWakeUpAlarmSelection == 2){
                                LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting custom fajrWakeUpAlarm ")
                                val hours = sharedPrefRepository.fajrWakeUpAlarmHours
                                val mins = sharedPrefRepository.fajrWakeUpAlarmMins
                                // Example: hours "4" and mins "30" give "4:30", or "5:30" when DST
                                // is on, because one is added to the stored hour. If either value
                                // is empty, customTime keeps its empty initial value.
                                if (!hours.equals("", true) && !mins.equals("", true)){
                                    customTime = if (sharedPrefRepository.getIsDSTEnabled()){
                                        LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> fakrwakupalarm custom dst is detected")
                                        "${hours.toInt() + 1}:$mins"
                                    }else{
                                        "${hours}:$mins"
                                    }
                                    LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting fajrWakeUpAlarm customTime: $customTime")
                                }

                                val millis = TimeUtils.getMillis(customTime, alarmMinsBeforeTime)
                                setAlarm(millis, alarmType,alarmMinsBeforeTime,newTime,masjidId)
                                sharedPrefRepository.setString(alarmReminderTime, millis.toString())
                            }else{
                                LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting fajrWakeUpAlarm ")
                                LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting fajrWakeUpAlarm time: $newAlarmTime")
                                setAlarm(newAlarmTime, alarmType,alarmMinsBeforeTime,newTime,masjidId)
                                sharedPrefRepository.setString(alarmReminderTime, newAlarmTime.toString())
                            }

                        }
                        else {
                            LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> resetting alarm newAlarmTime:$newAlarmTime, alarmType:$alarmType" +
                                    ", alarmMinsBefore:$alarmMinsBeforeTime, newTime:$newTime, masjidId: $masjidId")
                            setAlarm(newAlarmTime, alarmType,alarmMinsBeforeTime,newTime,masjidId)
                            // The millis string replaces the stored time even when setAlarm
                            // skipped a time already in the past. The next pass only needs it to
                            // be non-empty.
                            sharedPrefRepository.setString(alarmReminderTime, newAlarmTime.toString())
                        }
                    }else{
                        // This branch and the one below share the same reset: empty time, zero
                        // minutes, flag off. The reminder stays disabled until something sets
                        // these keys again.
                        LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> new Time length is less than 0 ")
                        //reset reminder time and mins before
                        sharedPrefRepository.setString(alarmReminderTime, "")
                        sharedPrefRepository.setInteger(alramMinsBefore, 0)
                        sharedPrefRepository.setBoolean(alarmSetVariable, false)
                    }
                }else{
                    LogUtils.writeLog(context,"MyAlarmManager resetAlarm >> new Time length is less than 0 ")
                    //reset reminder time and mins before
                    sharedPrefRepository.setString(alarmReminderTime, "")
                    sharedPrefRepository.setInteger(alramMinsBefore, 0)
                    sharedPrefRepository.setBoolean(alarmSetVariable, false)
                }

            }
        }
    }

    /**
     * Returns the default iqamah reminder moment as a decimal millis string. The value is
     * getMillis of the iqamah clock time with 15, either from the published iqamah time (standard
     * method) or from prayer time plus offset. Only odd types 1 to 9 and 11 are mapped. Other
     * types fall to empty values, and the string then depends on what TimeUtils does with them.
     */
    fun getIqamahTime(standardCalMethod: Boolean, iqamahType: Int, salahTiming: SalahTiming, iqamahTimings: IqamahTimings, isDSTEnabled: Boolean) : String{
        val prayerTime: String
        val iqamahTime: String
        val iqamahOffset: Int
        when(iqamahType){
            1 -> {
                prayerTime = salahTiming.fajr
                iqamahTime = salahTiming.iqamahFajr
                iqamahOffset = iqamahTimings.fajr
            }
            3 -> {
                prayerTime = salahTiming.zuhr

                iqamahTime = salahTiming.iqamahZuhr
                iqamahOffset = iqamahTimings.zuhr
            }
            5 -> {
                prayerTime = salahTiming.asr

                iqamahTime = salahTiming.iqamahAsr
                iqamahOffset = iqamahTimings.asr
            }
            7 -> {
                prayerTime = salahTiming.maghrib

                iqamahTime = salahTiming.iqamahMaghrib
                iqamahOffset = iqamahTimings.maghrib
            }
            9 -> {
                prayerTime = salahTiming.isha
                iqamahTime = salahTiming.iqamahIsha
                iqamahOffset = iqamahTimings.isha
            }
            // Jumah needs settings for the selected masjid. If none are stored, an empty string is
            // returned and no default reminder time results.
            11 -> {
                val masjidId = sharedPrefRepository.selectedMasjidId
                val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId) ?: return ""
                val jumahTimeEqualsZuhrTime = masjidSettings.jummahTimeEqualsZuhrTime
                // Jumah follows zuhr when the masjid says the two coincide; otherwise it uses the
                // configured jumahTime.
                val tempPrayerTime = if (jumahTimeEqualsZuhrTime) salahTiming.zuhr else masjidSettings.jumahTime

                prayerTime = tempPrayerTime
                // Jumah has no published iqamah field, so the standard-method iqamah time is built
                // here from the jumah offset, with DST off. DST is applied once, in the conversion
                // on return.
                iqamahTime = TimeUtils.convertToTime(tempPrayerTime, iqamahTimings.jumah, false)
                iqamahOffset = iqamahTimings.jumah
            }
            else -> {
                prayerTime = ""
                iqamahTime = ""
                iqamahOffset = -1
            }
        }

        // Both branches convert with the caller's DST flag and pass 15 to getMillis. That is the
        // same 15 that resetAlarm stores as the default minutes-before.
        return if (standardCalMethod){
            "${TimeUtils.getMillis(TimeUtils.convertToTime(iqamahTime, 0, isDSTEnabled),15)}"
        }else{
            "${TimeUtils.getMillis(TimeUtils.convertToTime(prayerTime, iqamahOffset, isDSTEnabled),15)}"
        }
    }

    //this func sets alarms which will play adhan or iqamah sound
    fun setAdhanIqamahSoundAlarm(){
        // remove the sound alarms
        for (i in 101..206){
            // Clears every id in 101 to 206 first, including ids not set again below. Sound alarms
            // from an earlier day or masjid therefore never linger.
            cancelAlarm(i)
        }
        val masjidId = sharedPrefRepository.selectedMasjidId
        val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
        val salahTiming = DataBaseRepository.getTodaySalahTiming(masjidId)
        val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId)
        if (salahTiming != null){
            // Order matters: indexes 0 to 4 are fajr, zuhr, asr, maghrib and isha, and map to ids
            // 101, 103, 105, 107 and 109 below.
            val newAdhanTimings = ArrayList<String>()
            //play Adhan sound
            if (isDSTEnabled) {
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.fajr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.zuhr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.asr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.maghrib))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.isha))
            }else {
                newAdhanTimings.add(salahTiming.fajr)
                newAdhanTimings.add(salahTiming.zuhr)
                newAdhanTimings.add(salahTiming.asr)
                newAdhanTimings.add(salahTiming.maghrib)
                newAdhanTimings.add(salahTiming.isha)
            }
            // Passing 0 to getMillis places the sound alarm at the adhan clock time itself, with
            // no lead.
            var alarmTime: Long = TimeUtils.getMillis(newAdhanTimings[0], 0)

            setAlarm(
                alarmTime,
                101,
                0,
                newAdhanTimings[0],
                masjidId
            )


            alarmTime = TimeUtils.getMillis(newAdhanTimings[1], 0)
            setAlarm(
                alarmTime,
                103,
                0,
                newAdhanTimings[1],
                masjidId
            )


            alarmTime = TimeUtils.getMillis(newAdhanTimings[2], 0)
            setAlarm(
                alarmTime,
                105,
                0,
                newAdhanTimings[2],
                masjidId
            )

            alarmTime = TimeUtils.getMillis(newAdhanTimings[3], 0)
            setAlarm(
                alarmTime,
                107,
                0,
                newAdhanTimings[3],
                masjidId
            )

            alarmTime = TimeUtils.getMillis(newAdhanTimings[4], 0)
            setAlarm(
                alarmTime,
                109,
                0,
                newAdhanTimings[4],
                masjidId
            )

            // The jumah adhan sound (111) needs masjid settings that show the jumah time and a
            // non-empty resolved time. Otherwise no jumah sound alarm is set this round.
            if (masjidSettings != null) {
                if (masjidSettings.showJumahTime){
                    val jumahTimeEqualsZuhrTime = masjidSettings.jummahTimeEqualsZuhrTime
                    val jumahTime = if (isDSTEnabled) {
                        if (jumahTimeEqualsZuhrTime) TimeUtils.getDSTTime(salahTiming.zuhr) else TimeUtils.getDSTTime(masjidSettings.jumahTime)
                    }else{
                        if (jumahTimeEqualsZuhrTime) salahTiming.zuhr else masjidSettings.jumahTime
                    }
                    if (jumahTime.isNotEmpty()){
                        alarmTime = TimeUtils.getMillis(jumahTime, 0)
                        setAlarm(
                            alarmTime,
                            111,
                            0,
                            jumahTime,
                            masjidId
                        )
                    }
                }
            }

            // Iqamah sounds use ids 201 to 205 and need the offsets row. The actualTime extra is
            // always prayer time plus offset, while the alarm time follows the masjid's chosen
            // calculation method.
            val iqamahTimingsOffset = DataBaseRepository.getIqamahTimingsOffsets(masjidId)
            val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
            if (iqamahTimingsOffset != null){
                setAlarm(calculateAlarmTimeForAdhanIqamah(standardCalMethod, salahTiming.fajr, salahTiming.iqamahFajr, isDSTEnabled, iqamahTimingsOffset.fajr),
                    201, 0, TimeUtils.convertToTime(salahTiming.fajr, iqamahTimingsOffset.fajr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForAdhanIqamah(standardCalMethod, salahTiming.zuhr, salahTiming.iqamahZuhr, isDSTEnabled, iqamahTimingsOffset.zuhr),
                    202, 0, TimeUtils.convertToTime(salahTiming.zuhr, iqamahTimingsOffset.zuhr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForAdhanIqamah(standardCalMethod, salahTiming.asr, salahTiming.iqamahAsr, isDSTEnabled, iqamahTimingsOffset.asr),
                    203, 0, TimeUtils.convertToTime(salahTiming.asr, iqamahTimingsOffset.asr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForAdhanIqamah(standardCalMethod, salahTiming.maghrib, salahTiming.iqamahMaghrib, isDSTEnabled, iqamahTimingsOffset.maghrib),
                    204, 0, TimeUtils.convertToTime(salahTiming.maghrib, iqamahTimingsOffset.maghrib, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForAdhanIqamah(standardCalMethod, salahTiming.isha, salahTiming.iqamahIsha, isDSTEnabled, iqamahTimingsOffset.isha),
                    205, 0, TimeUtils.convertToTime(salahTiming.isha, iqamahTimingsOffset.isha, isDSTEnabled), masjidId)
            }

        }

    }

    /**
     * Gives the iqamah moment in millis with 0 passed to getMillis. The standard method uses the
     * published iqamah time; otherwise the prayer time and offset go to convertToTime, each with
     * the DST flag.
     */
    fun calculateAlarmTimeForAdhanIqamah(standCalMethod: Boolean,
                                                 prayerTime: String, prayerIqamahTime: String, isDSTEnabled: Boolean?, iqamahOffset: Int?): Long{
        return if (standCalMethod){
            TimeUtils.getMillis(TimeUtils.convertToTime(prayerIqamahTime,0, isDSTEnabled),0)
        }else{
            TimeUtils.getMillis(TimeUtils.convertToTime(prayerTime, iqamahOffset, isDSTEnabled),0)
        }
    }

    //fun to set silent mobile alarm
    fun setSilentMobileAlarm() {
        // Each prayer gets a start alarm (307 to 312) and an end alarm (301 to 306): fajr 307/301,
        // zuhr 308/302, asr 309/303, maghrib 310/304, isha 311/305 and jumah 312/306. A duration
        // below 0 turns the feature off: existing alarms are cancelled and no new ones are set.
        // Exceptions are only printed.
        try {
            cancelSilentMobileAlarm()
            val masjidId = sharedPrefRepository.selectedMasjidId
            val silentMobileDuration = sharedPrefRepository.silentMobileDuration
            if (silentMobileDuration > -1){
                val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
                val salahTiming = DataBaseRepository.getTodaySalahTiming(masjidId)
                if (salahTiming != null){
                    val iqamahTiming = DataBaseRepository.getIqamahTimingsOffsets(masjidId)
                    if (iqamahTiming != null){
                        val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId)
                        val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
                        Log.d("MyAlarmManager 936", "standardCalMethod >> $standardCalMethod")
                        var alarmStartTime: Long
                        var alarmEndTime: Long

                        if (silentMobileDuration > -1){
                            //fajr
                            //start silent
                            alarmStartTime = calculateStartTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.fajr ,salahTiming.iqamahFajr, iqamahTiming.fajr)
                            setAlarm(
                                alarmStartTime, 307, 0,
                                TimeUtils.convertToTime(salahTiming.fajr, iqamahTiming.fajr, isDSTEnabled), masjidId)
                            //end silent
                            alarmEndTime = calculateEndTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.fajr ,salahTiming.iqamahFajr, iqamahTiming.fajr)
                            setAlarm(
                                alarmEndTime, 301, 0,
                                TimeUtils.convertToTime(salahTiming.fajr, iqamahTiming.fajr, isDSTEnabled), masjidId)

                            //zuhr
                            //start silent
                            alarmStartTime = calculateStartTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.zuhr ,salahTiming.iqamahZuhr, iqamahTiming.zuhr)
                            setAlarm(
                                alarmStartTime, 308, 0,
                                TimeUtils.convertToTime(salahTiming.zuhr, iqamahTiming.zuhr, isDSTEnabled), masjidId)
                            //end silent
                            alarmEndTime = calculateEndTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.zuhr ,salahTiming.iqamahZuhr, iqamahTiming.zuhr)
                            setAlarm(
                                alarmEndTime, 302, 0,
                                TimeUtils.convertToTime(salahTiming.zuhr, iqamahTiming.zuhr, isDSTEnabled), masjidId)

                            //asr
                            //start silent
                            alarmStartTime = calculateStartTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.asr ,salahTiming.iqamahAsr, iqamahTiming.asr)
                            setAlarm(
                                alarmStartTime, 309, 0,
                                TimeUtils.convertToTime(salahTiming.asr, iqamahTiming.asr, isDSTEnabled), masjidId)
                            //end silent
                            alarmEndTime = calculateEndTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.asr ,salahTiming.iqamahAsr, iqamahTiming.asr)
                            setAlarm(
                                alarmEndTime, 303, 0,
                                TimeUtils.convertToTime(salahTiming.asr, iqamahTiming.asr, isDSTEnabled), masjidId)

                            //maghrib
                            //start silent
                            alarmStartTime = calculateStartTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.maghrib ,salahTiming.iqamahMaghrib, iqamahTiming.maghrib)
                            setAlarm(alarmStartTime, 310, 0,
                                TimeUtils.convertToTime(salahTiming.maghrib, iqamahTiming.maghrib, isDSTEnabled), masjidId)
                            //end silent
                            alarmEndTime = calculateEndTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.maghrib ,salahTiming.iqamahMaghrib, iqamahTiming.maghrib)
                            setAlarm(
                                alarmEndTime, 304, 0,
                                TimeUtils.convertToTime(salahTiming.maghrib, iqamahTiming.maghrib, isDSTEnabled), masjidId)

                            //isha
                            //start silent
                            alarmStartTime = calculateStartTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.isha ,salahTiming.iqamahIsha, iqamahTiming.isha)
                            setAlarm(
                                alarmStartTime, 311, 0,
                                TimeUtils.convertToTime(salahTiming.isha, iqamahTiming.isha, isDSTEnabled), masjidId)
                            //end silent
                            alarmEndTime = calculateEndTimeForSilent(standardCalMethod, isDSTEnabled, salahTiming.isha ,salahTiming.iqamahIsha, iqamahTiming.isha)
                            setAlarm(
                                alarmEndTime, 305, 0,
                                TimeUtils.convertToTime(salahTiming.isha, iqamahTiming.isha, isDSTEnabled), masjidId)

                            //jumah
                            // set only if daily timings showing jumah time
                            if (masjidSettings != null) {
                                if (masjidSettings.showJumahTime){
                                    val jumahTime = masjidSettings.jumahTime
                                    if (jumahTime.isNotEmpty()){
                                        // The "Iqamah" start option (case-insensitive) anchors
                                        // both start and end on jumah plus its offset. A negative
                                        // offset means none is stored, so JUMAH_NO_IQAMAH_OFFSET
                                        // stands in for it.
                                        if (sharedPrefRepository.silentModeStartPrayer.equals("Iqamah", true)) {
                                            if (iqamahTiming.jumah >= 0){
                                                alarmStartTime = TimeUtils.getMillis(
                                                    TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    sharedPrefRepository.silentMobileStartTime
                                                )
                                                setAlarm(alarmStartTime, 312, 0,
                                                    TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    masjidId
                                                )

                                                //after end iqamah
                                                alarmEndTime = TimeUtils.getMillis(TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    (silentMobileDuration * -1))
                                                // The end passes the negated duration where the
                                                // start passes silentMobileStartTime. Example: a
                                                // duration of 20 sends -20 to getMillis, relative to
                                                // the same jumah iqamah time.
                                                setAlarm(alarmEndTime, 306, 0,
                                                    TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    masjidId
                                                )
                                            }else{
                                                alarmStartTime = TimeUtils.getMillis(
                                                    TimeUtils.convertToTime(jumahTime, JUMAH_NO_IQAMAH_OFFSET, isDSTEnabled),
                                                    sharedPrefRepository.silentMobileStartTime
                                                )
                                                setAlarm(alarmStartTime, 312, 0,
                                                    TimeUtils.convertToTime(jumahTime, 0, isDSTEnabled), masjidId
                                                )
                                                //after end iqamah
                                                alarmEndTime = TimeUtils.getMillis(
                                                    TimeUtils.convertToTime(jumahTime, JUMAH_NO_IQAMAH_OFFSET, isDSTEnabled),
                                                    (silentMobileDuration * -1)
                                                )
                                                setAlarm(alarmEndTime, 306, 0,
                                                    TimeUtils.convertToTime(jumahTime, 0, isDSTEnabled),
                                                    masjidId
                                                )
                                            }
                                        }else{
                                            // For any other start option, silence starts relative
                                            // to the jumah time itself. The end still tracks the
                                            // jumah iqamah, or the fallback offset when none is
                                            // set.
                                            alarmStartTime = TimeUtils.getMillis(TimeUtils.convertToTime(jumahTime, 0, isDSTEnabled),
                                                sharedPrefRepository.silentMobileStartTime
                                            )
                                            setAlarm(alarmStartTime, 312, 0,
                                                TimeUtils.convertToTime(jumahTime,0,isDSTEnabled), masjidId
                                            )
                                            //after end iqamah
                                            if (iqamahTiming.jumah >= 0){
                                                alarmEndTime = TimeUtils.getMillis(TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    (silentMobileDuration * -1)
                                                )
                                                setAlarm(alarmEndTime, 306, 0,
                                                    TimeUtils.convertToTime(jumahTime, iqamahTiming.jumah, isDSTEnabled),
                                                    masjidId
                                                )
                                            }else{
                                                alarmEndTime = TimeUtils.getMillis(TimeUtils.convertToTime(jumahTime, JUMAH_NO_IQAMAH_OFFSET, isDSTEnabled),
                                                    (silentMobileDuration * -1)
                                                )
                                                setAlarm(alarmEndTime, 306, 0,
                                                    TimeUtils.convertToTime(jumahTime, 0, isDSTEnabled),
                                                    masjidId
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Covers exactly the twelve start and end ids used by setSilentMobileAlarm. Errors from any
     * single cancel stop the loop, are printed and are swallowed.
     */
    fun cancelSilentMobileAlarm(){
        try {
            for (i in 301..312){
                cancelAlarm(i)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * silentModeStartPrayer equal to "Iqamah" (ignoring case) anchors the start on the iqamah
     * moment, published or prayer plus offset. Any other value anchors it on the prayer time. In
     * every case silentMobileStartTime is the minutes value passed to getMillis.
     */
    fun calculateStartTimeForSilent(standardCalMethod: Boolean,
                                    isDSTEnabled: Boolean?, prayer: String, prayerIqamahTime: String, iqamahOffset: Int?): Long{
        var alarmStartTime: Long
        val selectedPrayerOption = sharedPrefRepository.silentModeStartPrayer
        val silentMobileStartTime = sharedPrefRepository.silentMobileStartTime
        if (selectedPrayerOption.equals("Iqamah", true)){
            alarmStartTime = if (standardCalMethod) {
                TimeUtils.getMillis(
                    TimeUtils.convertToTime(prayerIqamahTime, 0, isDSTEnabled),
                    silentMobileStartTime
                )
            }else{
                //before start iqamah

                TimeUtils.getMillis(
                    TimeUtils.convertToTime(prayer, iqamahOffset, isDSTEnabled),
                    silentMobileStartTime
                )
            }
        }else{
            //before prayer time
            alarmStartTime = TimeUtils.getMillis(TimeUtils.convertToTime(prayer, 0, isDSTEnabled), silentMobileStartTime)
        }
        return alarmStartTime
    }

    /**
     * The end ignores the start option and always anchors on the iqamah moment. The duration is
     * negated before reaching getMillis, the opposite sign from the start's minutes. Example: a
     * duration of 30 gives getMillis(iqamah, -30).
     */
    fun calculateEndTimeForSilent(standardCalMethod: Boolean,
                                  isDSTEnabled: Boolean?, prayer: String, prayerIqamahTime: String, iqamahOffset: Int?): Long{
        val silentMobileDuration = sharedPrefRepository.silentMobileDuration
        return if (standardCalMethod){
            TimeUtils.getMillis(
                TimeUtils.convertToTime(prayerIqamahTime, 0, isDSTEnabled),
                (silentMobileDuration * -1)
            )
        }else{
            TimeUtils.getMillis(TimeUtils.convertToTime(prayer, iqamahOffset, isDSTEnabled),
                (silentMobileDuration * -1))
        }
    }

    //this function sets the day change alarm at a random time after midnight, before fajr or 3.00 in the morning
    fun setDayChangeAlarm(){
        // With no masjid selected nothing happens, and no existing day-change alarm is cancelled.
        // fajr and isha-iqamah millis stay 0 when timings or offsets are missing. Epoch 0 never
        // falls in today's midnight to 3 am window, so the pick then spans the whole window.
        if (sharedPrefRepository.selectedMasjidId.isNotEmpty()){
            val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
            val salahTiming = DataBaseRepository.getTodaySalahTiming(sharedPrefRepository.selectedMasjidId)
            val offsets = DataBaseRepository.getIqamahTimingsOffsets(sharedPrefRepository.selectedMasjidId)
            val masjidSettings = DataBaseRepository.getMasjidSettings(sharedPrefRepository.selectedMasjidId)
            val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
            var fajrTimeInMillis: Long = 0
            var ishaIqamahInMillis: Long = 0
            if (salahTiming != null && offsets != null){
                fajrTimeInMillis = if (isDSTEnabled) {
                    TimeUtils.getMillis(TimeUtils.getDSTTime(salahTiming.fajr), 15)
                }else{
                    TimeUtils.getMillis(salahTiming.fajr, 15)
                }
                // In the non-standard branch, 15 is added to the isha offset, matching the 15
                // given to convertToTime in the standard branch.
                ishaIqamahInMillis = if (standardCalMethod){
                    TimeUtils.getMillis(TimeUtils.convertToTime(salahTiming.iqamahIsha, 15, isDSTEnabled), 0)
                }else{
                    TimeUtils.getMillis(
                        TimeUtils.convertToTime(salahTiming.isha, (offsets.isha + 15), isDSTEnabled),
                        0
                    )
                }

            }

            val threeAm = Calendar.getInstance()
            threeAm[Calendar.HOUR_OF_DAY] = 3
            threeAm[Calendar.MINUTE] = 0
            threeAm[Calendar.SECOND] = 0
            val twelveAm = Calendar.getInstance()
            twelveAm[Calendar.HOUR_OF_DAY] = 0
            twelveAm[Calendar.MINUTE] = 0
            twelveAm[Calendar.SECOND] = 0
            val fajrTime = Calendar.getInstance()
            fajrTime.timeInMillis = fajrTimeInMillis
            val ishaIqamahTime = Calendar.getInstance()
            ishaIqamahTime.timeInMillis = ishaIqamahInMillis
            // Kotlin's Random.nextLong(from, until) excludes the upper bound. Examples: fajr at
            // 05:00 and isha iqamah at 21:00 lie outside the window, so the pick is in [00:00,
            // 03:00). With fajr at 02:10 and isha iqamah at 00:40, it falls in [00:40, 02:10).
            val randomTime = if (twelveAm.timeInMillis <= fajrTime.timeInMillis && fajrTime.timeInMillis <= threeAm.timeInMillis){
                if (twelveAm.timeInMillis <= ishaIqamahTime.timeInMillis && ishaIqamahTime.timeInMillis <= fajrTime.timeInMillis){
                    Random.nextLong(ishaIqamahTime.timeInMillis, fajrTime.timeInMillis)
                }else{
                    Random.nextLong(twelveAm.timeInMillis, fajrTime.timeInMillis)
                }
            }else{
                if (twelveAm.timeInMillis <= ishaIqamahTime.timeInMillis && ishaIqamahTime.timeInMillis <= threeAm.timeInMillis){
                    Random.nextLong(ishaIqamahTime.timeInMillis, threeAm.timeInMillis)
                }else{
                    Random.nextLong(twelveAm.timeInMillis, threeAm.timeInMillis)
                }
            }

            val alarmTime = Calendar.getInstance()
            alarmTime.timeInMillis = randomTime
            // Hour and minute are captured before any day roll. The actualTime extra is built from
            // them unpadded, for example "1:5" for 01:05.
            val alarmHours = alarmTime[Calendar.HOUR_OF_DAY]
            val alarmMinutes = alarmTime[Calendar.MINUTE]
            cancelAlarm(601)
            LogUtils.writeLog(context,"MyAlarmManager>> setDayChangeAlarm is called")

            // The window is today's early morning, so after about 3 am the pick is already past.
            // One day is then added, keeping the same local clock time tomorrow.
            if (Calendar.getInstance().timeInMillis >= alarmTime.timeInMillis){
                alarmTime.add(Calendar.DATE, 1)
            }
            setAlarm(
                alarmTime.timeInMillis,
                601,
                0,
                "$alarmHours:$alarmMinutes",
                ""
            )
            // Set whether or not setAlarm actually scheduled anything. It only records that this
            // method ran.
            sharedPrefRepository.dayChangeAlarm = true
        }
    }

    //this func sets an alarm at a random time between 3.00 am and 3.15 am, before fajr if fajr falls in between
    fun setThreeAmAlarm(){
        // Picks a time in 03:00 to 03:15 today, or tomorrow if that has passed. When today's fajr
        // falls inside the window, the pick stays before fajr. Example: fajr at 03:10 gives a pick
        // in [03:00, 03:10).
        if (sharedPrefRepository.selectedMasjidId.isNotEmpty()){
            cancelAlarm(604)
            LogUtils.writeLog(context,"MyAlarmManager>> threeAmAlarm is called")
            val threeAm = Calendar.getInstance()
            threeAm[Calendar.HOUR_OF_DAY] = 3
            threeAm[Calendar.MINUTE] = 0
            threeAm[Calendar.SECOND] = 0
            threeAm[Calendar.MILLISECOND] = 0
            val threeAmTime = threeAm.timeInMillis
            val threeFifteenAm = Calendar.getInstance()
            threeFifteenAm[Calendar.HOUR_OF_DAY] = 3
            threeFifteenAm[Calendar.MINUTE] = 15
            threeFifteenAm[Calendar.SECOND] = 0
            threeFifteenAm[Calendar.MILLISECOND] = 0
            val threeFifteenAmTime = threeFifteenAm.timeInMillis
            val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
            val salahTiming = DataBaseRepository.getTodaySalahTiming(sharedPrefRepository.selectedMasjidId)
            val randomTime: Long = if (salahTiming != null){
                val newFajrTime = if (isDSTEnabled) {
                    TimeUtils.getMillis(TimeUtils.getDSTTime(salahTiming.fajr), 0)
                }else{
                    TimeUtils.getMillis(salahTiming.fajr, 0)
                }
                if (newFajrTime in threeAmTime..threeFifteenAmTime){
                    // If fajr is exactly 03:00, the range [03:00, 03:00) would be empty, and
                    // Random.nextLong rejects an empty range, so the full quarter hour is used.
                    if (threeAm.timeInMillis == newFajrTime){
                        Random.nextLong(threeAm.timeInMillis, threeFifteenAm.timeInMillis)
                    }else{
                        Random.nextLong(threeAm.timeInMillis, newFajrTime)
                    }
                }else{
                    Random.nextLong(threeAm.timeInMillis, threeFifteenAm.timeInMillis)
                }

            }else{
                Random.nextLong(threeAm.timeInMillis, threeFifteenAm.timeInMillis)
            }

            val currentTime = Calendar.getInstance()
            val alarmTime = Calendar.getInstance()
            alarmTime.timeInMillis = randomTime
            // Same roll as the day-change alarm: a picked time already reached today moves to the
            // same clock time tomorrow.
            if (currentTime.timeInMillis >= randomTime){
                alarmTime.add(Calendar.DATE, 1)
            }
            setAlarm(
                alarmTime.timeInMillis,
                604,
                0,
                "${alarmTime[Calendar.HOUR_OF_DAY]}:${alarmTime[Calendar.MINUTE]}",
                ""
            )
            // Recorded whenever a masjid is selected, even if setAlarm skipped the time.
            sharedPrefRepository.setThreeAmAlarm(true)
        }
    }

    //this func sets the pre adhan and pre iqamah alarms
    fun setPreAdhanIqamahAlarm(){
        // Pre-adhan alarms use ids 501 to 505 and pre-iqamah alarms use 401 to 405. Each time
        // comes from getMillisWithSecondsOffset with 45 seconds. The cancel loop clears the whole
        // 401 to 506 span first.
        Utils.Log("MyAlarmManager","setPreAdhanIqamahAlarm is called")
        LogUtils.writeLog(context,"MyAlarmManager>> setPreAdhanIqamahAlarm is called")
        // remove the pre adhan and pre iqamah alarms
        for (i in 401..506){
            cancelAlarm(i)
        }
        val masjidId = sharedPrefRepository.selectedMasjidId
        val isDSTEnabled = sharedPrefRepository.getIsDSTEnabled()
        val salahTiming = DataBaseRepository.getTodaySalahTiming(masjidId)
        if (salahTiming != null){
            val newAdhanTimings = ArrayList<String>()
            if (isDSTEnabled) {
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.fajr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.zuhr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.asr))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.maghrib))
                newAdhanTimings.add(TimeUtils.getDSTTime(salahTiming.isha))
            }else {
                newAdhanTimings.add(salahTiming.fajr)
                newAdhanTimings.add(salahTiming.zuhr)
                newAdhanTimings.add(salahTiming.asr)
                newAdhanTimings.add(salahTiming.maghrib)
                newAdhanTimings.add(salahTiming.isha)
            }
            val alarmTime: Long = TimeUtils.getMillisWithSecondsOffset(newAdhanTimings[0], 45)

            setAlarm(
                alarmTime,
                501,
                0,
                newAdhanTimings[0],
                masjidId
            )


            setAlarm(
                TimeUtils.getMillisWithSecondsOffset(newAdhanTimings[1], 45),
                502,
                0,
                newAdhanTimings[1],
                masjidId
            )


            setAlarm(
                TimeUtils.getMillisWithSecondsOffset(newAdhanTimings[2], 45),
                503,
                0,
                newAdhanTimings[2],
                masjidId
            )

            setAlarm(
                TimeUtils.getMillisWithSecondsOffset(newAdhanTimings[3], 45),
                504,
                0,
                newAdhanTimings[3],
                masjidId
            )

            setAlarm(
                TimeUtils.getMillisWithSecondsOffset(newAdhanTimings[4], 45),
                505,
                0,
                newAdhanTimings[4],
                masjidId
            )
        }
        // The iqamah block runs separately from the adhan block and checks salahTiming again. With
        // offsets but no timings, nothing is set.
        val iqamahTimingsOffset = DataBaseRepository.getIqamahTimingsOffsets(masjidId)
        if (iqamahTimingsOffset != null){
            val masjidSettings = DataBaseRepository.getMasjidSettings(masjidId)
            val standardCalMethod = masjidSettings?.standardIqamahCalculation ?: false
            if (salahTiming != null){

                setAlarm(calculateAlarmTimeForPreAdhanIqamah(standardCalMethod, isDSTEnabled, salahTiming.fajr,
                    salahTiming.iqamahFajr, iqamahTimingsOffset.fajr),
                    401, 0, TimeUtils.convertToTime(salahTiming.fajr, iqamahTimingsOffset.fajr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForPreAdhanIqamah(standardCalMethod, isDSTEnabled, salahTiming.zuhr, salahTiming.iqamahZuhr, iqamahTimingsOffset.zuhr),
                    402, 0, TimeUtils.convertToTime(salahTiming.zuhr, iqamahTimingsOffset.zuhr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForPreAdhanIqamah(standardCalMethod, isDSTEnabled, salahTiming.asr, salahTiming.iqamahAsr, iqamahTimingsOffset.asr),
                    403, 0, TimeUtils.convertToTime(salahTiming.asr, iqamahTimingsOffset.asr, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForPreAdhanIqamah(standardCalMethod, isDSTEnabled, salahTiming.maghrib, salahTiming.iqamahMaghrib, iqamahTimingsOffset.maghrib),
                    404, 0, TimeUtils.convertToTime(salahTiming.maghrib, iqamahTimingsOffset.maghrib, isDSTEnabled), masjidId)
                setAlarm(calculateAlarmTimeForPreAdhanIqamah(standardCalMethod, isDSTEnabled, salahTiming.isha, salahTiming.iqamahIsha, iqamahTimingsOffset.isha),
                    405, 0, TimeUtils.convertToTime(salahTiming.isha, iqamahTimingsOffset.isha, isDSTEnabled), masjidId)
            }
        }

    }

    /**
     * Same choice as calculateAlarmTimeForAdhanIqamah: the published iqamah time for the standard
     * method, otherwise prayer time plus offset. The millis come from getMillisWithSecondsOffset
     * with 45 seconds instead of getMillis.
     */
    fun calculateAlarmTimeForPreAdhanIqamah(standardCalMethod: Boolean,
                                                    isDSTEnabled: Boolean? ,prayerTime: String, prayerIqamahTime: String, iqamahOffset: Int?): Long{
        return if (standardCalMethod){
            TimeUtils.getMillisWithSecondsOffset(TimeUtils.convertToTime(prayerIqamahTime,0, isDSTEnabled),45)
        }else{
            TimeUtils.getMillisWithSecondsOffset(TimeUtils.convertToTime(prayerTime, iqamahOffset, isDSTEnabled),45)
        }
    }

    /**
     * Cancels alarms by their stored records only: reminders 0 to 11, sound 101 to 111 and 201 to
     * 206, silent 301 to 312, pre-iqamah 401 to 406, pre-adhan 501 to 506, and 601 to 603, which
     * includes the wake-up alarm. The 3 am alarm 604 is outside these ranges. Preferences are left
     * as they are, so a later resetAllAlarms rebuilds the enabled reminders.
     */
    fun deleteAllAlarms() {
        for (i in 0..11) {
            cancelAlarm(i)
        }
        for (i in 101..111) {
            cancelAlarm(i)
        }
        for (i in 201..206) {
            cancelAlarm(i)
        }
        for (i in 301..312) {
            cancelAlarm(i)
        }
        for (i in 401..406){
            cancelAlarm(i)
        }
        for (i in 501..506){
            cancelAlarm(i)
        }
        for (i in 601..603) {
            cancelAlarm(i)
        }
    }

}
