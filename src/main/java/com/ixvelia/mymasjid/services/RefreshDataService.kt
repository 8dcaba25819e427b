/*
 * Checks in the background whether the selected masjid's data on the server has changed since the
 * last local sync, and reacts when it has. onHandleWork asks the server for update times under
 * request code 19, and onSuccess compares each returned time with the sync time stored in the
 * database. If the main screen is running, a REFRESH_SALAH local broadcast tells it to reload.
 * Otherwise a second request, code 2, fetches salah data, which is stored before all alarms are
 * reset. When there is no connection, a CONNECTIVITY_LISTENER broadcast goes out, and a failed
 * request still re-arms the alarms.
 */
package com.ixvelia.mymasjid.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.SyncDto
import com.ixvelia.mymasjid.models.SyncModelDto
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

import retrofit2.Call
import retrofit2.Response

class RefreshDataService : JobIntentService(), APIResponseListener {

    /**
     * Set in onHandleWork, and read later by onSuccess for the running-screen check and for the
     * code 2 save, so those paths rely on onHandleWork having run first.
     */
    private var sharedPrefRepository: SharedPrefRepository? = null


    override fun onCreate() {
        super.onCreate()
    }

    @Suppress("Deprecation")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    /**
     * Runs on the worker thread of JobIntentService. Work only starts once the local database is
     * marked initialized, the device is online and a masjid is selected.
     */
    override fun onHandleWork(intent: Intent) {
        sharedPrefRepository = SharedPrefRepository(this)
        if (sharedPrefRepository!!.isDbInitialized && Utils.isConnectingToInternet(this)) {
            val selectedMasjidId = sharedPrefRepository!!.selectedMasjidId
            if (selectedMasjidId.isNotEmpty()) {
                // Request code 19 sends the reply to the update-time comparison in onSuccess.
                APIManager(this).getUpdatedSystemTimes(selectedMasjidId, 19)
            }
        } else if (!Utils.isConnectingToInternet(this)) {
            // Offline: an open main screen listens for the connection and reloads once it is back.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("CONNECTIVITY_LISTENER"))
        }
    }


    /**
     * Each reply is routed by its request code, so codes 19 and 2 must match the values passed to
     * APIManager above.
     */
    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        if (requestCode == 19 && response.isSuccessful) {
            val syncDto = response.body() as SyncDto?
            if (syncDto != null) {
                if (!syncDto.hasError) {
                    val model: SyncModelDto? = syncDto.model
                    if (model != null) {
                        var shouldRefresh = false
                        val localSavedSyncTimeString = DataBaseRepository.getLastSyncTime(SharedPrefRepository(this).selectedMasjidId)
                        var localSavedSyncTmeMillis = 0L
                        // An empty or literal "null" stored value leaves the local time at 0,
                        // which turns off every comparison below.
                        if (localSavedSyncTimeString.isNotEmpty() && !localSavedSyncTimeString.equals("null",true)) {
                            localSavedSyncTmeMillis =
                                TimeUtils.getMillisFromStringDateTime(localSavedSyncTimeString)!!
                        }
                        // The five server times are checked in order, and checking stops at the
                        // first one newer than the local sync time. For example, with a local time
                        // of 1000 and a masjid time of 2000, the first check already gives true.
                        if (localSavedSyncTmeMillis > 0L) {
                            shouldRefresh = needToRefreshSalahData(localSavedSyncTmeMillis, model.masjidLastModificationTime)
                            if (!shouldRefresh) {
                                shouldRefresh = needToRefreshSalahData(localSavedSyncTmeMillis, model.masjidIqamahTimeLastModificationTime)
                            }
                            if (!shouldRefresh) {
                                shouldRefresh = needToRefreshSalahData(localSavedSyncTmeMillis, model.masjidLanguageSettingsLastModificationTime)
                            }
                            if (!shouldRefresh) {
                                shouldRefresh = needToRefreshSalahData(localSavedSyncTmeMillis, model.masjidSalahTimeLastModificationTime)
                            }
                            if (!shouldRefresh) {
                                shouldRefresh = needToRefreshSalahData(localSavedSyncTmeMillis, model.masjidSettingsLastModificationTime)
                            }
                        }
                        if (shouldRefresh) {
                            // With the main screen open, it reloads data itself after the
                            // broadcast. Otherwise this service fetches the data under code 2 and
                            // saves it.
                            if (sharedPrefRepository!!.mainActivityRunning) {
                                AppElements.isRefreshSalahFailedAtMidnight = false
                                val localBroadcastRefreshSalahIntent = Intent("REFRESH_SALAH")
                                LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcastRefreshSalahIntent)
                            } else {
                                if (Utils.isConnectingToInternet(this)) {
                                    sharedPrefRepository = SharedPrefRepository(this)
                                    val selectedMasjidId = sharedPrefRepository!!.selectedMasjidId
                                    if (selectedMasjidId.isNotEmpty()) {
                                        APIManager(this).getSalahData(selectedMasjidId, 2)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A reply that reports an error also tells the main screen to refresh.
                    AppElements.isRefreshSalahFailedAtMidnight = false
                    val localBroadcastRefreshSalahIntent = Intent("REFRESH_SALAH")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcastRefreshSalahIntent)
                }
            }
            // Every successful code 19 reply reaches this broadcast, whatever the branches above
            // decided.
            try {
                AppElements.isRefreshSalahFailedAtMidnight = false
                val localBroadcastRefreshSalahIntent = Intent("REFRESH_SALAH")
                LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcastRefreshSalahIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (requestCode == 2 && response.isSuccessful) {
            try {
                LogUtils.writeLog(this, this.javaClass.simpleName + " onSuccess>>saving masjid salah")
                // If the insert throws, the alarm reset below is skipped and the exception is only
                // printed.
                DataBaseRepository.insertSalahRootModel(sharedPrefRepository!!, response)
                MyAlarmManager(this).resetAllAlarms()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        // On a network failure the day-change alarm is set and all alarms are reset, so scheduling
        // continues without new data.
        MyAlarmManager(this).setDayChangeAlarm()
        MyAlarmManager(this).resetAllAlarms()

    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {}

    // True when the server-side modification time is set and newer than the local sync time.
    private fun needToRefreshSalahData(localSavedSyncTimeMillis: Long, masjidTempLastChangeMillis: String?): Boolean {
        // A null server time is passed on as an empty string. With a local time of 1000, a server
        // time of 2000 gives true, while 1000 or 0 gives false.
        val serverSavedSyncTimeMillis = TimeUtils.getMillisFromStringDateTime(masjidTempLastChangeMillis ?: "")!!
        return serverSavedSyncTimeMillis > 0L && localSavedSyncTimeMillis < serverSavedSyncTimeMillis
    }

    companion object {
        /**
         * JobIntentService requires the same job ID every time work is queued for this class.
         */
        const val SERVICE_JOB_ID = 50

        /**
         * Exceptions from queuing are printed and not rethrown, so a caller is not told when the
         * work was not queued.
         */
        fun enqueueWork(context: Context, work: Intent) {
            try {
                JobIntentService.enqueueWork(context, RefreshDataService::class.java, SERVICE_JOB_ID, work)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
