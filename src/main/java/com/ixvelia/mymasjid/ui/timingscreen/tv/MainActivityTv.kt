/*
 * Shows a web page for the selected masjid in a WebView and keeps it current. onCreate configures
 * the WebView and registers a default-network callback; loadHtml then runs from onResume, from
 * each network onAvailable, and from the view model's triggerReload. Each load builds the URL from
 * shared preferences, loads it, and starts a data-load timer. The page logs "Dataloaded=200" to
 * its console, which marks the page loaded and switches to the refresh timer. onDestroy destroys
 * the WebView, unregisters the callback and stops both timers.
 */
package com.ixvelia.mymasjid.ui.timingscreen.tv

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityMainTvBinding
import com.ixvelia.mymasjid.helpers.utils.DialogUtils
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.ui.tvnavigationscreen.TVNavigationActivity
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivityTv : Hilt_MainActivityTv() {

    /**
     * Inflated in onCreate; any access before that throws.
     */
    lateinit var binding: ActivityMainTvBinding
    val activityTvVM: MainActivityTvVM by viewModels()
    /**
     * Request code for the wake-lock request; onRequestPermissionsResult does not check it.
     */
    private val requestWakeLock = 1001
    /**
     * Kept so onDestroy can unregister the same callback object; it stays null until
     * registerNetWorkCallBack runs.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null


    /**
     * The page reports success only through a console message, so this client is how the activity
     * learns a load finished.
     */
    private var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.e("onConsoleMessage", consoleMessage.message())
            // Matching ignores case. On a match the client marks the page loaded, stops the
            // running timer, then starts the refresh timer.
            if (consoleMessage.message().equals("Dataloaded=200", ignoreCase = true)) {
                activityTvVM.setWebPageLoaded(true)
                activityTvVM.stopTimer()
                activityTvVM.startRefreshDataTimer()
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUI, which configures binding.wvMain.
        binding = ActivityMainTvBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        // Runs after setupUI, so any onAvailable that reaches loadHtml finds a WebView that is
        // already configured.
        registerNetWorkCallBack()
        // Newly stored salah data or messages, or a page that did not report loaded, reload the page.
        activityTvVM.triggerReload.observe(this) { if (it) loadHtml(true) }
    }

    /**
     * Setup UI
     *
     */
    private fun setupUI() {

        // Check [WAKE LOCK] permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WAKE_LOCK
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Request [WAKE LOCK] permission
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WAKE_LOCK),
                requestWakeLock
            )
        }

        // Setup WebView
        binding.wvMain.setInitialScale(100)
        binding.wvMain.settings.allowContentAccess = true
        binding.wvMain.settings.allowFileAccess = true
        binding.wvMain.settings.javaScriptEnabled = true
        binding.wvMain.settings.domStorageEnabled = true
        binding.wvMain.settings.builtInZoomControls = true
        binding.wvMain.settings.displayZoomControls = false
        binding.wvMain.settings.mediaPlaybackRequiresUserGesture = false
        binding.wvMain.webChromeClient = webChromeClient

        // Offline mode enabled: prefer cached content
        binding.wvMain.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Show TV Dialog
        if (!activityTvVM.sharedPrefRepository.getIsTvGuideShown())
            // Shown only while the preference reports the guide as not yet shown.
            DialogUtils.showTvGuideDialog(this)
    }

    private fun registerNetWorkCallBack() {
        // Observe Network state
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Uses the default loadPageOnly = false, so the sync step also runs. If a default
            // network already exists, this fires on registration, so it can come on top of the
            // load from onResume.
            override fun onAvailable(network: Network) {
                loadHtml()
            }

            override fun onLost(network: Network) {
                // Only a toast; the page stays as it is, and with LOAD_CACHE_ELSE_NETWORK later
                // loads can use cached content.
                Toast.makeText(
                    this@MainActivityTv,
                    "Connection FAILED",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Callbacks are posted to the main looper, so they run on the UI thread, where the WebView
        // and toasts must be used.
        val handler = Handler(Looper.getMainLooper());
        val networkRequest =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        networkRequest.registerDefaultNetworkCallback(networkCallback!!, handler)
    }

    /**
     * Load HTML
     */
    override fun onResume() {
        super.onResume()
        loadHtml(false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the WebView's child views, then destroys it, before the network callback is
        // released.
        binding.wvMain.removeAllViews();
        binding.wvMain.destroy();
        networkCallback?.let {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
        activityTvVM.stopTimer()
        activityTvVM.stopRefreshDataTimer()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * With loadPageOnly true, only the page reloads. Otherwise, when online, a coroutine runs: if
     * a last sync time exists, it refreshes system times and resets alarms; if none exists, it
     * clears the cache and history and saves salah data. The page load below does not wait for
     * that coroutine.
     */
    private fun loadHtml(loadPageOnly: Boolean = false) {
        val finalUrl: String
        val selectedMasjidId = activityTvVM.sharedPrefRepository.selectedMasjidId
        if(!loadPageOnly && Utils.isConnectingToInternet(this@MainActivityTv)) {
            lifecycleScope.launch {
                val lastSynced = DataBaseRepository.getLastSyncTimeAsync(selectedMasjidId)
                if (lastSynced.isNotEmpty()) {
                    activityTvVM.getUpdatedSystemTimes()
                    activityTvVM.resetAllAlarms()
                } else {
                    binding.wvMain.clearCache(true)
                    binding.wvMain.clearHistory()
                    activityTvVM.saveMasjidSalah()
                }
            }
        }
        // A null or empty id skips the load and the timer. Example: serverURL "S", displayModeUrl
        // "D/" and id "42" give "SD/42" followed by the sound params.
        if (selectedMasjidId?.isNotEmpty() == true) {
            finalUrl =
                activityTvVM.sharedPrefRepository
                    .serverURL + activityTvVM.sharedPrefRepository.displayModeUrl + selectedMasjidId +
                        activityTvVM.getSoundParams()
            println("Zafira TV-- finalUrl --> $finalUrl")
            binding.wvMain.loadUrl(finalUrl)
            // Each load restarts the data-load timer, and the console message ends it.
            activityTvVM.startDataLoadTimer()
            activityTvVM.resetAllAlarms()
        }
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // On devices that are not TV, all keys get default handling.
        if (!DisplayUtils.isAndroidTV())
            return super.dispatchKeyEvent(event)

        if (event.action == KeyEvent.ACTION_DOWN) {
            Log.e("dispatchKeyEvent", "Key down, code ${event.keyCode}")
            // Only key-down events for left, right or center are intercepted; key-up events and
            // other keys go to super.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||

                event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                Toast.makeText(this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show()
                startActivity(Intent(this@MainActivityTv, TVNavigationActivity::class.java))
                // Returning true consumes the key, so the WebView never receives it.
                return true
            } else
                return super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }


}
