/*
 * Drives the main prayer-timing screen. It checks device permissions, keeps the push-token
 * registration in step with the server, and uses server timestamps to decide when cached salah
 * data and messages must be fetched again. It also routes drawer taps. Every network call goes
 * through APIManager with this presenter as listener, tagged with a request code that onSuccess
 * and onFailure branch on. Results go to MainActivityView or two LiveData fields. Registration is
 * a fixed chain: fetch the token, send a delete request (code 9), then post the token (code 6),
 * and only after that success save the token locally.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonSyntaxException
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.exactAlarmsAllowed
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.DialogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.DefaultMosqueModel
import com.ixvelia.mymasjid.models.DeviceIdModel
import com.ixvelia.mymasjid.models.GeneralApiResponseModel
import com.ixvelia.mymasjid.models.LoaderModel
import com.ixvelia.mymasjid.models.MasjidDetails
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.MessageCountModel
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SyncDto
import com.ixvelia.mymasjid.models.SyncModelDto
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.canHandleIntent
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.ui.favoritemasajidscreen.FavoriteMosquesActivity
import com.ixvelia.mymasjid.ui.feedbackscreen.FeedbackActivity
import com.ixvelia.mymasjid.ui.fullyearprayer.YearlyPrayerCalendarActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.remindersnewscreen.ReminderListActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.valdesekamdem.library.mdtoast.MDToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the APIResponseListener for every APIManager it creates, so all responses come back
 * through onSuccess or one of the two onFailure overloads and are told apart only by request code.
 */
class MainActivityPresenter(private val context: Context, private val mainView: MainActivityView) :
    APIResponseListener {
    /**
     * Latest FCM token from getFirebaseToken, held in memory until request code 6 succeeds;
     * registerDeviceId and the code 9 and 6 handlers read it.
     */
    private var token: String? = null
    var sharedPrefRepository: SharedPrefRepository =
        SharedPrefRepository(context)
    /**
     * Set by fetchAllFavoriteMosques, which publishes an empty list instead of null when no
     * favorites exist.
     */
    val listItemFav: MutableLiveData<List<MasjidModel>?> = MutableLiveData<List<MasjidModel>?>()
    /**
     * Observers get the same loaderModel instance each time; its two flags are changed in place
     * and the object is published again.
     */
    val isLoadingComplete = MutableLiveData<LoaderModel>()
    /**
     * Both flags start true, so the screen counts as loaded until a request calls
     * setApiLoaded(false).
     */
    private val loaderModel = LoaderModel(true, true)

    /**
     * True only when a masjid is selected and the database holds today's salah timing for it; an
     * empty selected id skips the lookup and yields false.
     */
    val isSalahDataAvailable: Boolean
        get() {
            val selectedMasjidId: String? = sharedPrefRepository!!.selectedMasjidId
            var isAvailable = false
            if (!selectedMasjidId!!.equals("", ignoreCase = true)) {
                val details = DataBaseRepository.getTodaySalahTiming(selectedMasjidId)
                isAvailable = details != null
            }
            return isAvailable
        }

    /**
     * The loader state is published before the token fetch starts, so observers have a value even
     * if registration fails.
     */
    init {
        isLoadingComplete.value = loaderModel
        getFirebaseToken()
    }

    /**
     * Shows at most one prompt per call, checking in order: overlay permission, battery
     * optimisation, then exact alarms. The first missing item returns early, so the later prompts
     * appear on later calls. Android TV skips every check. Each of the first two prompts is
     * suppressed once the user has chosen not to see it again.
     */
    fun checkRequiredOtherPermissions() {
        val isAndroidTV = DisplayUtils.isAndroidTV()
        if (!isAndroidTV) {
            val isOverlayAllow: Boolean = Settings.canDrawOverlays(context)
            val isOverlaySet: Boolean = sharedPrefRepository.dontShowOverlayAgain()
            if (!isOverlayAllow && !isOverlaySet) {
                // Uses a package: URI so the settings screen opens on this app's own overlay entry
                // instead of the general list.
                val intent: Intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                mainView!!.launchOverlayPermissionDialog(intent)
                return
            }
            val isOptimization: Boolean = isIgnoringBatteryOptimizations
            val batteryOptimization: Boolean = sharedPrefRepository.dontShowItAgain()
            if (!isOptimization && !batteryOptimization) {
                mainView!!.launchBatteryOptimizationSettings()
                return
            }
            // ACTION_REQUEST_SCHEDULE_EXACT_ALARM only exists from API 31 (S), so older devices
            // skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkForScheduleAlarmPermission()
            }
        }
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimisation; false leads to
     * the battery settings prompt.
     */
    private val isIgnoringBatteryOptimizations: Boolean
        get() {
            val pwrm: PowerManager = context.applicationContext
                .getSystemService(Context.POWER_SERVICE) as PowerManager
            val name = context.applicationContext.packageName
            return pwrm.isIgnoringBatteryOptimizations(name)
        }

    /**
     * Runs asynchronously. The completion listener fires later on the Task's callback, so token is
     * still null right after this returns, and a failed fetch leaves it unchanged.
     */
    fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "FirebaseToken",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                token = task.result

                // Re-register the device only when the token differs from the stored one
                if (token != null) {
                    // A token that matches the stored one (case-insensitively) skips the whole
                    // delete-and-register chain, so an unchanged token causes no network traffic.
                    if (!sharedPrefRepository.firebaseToken.equals(token, ignoreCase = true)) {
                        registerDeviceId()
                    }
                }
            }
    }

    /**
     * Clears the API-loaded flag before the request; the code 19 branch of onSuccess sets it back
     * to true.
     */
    fun getUpdatedSystemTimes() {
        setApiLoaded(false)
        mainView.showLoaderScreen()
        val masjidId: String = sharedPrefRepository.selectedMasjidId
        Log.e("selected....", masjidId)
        APIManager(this).getUpdatedSystemTimes(masjidId, 19);
    }

    /**
     * Does nothing unless a masjid is selected, the device is online, and the context is a
     * LifecycleOwner. The safe cast makes a non-owner context skip silently.
     */
    fun saveMasjidSalah() {
        val masjidId: String = sharedPrefRepository!!.selectedMasjidId
        if (!masjidId.equals("", ignoreCase = true) && Utils.isConnectingToInternet(context)) {
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                setApiLoaded(false)
                mainView.showLoaderScreen()
                // The request is issued on the IO dispatcher, while the loader changes above run
                // in the lifecycle scope's own context.
                withContext(Dispatchers.IO) {
                    APIManager(this@MainActivityPresenter).getSalahData(masjidId, 2);
                }
            }

        }
    }

    /**
     * Only asks the server to delete the registration for this token. The new registration is
     * posted from the code 9 response, so the delete result is always handled before the post is
     * sent.
     */
    private fun registerDeviceId() {
        if (token != null && token!!.length > 0) {
            if (sharedPrefRepository!!.selectedMasjidId
                    .length > 0 && Utils.isConnectingToInternet(context)
            ) {
                try {
                    APIManager(this).deleteFCMToken(
                        DeviceIdModel(token!!),
                        9
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            LogUtils.writeLog(context, "registerDeviceId>> token is empty ")
        }
    }

    /**
     * Each request code has its own if block, not an else-if, and a block runs only for its own
     * code. The progress dialog is dismissed first, for every response.
     */
    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        mainView.dismissDialog()
        // Code 19 is the sync-times reply from getUpdatedSystemTimes. It decides whether salah
        // data and masjid messages must be fetched again.
        if (requestCode == 19) {
            setApiLoaded(true)
            val syncResponse = response.body() as SyncDto?
            if (syncResponse != null) {
                if (!syncResponse.hasError) {
                    val syncModel: SyncModelDto? = syncResponse.model
                    if (syncModel != null) {
                        val lastSyncTime = DataBaseRepository.getLastSyncTime(
                            sharedPrefRepository.selectedMasjidId
                        )
                        // An empty stored sync time, or the literal text "null", becomes 0. In
                        // that case the whole comparison block below is skipped and neither
                        // refresh flag is set.
                        val lastSyncInMilli: Long =
                            if (lastSyncTime.length > 0 && !lastSyncTime.equals("null", ignoreCase = true)) {
                                TimeUtils.getMillisFromStringDateTime(lastSyncTime)!!
                            } else {
                                0L
                            }

                        var isCacheRefreshRequired = false
                        var isGetMasjidMessage = false
                        // Five modification times are checked in turn, and each later check runs
                        // only while no earlier one has asked for a refresh. The first newer
                        // timestamp therefore settles the result.
                        if (lastSyncInMilli > 0) {
                            isCacheRefreshRequired = needToRefreshSalahData(
                                lastSyncInMilli,
                                syncModel.masjidLastModificationTime
                            )
                            if (!isCacheRefreshRequired) {
                                isCacheRefreshRequired = needToRefreshSalahData(
                                    lastSyncInMilli,
                                    syncModel.masjidIqamahTimeLastModificationTime
                                )
                            }

                            if (!isCacheRefreshRequired) {
                                isCacheRefreshRequired = needToRefreshSalahData(
                                    lastSyncInMilli,
                                    syncModel.masjidLanguageSettingsLastModificationTime
                                )
                            }

                            if (!isCacheRefreshRequired) {
                                isCacheRefreshRequired = needToRefreshSalahData(
                                    lastSyncInMilli,
                                    syncModel.masjidSalahTimeLastModificationTime
                                )
                            }

                            if (!isCacheRefreshRequired) {
                                isCacheRefreshRequired = needToRefreshSalahData(
                                    lastSyncInMilli,
                                    syncModel.masjidSettingsLastModificationTime
                                )
                            }

                            //FOR MESSAGE
                            val lModificationInMillis: Long =
                                TimeUtils.getMillisFromStringDateTime(sharedPrefRepository.messageSyncTime ?: "")!!
                            isGetMasjidMessage = needToRefreshSalahData(
                                lModificationInMillis,
                                syncModel.masjidMessagesLastModificationTime
                            );
                        }

                        //check app need to refresh
                        if (isCacheRefreshRequired) {
                            // The web cache is cleared before saveMasjidSalah starts the code 2
                            // request, so the refreshed data is not served from stale cache.
                            mainView.clearWebCache()
                            saveMasjidSalah()
                        }

                        //check masjid message need to refresh
                        if (isGetMasjidMessage) {
                            // The new message time is saved before the count request, so the next
                            // sync compares against it and does not fetch the same messages again.
                            val modificationDate: String? = syncModel.masjidMessagesLastModificationTime
                            if (modificationDate != null)
                                sharedPrefRepository.messageSyncTime = modificationDate;
                            getActiveMessageCount(sharedPrefRepository.selectedMasjidId);
                        }


                    }
                } else {
                    // A sync reply flagged hasError is treated as a reason to clear the cache and
                    // fetch salah data again without comparing any timestamps.
                    mainView.clearWebCache()
                    saveMasjidSalah()
                }
            }
        }
        // Code 2 is the salah-data reply from saveMasjidSalah. Exceptions in this block are caught
        // and printed, so a bad body never reaches the other branches.
        if (requestCode == 2) {
            setApiLoaded(true)
            try {
                LogUtils.writeLog(
                    context,
                    javaClass.getSimpleName() + " onSuccess>>saving masjid salah"
                )
                // All three fields (model, salahTimings and masjidSettings) must be non-null
                // before anything is stored; otherwise only the toast is shown and the database is
                // left as it was.
                val responseModel = response.body() as SalahRootModel?
                if (responseModel?.model != null &&
                    responseModel.model!!.salahTimings != null &&
                    responseModel.model!!.masjidSettings != null
                ) {
                    // Receives the whole Retrofit response, not the parsed model, along with the
                    // preferences repository.
                    DataBaseRepository.insertSalahRootModel(sharedPrefRepository, response)
                    if (responseModel != null) {
                        val masjidDetails: MasjidDetails? = responseModel.model?.masjidDetails
                        if (masjidDetails != null) {
                            mainView.masjidDetails(masjidDetails)
                        }
                    }
                    // Alarms are reset only after the insert, so they are built from the newly
                    // stored timings and settings.
                    resetAllAlarms()
                } else {
                    MDToast.makeText(
                        context,
                        "Salah data is not available for this masjid. Kindly select another masjid",
                        MDToast.LENGTH_LONG,
                        3
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Code 9 is the reply to the delete request from registerDeviceId. It builds the favorites
        // list and decides whether to post the token.
        if (requestCode == 9) {
            try {
                val deleteResponseModel = response.body() as GeneralApiResponseModel?
                if (deleteResponseModel != null) {

                    // Comma-separated ids of all favorite mosques except the active one
                    val listMasjids: List<MasjidModel>? =
                        DataBaseRepository.allFavoriteMosquesExceptActive(
                            sharedPrefRepository.selectedMasjidId
                        )
                    val builder = StringBuilder("")
                    if (listMasjids != null) {
                        for ((index, m) in listMasjids.withIndex()) {
                            val masjidId = m.guidId

                            // Joins ids with commas, leaving none after the last one. Favorites
                            // with ids A, B and C give "A,B,C"; a single favorite A gives "A"; no
                            // favorites give an empty string.
                            builder.append(if (index == listMasjids.size - 1) masjidId else "$masjidId,")
                        }
                    }

                    // A successful delete always leads to a post. A failed delete leads to a post
                    // only when no token has ever been stored locally (the check below).
                    if (!deleteResponseModel.hasError) {
                        LogUtils.writeLog(
                            context,
                            "onsuccess deleteDeviceID>> successfully delete the token"
                        )
                        APIManager(this).postFCMToken(
                            DefaultMosqueModel(
                                token!!,
                                1,
                                Utils.getDeviceName(),
                                sharedPrefRepository.selectedMasjidId,
                                builder.toString()
                            ), 6
                        )
                    } else {
                        LogUtils.writeLog(
                            context,
                            "hasError deleteDeviceID>> unable to delete device >>" + deleteResponseModel.message
                        )
                        if (sharedPrefRepository.firebaseToken.length == 0) {
                            APIManager(this).postFCMToken(
                                DefaultMosqueModel(
                                    token!!,
                                    1,
                                    Utils.getDeviceName(),
                                    sharedPrefRepository.selectedMasjidId,
                                    builder.toString()
                                ), 6
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Code 6 is the registration reply. Storing the token here is what lets getFirebaseToken
        // skip registration the next time it sees the same token.
        if (requestCode == 6) {
            try {
                val registerResponseModel = response.body() as GeneralApiResponseModel?
                if (registerResponseModel != null) {
                    if (!registerResponseModel.hasError) {
                        LogUtils.writeLog(context, "onSuccess registerDeviceId>> device registered")
                        sharedPrefRepository.firebaseToken = (
                            if (token == null) "" else token!!
                        )
                    } else {
                        LogUtils.writeLog(
                            context,
                            "onSuccess registerDeviceId>> unable to register device >>" + registerResponseModel.message
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only logs the server message; unlike the other branches, the try here catches only
        // JsonSyntaxException.
        if (requestCode == 10) {
            try {
                val deletedFav = response.body() as GeneralApiResponseModel?
                if (deletedFav != null) {
                    LogUtils.writeLog(context, "onSuccess updateFavMosque>> " + deletedFav.message)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        // Code 24 is the message-count reply from getActiveMessageCount; a null body leaves the
        // bubble unchanged.
        if (requestCode == 24) {
            val model = response.body() as MessageCountModel?
            if (model != null) {
                mainView.setMessageBubbleIcon(model.messageCount)
            }
        }
    }

    /**
     * Returns true only for a positive modification time newer than the last sync. For lastSync
     * 1000: 2000 gives true, 500 gives false, and 0 gives false because of the first condition.
     */
    private fun needToRefreshSalahData(lastSyncInMilli: Long, masjidValues: String?): Boolean {
        val modificationTime: Long =
            TimeUtils.getMillisFromStringDateTime(masjidValues ?: "")!!
        return modificationTime > 0 && lastSyncInMilli < modificationTime
    }

    /**
     * Any failure dismisses the dialog, but only salah (2) and sync (19) failures show the
     * connectivity error; other codes fail silently.
     */
    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        mainView.dismissDialog()
        if (requestCode == 2 || requestCode == 19) {
            mainView.showLimitedConnectivityError(null)
        }
    }

    /**
     * Server-side failure overload. Unlike the Throwable overload, it passes the server's message
     * on to the error display.
     */
    override fun onFailure(code: Int, message: String, requestCode: Int) {
        Log.e("onFailure", code.toString())
        mainView.dismissDialog()
        if (requestCode == 2 || requestCode == 19) {
            mainView.showLimitedConnectivityError(message)
        }
    }

    /**
     * Uses postValue, so it can be called off the main thread; the update reaches observers
     * asynchronously.
     */
    private fun setApiLoaded(isLoaded: Boolean) {
        loaderModel.apiLoaded = isLoaded
        isLoadingComplete!!.postValue(loaderModel)
    }

    /**
     * Uses setValue, which LiveData only accepts on the main thread, so callers must be on the UI
     * thread.
     */
    fun setWebPageLoaded(isLoaded: Boolean) {
        loaderModel.webPageLoaded = isLoaded
        isLoadingComplete.value = loaderModel
    }

    /**
     * Casts the context to FragmentActivity without checking, so calling this with any other
     * context throws ClassCastException. An id that matches no branch does nothing.
     */
    fun onNavigationItemClick(id: Int) {
        val activity = context as FragmentActivity
        if (id == R.id.llSelectMasjid) {
            if (Utils.isConnectingToInternet(context)) {
                val intent: Intent =
                    Intent(context, MasjidSelectionActivity::class.java)
                        .putExtra("isSelectingFromNav", true)
                // The result is delivered to the hosting activity's onActivityResult under request
                // code 11.
                activity.startActivityForResult(
                    intent,
                    11
                )
            } else {
                Utils.showErrorToast(context, R.string.internet_connection_is_required)
            }
        } else if (id == R.id.llFavoriteMasjid) {

            activity.startActivity(
                Intent(
                    context,
                    FavoriteMosquesActivity::class.java
                )
            )
        } else if (id == R.id.llYearlyPrayerCalendar) {
            activity.startActivity(
                Intent(
                    context,
                    YearlyPrayerCalendarActivity::class.java
                )
            )
        } else if (id == R.id.llReminders) {
            activity.startActivity(
                Intent(
                    context,
                    ReminderListActivity::class.java
                )
            )
        } else if (id == R.id.llSettings) {
            activity.startActivity(
                Intent(
                    context,
                    PreferenceActivity::class.java
                )
            )
        } else if (id == R.id.llPrivacyPolicy) {
            if (Utils.isConnectingToInternet(context)) {
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://prayer-times.example/privacy/")
                    )
                )
            } else {
                Utils.showErrorToast(context, R.string.internet_connection_is_required)
            }
        } else if (id == R.id.llShareApp) {
            // Builds an ACTION_SEND text intent and wraps it in a chooser that reuses the share
            // title string as both subject and chooser title.
            val shareMessage = context.getString(R.string.app_share_text)
            val sendIntent: Intent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.setType("text/plain")
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                activity
                    .resources
                    .getString(R.string.share_my_masjid_app)
            )
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            activity.startActivity(
                Intent.createChooser(
                    sendIntent,
                    activity
                        .resources
                        .getString(R.string.share_my_masjid_app)
                )
            )
        } else if (id == R.id.llRegisterMasjid) {
            if (Utils.isConnectingToInternet(context)) {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://prayer-times.example/register-your-mosque/")
                )

                // Starts the browser only if some installed app can resolve the intent; otherwise
                // the tap does nothing.
                if (context.canHandleIntent(intent)) {
                    activity.startActivity(intent)
                }
            } else {
                Utils.showErrorToast(context, R.string.internet_connection_is_required)
            }
        } else if (id == R.id.llFeedback) {
            activity.startActivity(
                Intent(context, FeedbackActivity::class.java)
            )
        } else if (id == R.id.llPaymentHistory) {
            activity.startActivity(
                Intent(context, SingleActivityBasedFragments::class.java)
                    .putExtra("isPaymentHistory", true)
            )
        }
    }

    /**
     * Runs on a new IO coroutine that no lifecycle cancels. The DST bit is updated from the
     * selected masjid's settings before MyAlarmManager resets, so rebuilt alarms use the current
     * DST state.
     */
    fun resetAllAlarms() {
        CoroutineScope(Dispatchers.IO).launch {
            val selectedMasjidId: String = sharedPrefRepository!!.selectedMasjidId
            val masjidSettings: MasjidSettings? = DataBaseRepository.getMasjidSettings(selectedMasjidId)
            TimeUtils.updateDSTBit(sharedPrefRepository, masjidSettings?.isDstOn)
            MyAlarmManager(context)
                .resetAllAlarms()
        }
    }

    /**
     * The dialog is shown only while the preference says the TV guide has not been shown yet.
     */
    fun showTvGuideDialog() {
        if (!sharedPrefRepository!!.getIsTvGuideShown()) {
            DialogUtils.showTvGuideDialog(context)
        }
    }

    /**
     * Asks the server for the count of the given masjid plus all favorites except the active one;
     * the reply returns as request code 24.
     */
    fun getActiveMessageCount(masjidId: String) {
        APIManager(this).getMessageCount(
            masjidId,
            StringUtils.getFavMasjidsCommaSeparated(DataBaseRepository.allFavoriteMosquesExceptActive(masjidId)),
            24
        )
    }

    /**
     * Offline counterpart of getActiveMessageCount: it reads the same masjid-plus-favorites count
     * from the local database and updates the bubble at once.
     */
    fun getActiveMessageCountFromDB(masjidId: String) {
        val list = DataBaseRepository.allFavoriteMosquesExceptActive(masjidId)
        val messageCount = DataBaseRepository.getMessageCount(masjidId, list)
        mainView.setMessageBubbleIcon(messageCount)
    }

    /**
     * Null and empty results both end as an empty list, so observers never receive null from this
     * method. It uses setValue, so call it on the main thread.
     */
    fun fetchAllFavoriteMosques() {
        var list = DataBaseRepository.allFavoriteMosques
        if (list == null || list.isEmpty()) {
            list = null
        }
        if (list != null && !list.isEmpty()) {
            listItemFav.value = list
        } else {
            listItemFav.value = emptyList()
        }
    }

    /**
     * Sets the flag that stops checkRequiredOtherPermissions from opening battery settings again.
     */
    fun updateDontShowItAgain() {
        sharedPrefRepository.setDontShowItAgain()
    }

    /**
     * Sets the flag that stops checkRequiredOtherPermissions from requesting overlay permission
     * again.
     */
    fun updateDontShowOverlay() {
        sharedPrefRepository.setDontShowOverlayAgain()
    }

    /**
     * Either hands the view an intent for the exact-alarm settings page, or, when exact alarms are
     * already allowed, records the permission as granted in shared preferences.
     */
    fun checkForScheduleAlarmPermission() {
        // Check if the SCHEDULE_EXACT_ALARM permission is granted
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (!alarmManager.exactAlarmsAllowed()) {
            // If permission is not granted, open settings for SCHEDULE_EXACT_ALARM permission
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            mainView.startScheduleAlarmActivity(intent)
        } else {
            sharedPrefRepository.setNotificationPermission(true)
        }
    }
}
