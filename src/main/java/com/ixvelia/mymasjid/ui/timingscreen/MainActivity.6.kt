package com.ixvelia.mymasjid.ui.timingscreen

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.models.MasjidDetails
import com.ixvelia.mymasjid.receivers.ConnectivityReceiver
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.core.utils.canHandleIntent
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import java.util.Locale

// This file is one part of the MainActivity class. It holds the activity's lifecycle
// callbacks, internet and dialog handling, overlay and battery settings prompts, and
// the salah and fasting counting helpers. The members it uses from other parts are:
//   fun getDailyWorshipViewModel(): DailyWorshipViewModel
//   private fun setupCartAndLoginMenuItem()
//   private fun cancelTimer()
//   private fun loadHtmlPage()
//   private fun setupCountDownTimer()
class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {
    private val refreshSalahDataSuccessful = RefreshSalahDataSuccessful()
    private val connectivityBroadCast = ConnectivityBroadCast()
    private var presenter: MainActivityPresenter? = null
    private lateinit var connectivityChangeReceiver: ConnectivityReceiver
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private var progressDialog: ProgressDialog? = null
    private var masjidId: String? = null
    private var wvMain: WebView? = null
    private var actionProfile: MenuItem? = null
    private var actionFavorite: MenuItem? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after use, so widgets, the page and the message count reload
        // once per change of masjid and not on every resume.
        if (AppElements.selectedMasjidUpdated) {
            Utils.updateMyWidgets(this)
            AppElements.selectedMasjidUpdated = false

            loadHtmlPage()

            // refresh the active message count for the selected masjid

            presenter?.getActiveMessageCount(SharedPrefRepository(this).selectedMasjidId)
        }
        if (actionFavorite != null) {
            if (DataBaseRepository.getFavoriteMosqueCount() > 0) {
                actionFavorite?.setIcon(R.drawable.ic_star_white_24dp)
            } else {
                actionFavorite?.setIcon(R.drawable.ic_star_border_white_24dp)
            }
        }
        // This local shadows the sharedPrefRepository field for the rest of onResume.
        val sharedPrefRepository = SharedPrefRepository(this)
        if (sharedPrefRepository.isDeviceAwakeEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (DisplayUtils.isTablet()) {
            // The timer is built once and reused; onPause cancels it through cancelTimer and the
            // next resume starts it again. Phones never get a timer.
            if (countDownTimer == null) {
                setupCountDownTimer()
            }
            countDownTimer?.start()
        }
        if (actionProfile != null) {
            if (SharedPrefRepository(this).getIsObservingSilentMode()) {
                actionProfile!!.setIcon(R.drawable.ic_silent_24dp)
                actionProfile!!.setTitle(R.string.observing_silent_mode)
                actionProfile!!.setTitleCondensed(getString(R.string.observing_silent_mode))
            } else {
                actionProfile!!.setIcon(R.drawable.ic_normal_mode_24dp)
                actionProfile!!.setTitle(R.string.observing_normal_mode)
                actionProfile!!.setTitleCondensed(getString(R.string.observing_normal_mode))
            }
        }
        sharedPrefRepository.setMainActivityRunning(true)
        // Both local receivers are registered on every resume and unregistered in onPause, so they
        // only fire while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshSalahDataSuccessful, IntentFilter("REFRESH_SALAH"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(connectivityBroadCast, IntentFilter("CONNECTIVITY_LISTENER"))
        if (SharedPrefRepository(this).selectedMasjidId.isNotEmpty()) {
            presenter?.getFirebaseToken()

            // once a sync has happened and internet is available, update system times

            if (DataBaseRepository.getLastSyncTime(masjidId!!)
                    .isNotEmpty() && Utils.isConnectingToInternet(this)
            ) {
                presenter!!.getUpdatedSystemTimes()
            }
        }
        presenter?.checkRequiredOtherPermissions()
        setupCartAndLoginMenuItem()
    }

    override fun onPause() {
        super.onPause()
        cancelTimer()
        SharedPrefRepository(this).setMainActivityRunning(false)
        // Any failure here is logged and swallowed so onPause always returns. A failure before
        // dismissDialog leaves the progress dialog showing.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshSalahDataSuccessful)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityBroadCast)
            // The lateinit receiver may never have been assigned, and reading it unassigned
            // throws, so it is checked first.
            if (::connectivityChangeReceiver.isInitialized) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityChangeReceiver)
            }

            dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun internetConnectionSuccessful() {
        LogUtils.writeLog(this, "On successful internet connection")
        // This clears the flag that internetConnectionFailed sets.
        AppElements.refreshSalahFailedAtMidnight = false
        loadHtmlPage()
        // The receiver is removed after the first successful connection. If it was never
        // registered or never assigned, the exception is logged and ignored.
        try {
            unregisterReceiver(connectivityChangeReceiver)
            LogUtils.writeLog(this, "connectivityChangeReceiver unregistered")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun internetConnectionFailed() {
        AppElements.refreshSalahFailedAtMidnight = true
    }



    override fun showProgressDialog() {
        Utils.showProgressDialog(progressDialog)
    }


    override fun dismissDialog() {
        Utils.dismissProgressDialog(progressDialog)
    }

    override fun updateProgress(progress: Double?) {
        progressDialog?.let {
            if (it.isShowing) {
                try {
                    Utils.Log("MainActivity", "ProgressDialog >> progress >>${progress!!}")
                    // Adding 0.5 and truncating rounds non-negative values half up: 42.5 becomes
                    // 43 and 42.4 becomes 42. A null progress throws here and is caught below.
                    progressDialog!!.progress = (progress!! + 0.5).toInt() // round to nearest
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun finishActivity() {
        finish()
    }

    override fun launchOverlayPermissionDialog(intent: Intent) {
        var intent = intent
        var title = getString(R.string.dialog_title_display_over_apps) // default
        var message = getString(R.string.dialog_message_display_over_apps) // default
        // Locale.ROOT keeps the comparison independent of the device language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Xiaomi devices get the MIUI permission editor and their own dialog text. Every other
        // maker uses the given intent. Either way, if nothing resolves the intent, the app's
        // details settings screen is opened instead.
        intent = when (manufacturer) {
            "xiaomi" -> {
                title = getString(R.string.dialog_title_display_over_apps_xiaomi)
                message = getString(R.string.dialog_message_display_over_apps_xiaomi)
                val xiaomiIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                xiaomiIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                xiaomiIntent.putExtra("extra_pkgname", packageName)
                if (canHandleIntent(this, xiaomiIntent)) {
                    xiaomiIntent
                } else {
                    val cannotHandleIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    cannotHandleIntent.data = Uri.fromParts("package", packageName, null)
                    cannotHandleIntent
                }
            }
            else -> if (canHandleIntent(this, intent)) {
                intent
            } else {
                val entryResolveIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                entryResolveIntent.data = Uri.fromParts("package", packageName, null)
                entryResolveIntent
            }
        }
        // A dialog shown on a finishing or destroyed activity has no valid window and throws.
        if (!isFinishing && !isDestroyed) {
            val finalMessage: String = message
            try {
                // This captures the resolved intent, so the Settings button opens whichever target
                // was chosen above.
                val intent1 = intent
                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(finalMessage)
                    .setPositiveButton(
                        getString(R.string.dialog_title_settings)
                    ) { dialog: DialogInterface, _: Int ->
                        startActivity(intent1)
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        "Don't show again"
                    ) { dialog: DialogInterface, _: Int ->
                        presenter?.updateDontShowOverlay()
                        // The choice is stored both through the presenter and in local
                        // preferences.
                        sharedPrefRepository.setDontShowOverlayAgain()
                        dialog.dismiss()
                    }.setIcon(android.R.drawable.ic_dialog_info).setCancelable(true).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun launchBatteryOptimizationSettings() {
        if (!isFinishing) {
            val activity = this
            try {
                // runOnUiThread lets this run from any thread. If the call comes from a background
                // thread, the block runs later and the surrounding try does not cover it.
                runOnUiThread {
                    AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_battery_optimizations))
                        .setMessage(getString(R.string.dialog_message_battery_optimizations))
                        .setPositiveButton(
                            R.string.dialog_title_settings
                        ) { dialog1: DialogInterface?, _: Int ->
                            val string = resources.getString(R.string.app_name)
                            // The toast spells out the path because the settings screen lists
                            // every app.
                            Toast.makeText(
                                applicationContext,
                                "Battery optimization -> All apps -> $string -> Don't optimize/No restrictions",
                                Toast.LENGTH_LONG
                            ).show()
                            startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                            dialog1?.dismiss()
                        }
                        .setNegativeButton(
                            "Don't show again"
                        ) { dialogInterface: DialogInterface, _: Int ->
                            presenter?.updateDontShowItAgain()
                            sharedPrefRepository.setDontShowItAgain()
                            dialogInterface.dismiss()
                        }.setIcon(android.R.drawable.ic_dialog_info).setCancelable(true).show()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun startScheduleAlarmActivity(intent: Intent) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.schedule_alarm_permission))
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, _: Int ->
                startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    override fun masjidDetails(masjidDetails: MasjidDetails) {
        masjidDetails.country?.let { sharedPrefRepository.setSelectedMasjidCountryName(it) }
        setupCartAndLoginMenuItem()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        wvMain?.destroy()
        super.onDestroy()
    }

    private fun getWorshipData() {
        dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        dailyWorshipViewModel.fetchAll()
    }

    /**
     * Returns (total, done). A status of 0 leaves a prayer out of both counts, 2 counts it as
     * done, and any other value counts it in total only. For example, fajr=2, dhuhr=1, asr=0,
     * maghrib=2, isha=1 gives (4, 2). A null day gives (0, 0).
     */
    internal fun getSalahCount(day: DailyWorshipEntity?): kotlin.Pair<Int, Int> {
        if (day == null) return kotlin.Pair(0, 0)
        var done = 0
        var total = 0
        if (day.fajr != 0) { total++; if (day.fajr == 2) done++ }
        if (day.dhuhr != 0) { total++; if (day.dhuhr == 2) done++ }
        if (day.asr != 0) { total++; if (day.asr == 2) done++ }
        if (day.maghrib != 0) { total++; if (day.maghrib == 2) done++ }
        if (day.isha != 0) { total++; if (day.isha == 2) done++ }
        return kotlin.Pair(total, done)
    }

    /**
     * Returns the number of prayers with a non-zero status, 0 to 5, and 1 or 0 for whether fasting
     * is non-zero. For example, fajr=2, asr=1, fasting=0 with the others at 0 gives (2, 0).
     */
    private fun getSalahFastingCount(day: DailyWorshipEntity?): kotlin.Pair<Int, Int> {
        if (day == null) return kotlin.Pair(0, 0)
        var salah = 0
        if (day.fajr != 0) salah++
        if (day.dhuhr != 0) salah++
        if (day.asr != 0) salah++
        if (day.maghrib != 0) salah++
        if (day.isha != 0) salah++
        val fasting = if (day.fasting != 0) 1 else 0
        return kotlin.Pair(salah, fasting)
    }

}
