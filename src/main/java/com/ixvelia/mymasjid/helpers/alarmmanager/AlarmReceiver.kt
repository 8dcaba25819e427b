/*
 * Turns each scheduled alarm broadcast into a notification, sound or activity by reading the
 * alarm's extras and handing them to AlarmReceiverPresenter. The broadcast is dropped when the
 * database isn't initialized, the maintenance bit is set or the intent has no extras. Some alarm
 * types first reset every scheduled alarm. Notification title and body text are set on the
 * presenter before the type-specific handler runs. Any exception is reported through
 * FirebaseEventLogger.
 */
package com.ixvelia.mymasjid.helpers.alarmmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.notificationcenter.NotificationCenter
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

/**
 * Receives scheduled alarms and dispatches them to [AlarmReceiverPresenter].
 * This receiver must be defined in AndroidManifest.xml
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Created outside the try so the catch block can still read the selected masjid id when
        // reporting a failure.
        val sharedPrefRepository = SharedPrefRepository(context)
        try {
            LogUtils.writeLog(context,"AlarmReceiver onReceive is called")
            // Both guards return before any presenter is built, so no alarm work happens in these
            // states.
            if (!sharedPrefRepository.isDbInitialized) return

            if (sharedPrefRepository.maintenanceBit) return

            val alarmReceiverPresenter =
                AlarmReceiverPresenter(
                    context,
                    sharedPrefRepository
                )

            val extras = intent.extras

            // Without extras there is no alarm type to act on, so the broadcast is only logged and
            // then dropped.
            if (extras == null) {
                Utils.Log(TAG, "onReceive >> extras >> null")
                return
            }


            val intentData = intent.data

            Utils.Log(TAG, "onReceive >> extras >> $extras")
            Utils.Log(TAG, "onReceive >> uri >> ${intentData?.toString() ?: "uri was null"}")

            // Missing keys fall back to 0 for the numbers and null for the strings; a null salah
            // time or masjid id only skips the title step below.
            val alarmType = extras.getInt("alarmType",0)
            val alarmMinBefore = extras.getInt("alarmMinBefore", 0)
            val actualSalahTime = extras.getString("actualSalahTime")
            val masjidId = extras.getString("masjidId")

            LogUtils.writeLog(context,"AlarmReceiver intentData>>${intentData?.toString() ?: "uri was null"}")

            Utils.Log(TAG, "alarmType>>>>$alarmType")
            Utils.Log(TAG, "alarmMinBefore>>>>$alarmMinBefore")

            // These alarm types reset all scheduled alarms
            if (alarmType == 601 ||
                alarmType == 604
            ) {
                // The reset does not end handling, so the same alarm still gets its text and
                // dispatch below.
                alarmReceiverPresenter.resetAllAlarms(intent, alarmType)
            }
            // Set notification title and text
            if (actualSalahTime != null && masjidId != null) {
                alarmReceiverPresenter.setNotificationTitle(alarmType, actualSalahTime, masjidId)
            }
            // Body text is set for every alarm type, after the title and before dispatch.
            alarmReceiverPresenter.setNotificationBodyText(alarmType, alarmMinBefore)

            //Handle the alarm
            if (alarmType == 603) {
                NotificationCenter(context).showNotificationForFajrWakeup()
                alarmReceiverPresenter.launchWakeUpActivity()
            } else if (AlarmTypes.isAdhanAndIqamahSound(alarmType)) {
                if (AlarmTypes.isAdhanSound(alarmType)) {
                    alarmReceiverPresenter.handleAdhanSounds(alarmType, alarmMinBefore)
                } else {
                    alarmReceiverPresenter.handleIqamahSounds(alarmType, alarmMinBefore)
                }
            } else if (AlarmTypes.isSilentStartTimeAlarmType(alarmType)) {
                alarmReceiverPresenter.handleSilentStartNotification(alarmType)
            } else if (AlarmTypes.isSilentEndTimeAlarmType(alarmType)) {
                alarmReceiverPresenter.handleSilentEndNotifications(alarmType)
            } else if (AlarmTypes.isPreIqamahSounds(alarmType)) {
                alarmReceiverPresenter.handlePreIqamahSounds(alarmType, alarmMinBefore)
            } else if (AlarmTypes.isReminderAlarm(alarmType)) {
                alarmReceiverPresenter.handleReminders(alarmType, alarmMinBefore)
            }
        }
        catch (e: Exception) {
            // Every Exception raised above is caught here, so onReceive does not throw it; it is
            // printed and then reported with the selected masjid id.
            e.printStackTrace()
            FirebaseEventLogger.logGenericException(
                FirebaseEventLogger.FirebaseEvents.ALARM_RECEIVER, e,
                sharedPrefRepository.selectedMasjidId)
        }
    }

    companion object {
        private const val TAG = "AlarmReceiver"
    }
}
