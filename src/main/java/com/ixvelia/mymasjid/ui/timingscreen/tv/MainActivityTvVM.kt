/*
 * Watches whether the TV timing page loads, polls the server for changed masjid data and asks the
 * screen to reload through triggerReload. Two CountDownTimers run side by side. The load timer
 * posts a reload if setWebPageLoaded(true) has not been called within two minutes. The refresh
 * timer requests modification times every twenty minutes and then restarts itself. Replies come
 * back through onSuccess by request code: code 19 compares server times with stored sync times and
 * may fetch full salah data with code 2, which is saved to the database before alarms are reset
 * and a reload is triggered.
 */
package com.ixvelia.mymasjid.ui.timingscreen.tv

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Debug
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SyncDto
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.valdesekamdem.library.mdtoast.MDToast
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * Hilt injects the application context, which timers, API callbacks and alarm resets use. The view
 * model is its own APIResponseListener, so every APIManager created here reports back to onSuccess
 * and onFailure.
 */
@HiltViewModel
class MainActivityTvVM @Inject constructor(
@ApplicationContext
    val context: Context,
    val sharedPrefRepository: SharedPrefRepository,
) : ViewModel(), APIResponseListener {

    /**
     * Set from outside through setWebPageLoaded and read only when the load timer finishes.
     */
    private var webDataLoaded: Boolean = false
    /**
     * Set on every tick and cleared only in onFinish. Calling cancel does not clear it, so after a
     * stop it stays true and the next start cancels first.
     */
    private var refreshDataTimerRunning: Boolean = false
    /**
     * Starts true, so the first startDataLoadTimer calls cancel before start.
     */
    private var webDataTimerRunning: Boolean = true

    /**
     * True asks the observing screen to reload the page. startDataLoadTimer sets it back to false.
     */
    var triggerReload = MutableLiveData<Boolean>()

    /**
     * Runs for 120,000 ms with 1,000 ms ticks. The ticks only keep the running flag set.
     */
    private var webDataTimer: CountDownTimer = object : CountDownTimer(TWO_MINUTES, TIMER_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            webDataTimerRunning = true
        }
        override fun onFinish() {

            Log.i("Talvin","timer FINISHED")
            webDataTimerRunning = false
            //if page is not loaded within 2 minutes then trigger a reload
            if(!webDataLoaded){
                Log.i("Talvin","data didn't load within 2 mins")
                // postValue hands the value to the main thread, so it does not depend on which
                // thread runs onFinish.
                triggerReload.postValue(true)
            }
        }
    }
    /**
     * Runs for 1,200,000 ms and restarts itself in onFinish, which gives a repeating twenty-minute
     * poll.
     */
    private var refreshDataTimer: CountDownTimer = object : CountDownTimer(REFRESH_MINUTES, TIMER_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            refreshDataTimerRunning = true
        }
        override fun onFinish() {
            Log.i("Talvin"," Refresh data timer FINISHED after "+ REFRESH_MINUTES)
            refreshDataTimerRunning = false
            Log.i("Talvin","Refresh data timer triggering API call")
            // The context overload skips the request when there is no connection. The timer is
            // restarted either way.
            getUpdatedSystemTimes(context)
            //once again starting refresh data timer so that it repeats itself after 20 minutes
            startRefreshDataTimer()
        }
    }

     /**
      * Runs on an IO coroutine. The DST bit is updated from the selected masjid's settings, which
      * may be null, before MyAlarmManager rebuilds the alarms.
      */
     fun resetAllAlarms(){
         CoroutineScope(Dispatchers.IO).launch {
             val masjidSettings = DataBaseRepository.getMasjidSettings(sharedPrefRepository.selectedMasjidId)
             //dst fix
             TimeUtils.updateDSTBit(sharedPrefRepository,masjidSettings?.isDstOn)
             MyAlarmManager(context).resetAllAlarms()
         }
    }


    /**
     * Sends the request without a connectivity check. The reply arrives in onSuccess under request
     * code 19.
     */
    fun getUpdatedSystemTimes(){
        val selectedMasjidId = sharedPrefRepository.selectedMasjidId
        val APIManager = APIManager(this)
        APIManager.getUpdatedSystemTimes(selectedMasjidId,19)
    }
    /**
     * When Utils.isConnectingToInternet returns false, nothing is sent and onSuccess is never
     * called for this poll.
     */
    fun getUpdatedSystemTimes(context:Context){
        val isInternetAvailable = Utils.isConnectingToInternet(context)
        if(isInternetAvailable){
            val selectedMasjidId = sharedPrefRepository.selectedMasjidId
            val APIManager = APIManager(this)
            APIManager.getUpdatedSystemTimes(selectedMasjidId,19)
        }

    }
    /**
     * Skips the request when no masjid is selected. The reply is handled in onSuccess under
     * request code 2.
     */
    fun saveMasjidSalah(){
        Log.i("Talvin"," fetching masjid salah data")
        val selectedMasjidId = sharedPrefRepository.selectedMasjidId
        if(!selectedMasjidId.equals("",true)) {
            val APIManager = APIManager(this)
            APIManager.getSalahData(selectedMasjidId,2)
        }
    }

    /**
     * Branches on the request code given when the call was made: 19 is the modification-time poll
     * and 2 is the full salah data.
     */
    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {

        if(requestCode == 19){

            val syncDTO = response.body() as SyncDto?
            if (syncDTO != null) {

                if (!syncDTO.hasError) {

                    //check if model is not null
                    val model = syncDTO.model
                    if(model != null){
                        //compare last sync time of app in db
                        val localDBLastSyncTime = DataBaseRepository.getLastSyncTime(sharedPrefRepository.selectedMasjidId)

                        //convert to millis
                        var localDBLastSyncTimeMillis = 0L
                        // A stored time that is empty or the literal text "null" leaves the value
                        // at 0. Then none of the comparisons below run, so this poll neither
                        // fetches data nor reloads messages.
                        if(localDBLastSyncTime.isNotEmpty() && !localDBLastSyncTime.equals("null",true)) {
                            localDBLastSyncTimeMillis = TimeUtils.getMillisFromStringDateTime(localDBLastSyncTime)!!
                        }
                        var needToRefreshSaveData = false
                        var needToReloadTheMessage = false
                        if (localDBLastSyncTimeMillis > 0) {
                                // Each check runs only while the flag is still false, so the first
                                // server timestamp newer than the local sync time stops the rest.
                                // Example: with a local time of 1,000 and
                                // masjidLastModificationTime of 500, the result is false and the
                                // next timestamp is checked.
                                needToRefreshSaveData = needToRefreshSalahData(localDBLastSyncTimeMillis, model.masjidLastModificationTime)
                                if(!needToRefreshSaveData)needToRefreshSaveData = needToRefreshSalahData(localDBLastSyncTimeMillis, model.masjidIqamahTimeLastModificationTime)
                                if(!needToRefreshSaveData)needToRefreshSaveData = needToRefreshSalahData(localDBLastSyncTimeMillis, model.masjidLanguageSettingsLastModificationTime)
                                if(!needToRefreshSaveData)needToRefreshSaveData = needToRefreshSalahData(localDBLastSyncTimeMillis, model.masjidSalahTimeLastModificationTime)
                                if(!needToRefreshSaveData)needToRefreshSaveData = needToRefreshSalahData(localDBLastSyncTimeMillis, model.masjidSettingsLastModificationTime)

                                //messages are compared against their own stored sync time
                                val messageSyncTimeStr    = sharedPrefRepository.messageSyncTime ?: ""
                                // A missing messageSyncTime falls back to an empty string. The !!
                                // below throws if parsing returns null.
                                val messageSyncTimeInMillis = TimeUtils.getMillisFromStringDateTime(messageSyncTimeStr)
                                needToReloadTheMessage = needToRefreshSalahData(
                                    messageSyncTimeInMillis!!, model.masjidMessagesLastModificationTime)

                            }
                            if(needToRefreshSaveData){
                                Log.i("Talvin","Masjid root model got updated")
                                saveMasjidSalah()
                            }
                            if(needToReloadTheMessage){
                                //update messageSyncTime time to local shared pref
                                val newMessageTime = model.masjidMessagesLastModificationTime
                                // Storing the server's message time means the next poll compares
                                // against it and does not reload again for the same change.
                                if(newMessageTime != null){
                                    sharedPrefRepository.messageSyncTime = newMessageTime
                                }

                                Log.i("Talvin","Messages got updated")
                                // setValue must run on the main thread, so this line depends on
                                // onSuccess being delivered there.
                                triggerReload.value = true

                            }

                    }
                }
            }

        }
        else  if (requestCode == 2) {
            // Any exception while saving is printed and swallowed, and in that case no reload is
            // triggered.
            try {
                LogUtils.writeLog(context, this.javaClass.simpleName + " onSuccess>>saving masjid salah")
                val _res = response.body()  as SalahRootModel?
                if (_res?.model == null || _res.model?.salahTimings == null || _res.model?.masjidSettings == null) {
                        MDToast.makeText(
                            context,
                            "Salah data is not available for this masjid. Kindly select another masjid",
                            MDToast.LENGTH_LONG,
                            3
                        ).show()
                    return;
                }

                // The whole response is passed on for storage. resetAllAlarms then works on an IO
                // coroutine, and the reload below does not wait for it.
                DataBaseRepository.insertSalahRootModel(sharedPrefRepository, response)
                resetAllAlarms();

                Log.i("Talvin","data saved, need to reload html")
                triggerReload.value = true

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the server time parses to a positive value strictly later than the
     * local time. Example: local 1,700,000,000,000 and server 1,700,000,060,000 gives true, and
     * equal values give false. A null time is parsed as an empty string, and a null parse result
     * throws.
     */
    private fun needToRefreshSalahData(localDBLastSyncTimeMillis: Long, timeToCheck: String?): Boolean {
        val timeToCheckMillis = TimeUtils.getMillisFromStringDateTime(timeToCheck?:"")!!
        if (timeToCheckMillis > 0) {
            if (localDBLastSyncTimeMillis < timeToCheckMillis) {
                return true
            }
        }
        return false
    }

    fun getSoundParams():String{

        //?sound=1&isapp=1
        val deviceType = DisplayUtils.isMMAndroidTvStick()
        // Sound is enabled only when the device check passes and appSoundOptions parses to 3. A
        // non-numeric option makes parseInt throw NumberFormatException.
        if(deviceType && Integer.parseInt(sharedPrefRepository.appSoundOptions) == 3){
            return  "?sound=1&isapp=1"
        }
        return  "?sound=0&isapp=1"
    }

    fun setWebPageLoaded(b: Boolean) {
        webDataLoaded = b
    }
    //region timer functions
    fun startDataLoadTimer() {
        // Clearing triggerReload first means a later true is a fresh request. Restarting gives the
        // page a full two minutes.
        triggerReload.value = false
        if(webDataTimerRunning){
            webDataTimer.cancel()
        }
        webDataTimer.start()
    }
    /**
     * cancel does not call onFinish, so no reload is posted after a successful load.
     */
    fun stopTimer() {
        if (webDataTimerRunning) {
            Log.i("Talvin","timer stopped as page got loaded SUCCESSFULLY")
            webDataTimer.cancel()
        }
    }
    /**
     * Cancelling before start restarts the full twenty-minute countdown.
     */
    fun startRefreshDataTimer() {
        if(refreshDataTimerRunning){
            refreshDataTimer.cancel()
        }
        Log.i("Talvin","Refresh data timer STARTED")
        refreshDataTimer.start()
    }
    fun stopRefreshDataTimer() {
        if (refreshDataTimerRunning) {
            Log.i("Talvin","Refresh data timer STOPPED")
            refreshDataTimer.cancel()
        }
    }
    //endregion

    override fun onFailure(code: Int, message: String, requestCode: Int) {
    }
        // This method returns the size of the application's APK file in bytes
        @Throws(PackageManager.NameNotFoundException::class)
        fun getAppSizeLegacy(context: Context): Long {
            // Only the file at sourceDir is measured. The result stays 0 when applicationInfo is
            // null, and an empty path gives a length of 0. A missing package throws
            // NameNotFoundException.
            var sizeBytes: Long = 0

            // Get the package manager instance
            val packageManager = context.packageManager

            // Get the package info for the current application
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)

            // Get the application info from the package info
            val applicationInfo = packageInfo.applicationInfo

            if (applicationInfo != null) {
                // Get the source directory of the application
                val sourceDir = applicationInfo.sourceDir
                val file = File(sourceDir ?: "")

                // Get the size of the file
                sizeBytes = file.length()
            }

            return sizeBytes
        }
        fun logMemoryUsage() :  String{
            // Debug reports these sizes in bytes, so dividing by 1024 gives KB and the report
            // divides again. Example: 52,428,800 bytes gives 51,200 KB, which shows as 50MB.
            val heapSize = Debug.getNativeHeapSize()/1024
            val allocatedSize = Debug.getNativeHeapAllocatedSize()/1024
            val freeSize = Debug.getNativeHeapFreeSize()/1024
            val finalReport = "WebViewMemory Heap Size: ${heapSize/1024}MB, Allocated: ${allocatedSize/1024}MB, Free: ${freeSize/1024}KB"
            Log.i("logMemoryUsage",finalReport)
            return finalReport
        }
        fun logProcessMemory(context: Context): String {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only this process's pid is requested, so index 0 is its own entry. The totals are in
            // KB.
            val memoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))[0]

            val finalReport = "Total PSS: ${memoryInfo.totalPss} KB, " +
                    "Total Private Dirty: ${memoryInfo.totalPrivateDirty} KB, " +
                    "Total Shared Dirty: ${memoryInfo.totalSharedDirty} KB"


            return finalReport
        }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {

    }
    fun restartWebViewInSeparateProcess(context: Context) {
        // Step 1: Find the WebView process
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The scan stops at the first process whose name ends with ":webview_process", kills it
        // and returns. If none matches, nothing happens.
        val runningProcesses = activityManager.runningAppProcesses

        for (processInfo in runningProcesses) {
            if (processInfo.processName.endsWith(":webview_process")) {
                Log.d("WebViewMemory", "Killing WebView Process: ${processInfo.processName} (PID: ${processInfo.pid})")

                // Step 2: Kill the WebView process
                android.os.Process.killProcess(processInfo.pid)
                return // Exit once the WebView process is killed
            }
        }
    }

    companion object {
        /**
         * Ticks are 1,000 ms. MINUTE is 60,000 ms, TWO_MINUTES is 120,000 ms and REFRESH_MINUTES
         * is 1,200,000 ms.
         */
        const val TIMER_INTERVAL: Long = 1000
        private const val MINUTE: Long = 1*60 * TIMER_INTERVAL // 1 Minute
        const val TWO_MINUTES: Long  = 2* MINUTE // 2 Minute
        const val REFRESH_MINUTES: Long = 20* MINUTE
    }
}
