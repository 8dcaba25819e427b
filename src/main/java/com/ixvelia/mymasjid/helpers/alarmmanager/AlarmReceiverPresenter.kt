/*
 * Turns a fired alarm's integer type into user-facing effects: notification text, adhan/iqamah
 * audio or full-screen alerts, ringer-mode switching for silent periods, and day-change or restart
 * maintenance. AlarmReceiverPresenter holds the notification title and body as mutable state, so
 * setNotificationTitle and setNotificationBodyText must run before handleReminders, which reads
 * both. Each sound or silent handler checks the matching user setting in SharedPrefRepository,
 * then applies a Friday rule and a non-Friday rule. Ringer changes go through putMobileToVibrate
 * and putMobileBackToUserProfile, which store and restore the user's previous ringer mode between
 * the start and end alarms.
 */
package com.ixvelia.mymasjid.helpers.alarmmanager

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import com.ixvelia.mymasjid.MyMasjidApplication
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.exactAlarmsAllowed
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.notificationcenter.NotificationCenter
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.services.RefreshDataService
import com.ixvelia.mymasjid.ui.fajrwakeup.WakeUpActivity
import java.util.Calendar
import kotlin.system.exitProcess

/**
 * One instance works on a single alarm; the Context it holds is used for strings, system services
 * and notifications, and the repository for every user setting it consults.
 */
class AlarmReceiverPresenter(
  private val context: Context,
  private val sharedPrefRepository: SharedPrefRepository
) {

  /**
   * Both start empty and are filled by the two setters; handleReminders sends whatever they hold
   * at that moment, so an empty value means the matching setter was not called first.
   */
  var title = ""
  var body = ""


  /**
   * Picks a title string by alarm type and appends actualTime for most cases; for example, type 0
   * with actualTime "05:10" becomes the fajr string, a space, the adhan string, a space and
   * "05:10". The 201-205 cases ignore actualTime.
   */
  fun setNotificationTitle(alarmType: Int, actualTime: String, masjidId: String) {
    // if iqaamah or adhan at
    title = when (alarmType) {
      101 -> context.getString(R.string.fajr_at) + actualTime

      103 -> context.getString(R.string.zuhr_at) + actualTime

      105 -> context.getString(R.string.asr_at) + actualTime

      107 -> context.getString(R.string.maghrib_at) + actualTime

      109 -> context.getString(R.string.isha_at) + actualTime

      111 -> context.getString(R.string.jummah_at) + actualTime

      // Unlike the other cases this title is a fixed English literal, not a string resource.
      601 -> "Date has been changed"

      0 -> context.getString(R.string.fajr) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      1 -> context.getString(R.string.fajr) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      2 -> context.getString(R.string.zuhr) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      3 -> context.getString(R.string.zuhr) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      4 -> context.getString(R.string.asr) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      5 -> context.getString(R.string.asr) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      6 -> context.getString(R.string.maghrib) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      7 -> context.getString(R.string.maghrib) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      8 -> context.getString(R.string.isha) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      9 -> context.getString(R.string.isha) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      10 -> context.getString(R.string.jumah) + " " +
          context.getString(R.string.adhan) + " " + actualTime

      11 -> context.getString(R.string.jumah) + " " +
          context.getString(R.string.iqamah) + " " + actualTime

      201 -> context.getString(R.string.fajr_iqamah_at)

      202 -> context.getString(R.string.zuhr_iqamah_at)

      203 -> context.getString(R.string.asr_iqamah_at)

      204 -> context.getString(R.string.maghrib_iqamah_at)

      205 -> context.getString(R.string.isha_iqamah_at)

      else -> title
    }

    // 401 until 507 covers 401 through 506, so any type in that range replaces the title from the
    // when above.
    if (alarmType in 401 until 507) {
      title = "Mobile silent Reminder"
    }

    // The masjid name is appended after the range override, so even the fixed reminder title and
    // the date-change title get it; the name comes from preferences, not from masjidId, which only
    // decides whether to append.
    if (masjidId != "") {
      val masjidName = sharedPrefRepository.selectedMasjidName
      title = "$title $masjidName"
    }

  }

  /**
   * Order matters: a type that AlarmTypes.isAdhanAndIqamahSound accepts gets the tap text even if
   * it is also in 401-506, and every remaining type gets the "less than N mins" string built from
   * alarmMinBefore.
   */
  fun setNotificationBodyText(alarmType: Int, alarmMinBefore: Int) {
    body = when {
      AlarmTypes.isAdhanAndIqamahSound(alarmType) ->
      "Tap to view prayer times of ${sharedPrefRepository.selectedMasjidName}"
      // Same 401-506 range that setNotificationTitle uses for the silent reminder title.
      alarmType >= 401
          && alarmType < 507 -> "Put mobile to silent mode"
      else -> context.getString(R.string.less_than_mins, alarmMinBefore)
    }
  }

  /**
   * Does maintenance for two types only: 601, titled "Date has been changed", and 604; any other
   * type, or a null intent, does nothing.
   */
  fun resetAllAlarms(intent: Intent?, alarmType: Int) {
    if (intent == null) return
    if (alarmType == 601) {
    // If user time has changed
    // date has been changed then reset all alarms.
      Utils.Log("AlarmReceiver", "dayChange>>>> reset all alarms")
      // determine Day light saving time again
        val sharedPref = sharedPrefRepository
        // The selected masjid id is read from a fresh repository built from context, while the DST
        // bit is written through the injected one.
        val sSelectedMasjidId = SharedPrefRepository(context).selectedMasjidId
        val masjidSettings = DataBaseRepository.getMasjidSettings(sSelectedMasjidId)
        // masjidDstOn is null when no settings row exists for the masjid; that null is passed on
        // to TimeUtils.updateDSTBit as is.
        val masjidDstOn = masjidSettings?.isDstOn
        // The DST bit is refreshed before the alarms are rebuilt, so the new alarm times are
        // computed with the current DST state.
        TimeUtils.updateDSTBit(sharedPref, masjidDstOn)
        val myAlarmManager = MyAlarmManager(context)
        myAlarmManager.resetAllAlarms()
        // The timetable is checked with the server; the main screen or the service reloads it.
        RefreshDataService.enqueueWork(context, Intent())


      // update widgets
        Utils.updateMyWidgets(context)

        // The log line is written after widgets are updated, so it marks the end of the whole
        // reset sequence.
        LogUtils.writeLog(
          context,
          "AlarmReceiver daychange/3am check has been detected"
        )
    } else if (alarmType == 604) {

      // Any exception in the restart block is caught below and only its message is stored, after
      // which the DST check still runs.
      try {
        // The restart runs only on devices that DisplayUtils.isMMAndroidTvStick accepts; other
        // devices go straight to the DST check.
        if (DisplayUtils.isMMAndroidTvStick()) {
          // number of whole days since the epoch
          val currentDayInMillis = System.currentTimeMillis() / 86400000
          // appRestartTime holds the day number saved by the last restart; zero or below means no
          // restart has been recorded yet.
          val prevAppRestartDay = sharedPrefRepository.appRestartTime

          // Example: a saved day of 19000 and a current day of 19001 fall into the second branch
          // and restart; equal values return, which also skips the DST check below.
          if (prevAppRestartDay <= 0) {
            // Restart the app in the next interval

          } else if (prevAppRestartDay != currentDayInMillis) {
            // Last restart was on another day
            // Restart the app in the next interval

          } else {
            // app has already been restarted today
            return
          }

          // The count and day are saved before the process exits, so the next 604 alarm on the
          // same day sees today's day number and returns.
          var appRestartCount = sharedPrefRepository.appRestartCount
          sharedPrefRepository.appRestartCount = ++appRestartCount
          sharedPrefRepository.appRestartTime = currentDayInMillis
          val pm = context.packageManager
          // The launch intent needs NEW_TASK because it is started from a non-activity context
          // after the process is gone.
          val intentRestart = pm.getLaunchIntentForPackage(context.packageName)
          intentRestart?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          val pendingIntent = PendingIntent.getActivity(
            context,
            0, intentRestart, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
          )
          val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
          // RTC (not RTC_WAKEUP) fires half a second later and brings the app back through the
          // launch intent, after the exitProcess below.
          alarm.setExact(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent)
          (context as? Activity)?.finishAndRemoveTask()
          // Killing the process ends this call; nothing after it runs in this branch.
          exitProcess(0)
        }
      } catch (e: Exception) {
        // Saves the failure message in preferences instead of logging it.
        sharedPrefRepository.setAppRestartError(e.message)
      }

      // A pending DST flag makes alarms rebuild once, then the flag is cleared so later 604 alarms
      // do not rebuild again.
      if (sharedPrefRepository.getIsDSTUpdated()) {
        MyAlarmManager(context).resetAllAlarms()
        sharedPrefRepository.setIsDSTUpdated(false)
      }



    }

  }

  /**
   * Starts WakeUpActivity by setting an alarm for the current moment instead of calling
   * startActivity; request code 0 with FLAG_UPDATE_CURRENT means repeat calls reuse one
   * PendingIntent.
   */
  fun launchWakeUpActivity() {

    val wakeupIntent = Intent(context, WakeUpActivity::class.java)
    // CLEAR_TASK with NEW_TASK removes any activities already in the target task before the
    // wake-up screen opens.
    wakeupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        wakeupIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    try {
        // When exactAlarmsAllowed returns false the screen is not launched at all; only an error
        // is logged.
        if (exactAlarmsAllowed(alarmManager)) {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                pendingIntent,
            )
        } else {
            // The only trace of the skipped launch is this log line.
            Log.e("AlarmReceiverPresenter",
                "Cannot schedule exact alarms")
        }
    } catch (e: SecurityException) {
        // Handle security exception logs here.
        Log.e("AlarmReceiverPresenter",
            "SecurityException: " + e.message)
    }
  }

  /**
   * Refreshes widgets on every call, even when the adhan sound setting is off.
   */
  fun handleAdhanSounds(alarmType: Int, alarmMinBefore: Int) {
    Utils.updateMyWidgets(context)

    // play adhan if the user setting is on
    if (sharedPrefRepository.playSoundAtAdhan) {

      // if it is Friday
      if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
        // On Friday, types that AlarmTypes.isZuhrAlarmType accepts get no adhan sound at all.
        if (!AlarmTypes.isZuhrAlarmType(alarmType)) {
            // Full screen is used only on non-TV devices with the full-screen setting on;
            // otherwise audio plays directly.
            if (sharedPrefRepository.soundAtAdhanFullScreen && !DisplayUtils.isAndroidTV()) {
                     LogUtils.writeLog(
                     context,
                     "AlarmReceiver launching AdhanIqamahAlarmActivity"
            )

                    // The audio service comes from the application context here, not from the
                    // presenter's context.
                    val am = MyMasjidApplication.context.getSystemService(
                        Context.AUDIO_SERVICE
                        ) as AudioManager
                    val ringerMode = am.ringerMode
                    // The full-screen alert appears only in normal ringer mode; vibrate or silent
                    // shows nothing.
                    if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        NotificationCenter(context)
                            .showFullScreenNotification(alarmType, false)
                    }
            } else {
                LogUtils.writeLog(
                    context,
                    "AlarmReceiver launching MediaPlaybackHelper"
                )

                val am = MyMasjidApplication.context.getSystemService(
                    Context.AUDIO_SERVICE
                ) as AudioManager
                val ringerMode = am.ringerMode
                // On Android TV, media plays whatever the ringer mode, since TV reports no usable
                // ringer state for this choice.
                val canPlayMedia =
                    ringerMode == AudioManager.RINGER_MODE_NORMAL || DisplayUtils.isAndroidTV()
                if (canPlayMedia) {
                    MediaPlaybackHelper.playMedia(
                        context, alarmType,
                        false, sharedPrefRepository
                    )
                }
            }
        }
      } else {
        // not Friday
        if (alarmType != 111) {
          // if user has set the launch w/ full screen option and if it is mobile device
          if (sharedPrefRepository.soundAtAdhanFullScreen && !DisplayUtils.isAndroidTV()) {
            val am = MyMasjidApplication.context.getSystemService(
              Context.AUDIO_SERVICE
            ) as AudioManager
            val ringerMode = am.ringerMode
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
              NotificationCenter(context)
                .showFullScreenNotification(alarmType, false)
            }
          } else {
            // need to play adhan audio w/o launching full screen
            LogUtils.writeLog(
              context,
              "AlarmReceiver launching MediaPlaybackHelper"
            )

            val am = MyMasjidApplication.context.getSystemService(
              Context.AUDIO_SERVICE
            ) as AudioManager
            val ringerMode = am.ringerMode
            // Same rule as the Friday branch: normal ringer, or any Android TV.
            val canPlayMedia =
              ringerMode == AudioManager.RINGER_MODE_NORMAL || DisplayUtils.isAndroidTV()
            if (canPlayMedia) {
              MediaPlaybackHelper.playMedia(
                context, alarmType,
                false, sharedPrefRepository
              )
            }
          }

        }
      }
    }
  }

  /**
   * Mirrors handleAdhanSounds but uses the iqamah settings and skips type 206 on days other than
   * Friday.
   */
  fun handleIqamahSounds(alarmType: Int, alarmMinBefore: Int) {
    Utils.updateMyWidgets(context)

    // play iqamah if the user setting is on
    if (sharedPrefRepository.playSoundAtIqamah) {

      // if it is Friday
      if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
        if (!AlarmTypes.isZuhrAlarmType(alarmType)) {

            if (sharedPrefRepository.playSoundAtIqamahFullScreen && !DisplayUtils.isAndroidTV()) {
                val am = MyMasjidApplication.context.getSystemService(
                    Context.AUDIO_SERVICE
                ) as AudioManager
                val ringerMode = am.ringerMode
                if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    NotificationCenter(context)
                        .showFullScreenNotification(alarmType, false)
                }

            } else {
                LogUtils.writeLog(
                    context,
                    "AlarmReceiver launching MediaPlaybackHelper"
                )

                val am = MyMasjidApplication.context.getSystemService(
                    Context.AUDIO_SERVICE
                ) as AudioManager
                val ringerMode = am.ringerMode
                // Unlike the adhan path, Android TV gets no exception here: iqamah audio plays
                // only in normal ringer mode.
                val canPlayMedia = ringerMode == AudioManager.RINGER_MODE_NORMAL
                if (canPlayMedia) {
                    MediaPlaybackHelper.playMedia(
                        context, alarmType,
                        false, sharedPrefRepository
                    )
                }
            }
        }
      } else {
        // On days other than Friday, type 206 is skipped.
        if (alarmType != 206) {
          if (sharedPrefRepository.playSoundAtIqamahFullScreen && !DisplayUtils.isAndroidTV()) {
            val am = MyMasjidApplication.context.getSystemService(
              Context.AUDIO_SERVICE
            ) as AudioManager
            val ringerMode = am.ringerMode
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
              NotificationCenter(context)
                .showFullScreenNotification(alarmType, false)
            }

          } else {
            // need to play Iqamah audio w/o launching full screen
            LogUtils.writeLog(
              context,
              "AlarmReceiver launching MediaPlaybackHelper"
            )

            val am = MyMasjidApplication.context.getSystemService(
              Context.AUDIO_SERVICE
            ) as AudioManager
            val ringerMode = am.ringerMode
            val canPlayMedia = ringerMode == AudioManager.RINGER_MODE_NORMAL
            if (canPlayMedia) {
              MediaPlaybackHelper.playMedia(
                context, alarmType,
                false, sharedPrefRepository
              )
            }
          }

        }
      }
    }

  }

  /**
   * Switches the phone to vibrate only when the "silentModeEnabled" preference is true.
   */
  fun handleSilentStartNotification(alarmType: Int) {
    // put mobile on silent mode if setting is set to true
    if (sharedPrefRepository.getBoolean("silentModeEnabled", false)) {
      LogUtils.writeLog(
        context,
        "AlarmReceiver>> Putting mobile on vibrate mode"
      )
      // if it is Friday
      if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
        // On Friday the decision needs the masjid's settings; if none are stored, nothing changes.
        val masjidSettings = DataBaseRepository.getMasjidSettings(
          sharedPrefRepository.selectedMasjidId
        )
        if (masjidSettings != null) {
          // With a jumah time shown, zuhr-type alarms are skipped; without one, every type
          // switches to vibrate.
          if (masjidSettings.showJumahTime) {
            // if it is zuhr alarm and the masjid has Friday jumah time, then return, dont do anything
            if (!AlarmTypes.isZuhrAlarmType(alarmType)) {
              putMobileToVibrate(alarmType)
            }
          } else {
            // masjid shows no jumah time, hence go ahead and put mobile on vibration
            putMobileToVibrate(alarmType)
          }
        }
      } else {
        // On days other than Friday, only type 312 is skipped.
        if (alarmType != 312) {
          putMobileToVibrate(alarmType)
        }
      }
    }
  }

  /**
   * The counterpart of handleSilentStartNotification: restores the saved ringer mode under the
   * same preference, with no masjid-settings check on Friday.
   */
  fun handleSilentEndNotifications(alarmType: Int) {
    // remove silent mode
    if (sharedPrefRepository.getBoolean("silentModeEnabled", false)) {
      LogUtils.writeLog(
        context,
        "AlarmReceiver>> Putting mobile on normal mode"
      )
      // if it is Friday
      if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
        if (!AlarmTypes.isZuhrAlarmType(alarmType)) {
          putMobileBackToUserProfile(alarmType)
        }
      } else {
        // On days other than Friday, only type 306 is skipped.
        if (alarmType != 306) putMobileBackToUserProfile(alarmType)
      }
    }
  }

  /**
   * Pre-alarm audio passes true as the last argument to both showFullScreenNotification and
   * playMedia, where the adhan and iqamah handlers pass false.
   */
  fun handlePreIqamahSounds(alarmType: Int, alarmMinBefore: Int) {
    if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
      // on Friday, play Pre Adhan/Iqamah audio only for alarm types other than zuhr
      if (!AlarmTypes.isZuhrAlarmType(alarmType)) {
        if (sharedPrefRepository.playPreAdhanIqamahSound) {

            // Unlike the adhan and iqamah handlers, this full-screen path does not check the
            // ringer mode.
            if (sharedPrefRepository.playPreAdhamIqamahSoundFullScreen && !DisplayUtils.isAndroidTV()) {
                NotificationCenter(context)
                    .showFullScreenNotification(alarmType, true)
            } else {
                val am = MyMasjidApplication.context.getSystemService(
                    Context.AUDIO_SERVICE
                ) as AudioManager
                val ringerMode = am.ringerMode
                val canPlayMedia = ringerMode == AudioManager.RINGER_MODE_NORMAL
                if (canPlayMedia) {
                    MediaPlaybackHelper.playMedia(
                        context, alarmType,
                        true, sharedPrefRepository
                    )
                }
            }
        }
      }
    } else {
      // On days other than Friday, only type 406 is skipped.
      if (alarmType != 406) {
        // pre adhan/iqamah
        if (sharedPrefRepository.playPreAdhanIqamahSound) {

            if (sharedPrefRepository.playPreAdhamIqamahSoundFullScreen && !DisplayUtils.isAndroidTV()) {
                NotificationCenter(context)
                    .showFullScreenNotification(alarmType, true)
        } else {
            val am = MyMasjidApplication.context.getSystemService(
                Context.AUDIO_SERVICE
            ) as AudioManager
            val ringerMode = am.ringerMode
            val canPlayMedia = ringerMode == AudioManager.RINGER_MODE_NORMAL
            if (canPlayMedia) {
                MediaPlaybackHelper.playMedia(
                    context, alarmType,
                    true, sharedPrefRepository
                )
            }
          }
        }
      }
    }
  }

  /**
   * Sends the title and body fields as they stand, so the two setters must have run for this alarm
   * first.
   */
  fun handleReminders(alarmType: Int, alarmMinBefore: Int) {
    // only if user has enabled Notifications in Settings screen
    if(sharedPrefRepository.notificationsEnabled) {

      LogUtils.writeLog(
        context,
        "AlarmReceiver" +
                " asking notification center to show notification>>" +
                " alarm: $title;$body;" +
                "alarmType $alarmType"
      )

      if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
        // friday
        LogUtils.writeLog(context, "AlarmReceiver>> Friday is detected")

        // On Friday a zuhr-type reminder depends on the masjid settings; if no settings row
        // exists, nothing is shown.
        if (AlarmTypes.isZuhrAlarmType(alarmType)) {
          LogUtils.writeLog(context, "AlarmReceiver>> zuhr alarmType detected")
          val masjidSettings = DataBaseRepository.getMasjidSettings(
            sharedPrefRepository.selectedMasjidId
          )
          if (masjidSettings != null) {
            // show friday time notification if setting is on
            if (masjidSettings.showJumahTime) {
              // When a jumah alarm is already set, the zuhr reminder is dropped so the user is not
              // notified twice.
              if (!sharedPrefRepository.jummahAlarmSet) {
                // jumah alarm is not set so lets show notification
                LogUtils.writeLog(context, "AlarmReceiver>> jumah alarm is not set")
                NotificationCenter(context).showNotification(title, body,
                  alarmType, alarmMinBefore, false
                )
              } else {
                LogUtils.writeLog(context, "AlarmReceiver>> jumah alarm is set")
              }
            } else {
              // masjid does not show jumah time
              NotificationCenter(context).showNotification(title, body,
                alarmType, alarmMinBefore, false
              )
            }
          }
        } else {
          LogUtils.writeLog(context, "AlarmReceiver>> time other than zuhr detected")
          NotificationCenter(context).showNotification(title, body,
            alarmType, alarmMinBefore, false
          )
        }
      } else {
        LogUtils.writeLog(context, "AlarmReceiver>> other than friday is detected")
        // On days other than Friday, types 10 and 11 are dropped; every other type is shown.
        if (alarmType != 10 && alarmType != 11) {
          // It is not Friday! and alarmType is not Friday

          NotificationCenter(context).showNotification(title, body,
            alarmType, alarmMinBefore, false
          )
        }
      }
    } else {
      LogUtils.writeLog(
        context,
        "AlarmReceiver " +
                " asking notification center to show notification>>" +
                " Notification toggle is not enabled or system notifications are disabled")
    }
  }



  /*
   * This method puts the mobile profile back to original user defined profile
   */
  private fun putMobileBackToUserProfile(alarmType: Int) {

    // Saved by putMobileToVibrate when silent mode began.
    val userPreviousRingerMode = sharedPrefRepository.userPreviousRingerMode

    // change ringer profile to user's original setting
    if (userPreviousRingerMode > 0) {
      changeMobileProfile(userPreviousRingerMode)
    } else {
      changeMobileProfile(2)
    }

    // The observing flag is cleared together with the restore, pairing with the true set in
    // putMobileToVibrate.
    sharedPrefRepository.setIsObservingSilentMode(false)
    // The profile-change notification passes 0 minutes and true as its last argument, where
    // reminders pass false.
    if (sharedPrefRepository.getBoolean("showSilentNotification",
        false)) {
      val title = context.getString(R.string.profile_switched)
      val body = context.getString(R.string.switched_normal_mode)
      NotificationCenter(context).showNotification(
        title, body,
        alarmType, 0, true
      )
    }
  }

  /*
  * This method puts mobile into vibrate mode
  */
  private fun putMobileToVibrate(alarmType: Int) {
    // The current mode is read and saved before switching, so the end alarm can restore it.
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val ringerMode = am.ringerMode

    // Overwritten on every call, so two start alarms in a row save vibrate as the user's mode.
    sharedPrefRepository.userPreviousRingerMode = ringerMode

    // Switch mobile to vibration mode
    changeMobileProfile(1)

    sharedPrefRepository.setIsObservingSilentMode(true)
    if (sharedPrefRepository.getBoolean("showSilentNotification",
        false)) {
      val title = context.getString(R.string.profile_switched)
      val body = context.getString(R.string.switched_vibration_mode)
      NotificationCenter(context).showNotification(
        title, body,
        alarmType, 0, true
      )
    }
  }

  // profile: 2 = normal, 1 = vibrate, 0 = silent
  private fun changeMobileProfile(profile: Int) {
    // The profile values match AudioManager's ringer constants, so they are written to ringerMode
    // directly.
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentRingerMode = am.ringerMode
    // don't override if it is Silent mode.
    if (currentRingerMode == AudioManager.RINGER_MODE_SILENT) {
      // do nothing

    } else {
      am.ringerMode = profile
    }
  }

}
