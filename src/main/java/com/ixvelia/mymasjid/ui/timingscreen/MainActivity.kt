package com.ixvelia.mymasjid.ui.timingscreen

import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.BottomsheetSalahHistoryBinding
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.PermissionUtil
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.receivers.ConnectivityReceiver
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipViewModel
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockScreenType
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockThemeType
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    internal lateinit var mRecord: DailyWorshipEntity

    private val REQUEST_CODE_WAKE_LOCK = 1001

    private val userPrefHelper by inject<UserPrefHelper>()
    private val viewModel: LoginViewModel by viewModel()
    internal val dailyWorshipViewModel: DailyWorshipViewModel by viewModel()

    private var isSectionVisible: Boolean = false

    private var isTimerRunning = false
    private var countDownTimer: CountDownTimer? = null

    private var mDrawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private lateinit var connectivityChangeReceiver: ConnectivityReceiver
    private var wvMain: WebView? = null
    private var locationProgress: ProgressBar? = null
    private var tvTemp: TextView? = null
    private var ivLocation: ImageView? = null
    private var ivFajr: ImageView? = null
    private var ivDhuhr: ImageView? = null
    private var ivAsr: ImageView? = null
    private var ivMaghrib: ImageView? = null
    private var ivIsha: ImageView? = null
    private var ivFasting: ImageView? = null
    internal var tvSalahStatus: TextView? = null
    private var clSettings: ConstraintLayout? = null
    private var ivMasjidSettings: ImageView? = null
    private var clSaveSalah: ConstraintLayout? = null
    private var listItems: List<WorshipItem>? = null

    private var layoutInternetConnection: View? = null
    private var layoutPageLoading: View? = null
    private var textViewCount: TextView? = null
    private var progressDialog: ProgressDialog? = null
    private var mBinding: BottomsheetSalahHistoryBinding? = null
    private var logoutDialog: Dialog? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var loader: ProgressBar? = null
    private var llLoader: LinearLayout? = null
    private var btnRetry: Button? = null
    private var selectedMasjidTv: TextView? = null
    private var presenter: MainActivityPresenter? = null

    private var toolbar: Toolbar? = null

    private var actionSettings: MenuItem? = null
    private var actionFavorite: MenuItem? = null
    private var actionReminder: MenuItem? = null
    private var actionMessage: MenuItem? = null
    private var actionCart: MenuItem? = null

    private var masjidId: String? = null
    private var clockTheme = ClockThemeType.LIGHT

    // Menu item for profile/login
    private var actionProfile: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefRepository = SharedPrefRepository(this)
        wakeUpPermission()
        // The web view steps back through its own history only when no masjid is set or an info
        // screen is open. Otherwise Back closes the activity even if history remains.
        this.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (wvMain?.canGoBack() == true) {
                    if (masjidId.isNullOrEmpty() || wvMain?.url?.contains("/infoscreen/") == true) {
                        wvMain?.goBack()
                    } else {
                        finish()
                    }
                } else {
                    // Disabling this callback first makes onBackPressed fall through to the
                    // default handling instead of re-entering this method.
                    isEnabled = false
                    onBackPressed()
                }
            }
        })
        // Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // for statusBarColor to take effect.
        if (SharedPrefRepository(this).isDeviceAwakeEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // keep screen on
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        }
        // CookieManager.getInstance throws when the system WebView provider is missing or
        // disabled, so the activity is closed.
        runCatching {
            CookieManager.getInstance()
        }.onFailure {
            Toast.makeText(
                this,
                "This app requires Android Webview to be installed/enabled. Kindly install it from  google play store",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
        setContentView(R.layout.activity_main)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        // The mutable holder is shared with the posted call so that state written there outlives a
        // single invocation. post defers the call until the view is attached.
        val appliedInsets = Ref.BooleanRef()
        navigationView.post { onCreateLambda2(navigationView, appliedInsets) }

        presenter = MainActivityPresenter(this, this)

        setupUI()

        // Relies on setupUI having assigned swipeRefreshLayout; the !! throws otherwise.
        swipeRefreshLayout!!
            .setOnRefreshListener {
                if (Utils.isConnectingToInternet(this)) {
                    // Cache and history are cleared so the reload fetches fresh data and Back
                    // cannot return to a stale page.
                    wvMain?.clearCache(true)
                    wvMain?.clearHistory()
                    loadHtmlPage()
                } else {
                    // No load starts when offline, so the spinner must be stopped here or it would
                    // keep spinning.
                    swipeRefreshLayout!!.isRefreshing = false
                    val snack = Snackbar.make(
                        findViewById(android.R.id.content),
                        R.string.your_internet_connection_is_down_please_fix_it_and_try_again, Snackbar.LENGTH_LONG
                    )
                    snack.setTextColor(Color.BLACK)
                    snack.view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fff3cd))
                    snack.show()
                }
            }

        btnRetry?.setOnClickListener {
            layoutInternetConnection?.visibility = View.GONE
            llLoader?.visibility = View.VISIBLE
            loadHtmlPage()
        }


        // Any touch shows the toolbar again and restarts the countdown that runs while the screen
        // is idle. Returning false lets the WebView still handle the touch for scrolling and
        // links.
        wvMain?.setOnTouchListener { v, event ->
            try {
                toolbar?.visibility = View.VISIBLE
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                if (wvMain?.url?.isNotEmpty() == true) {
                    // Menu items appear only on the timing screen once salah data exists. An empty
                    // URL hides them.
                    if (wvMain?.url?.contains("timingscreen") == true && presenter?.isSalahDataAvailable() == true) {
                        setToolBarMenuVisible(true)
                    }
                } else {
                    setToolBarMenuVisible(false)
                }
                if (!isTimerRunning) {
                    countDownTimer?.start()
                } else {
                    // Cancelling before start makes the countdown restart from its full duration
                    // rather than continue.
                    countDownTimer?.cancel()
                    countDownTimer?.start()
                }
                v.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        presenter?.isLoadingComplete()?.observe(this, Observer {
            if (it != null) {
                // The loading overlay is hidden for any non-null state. The timer starts only once
                // both the page and the API have loaded; a null flag throws.
                layoutPageLoading!!.visibility = View.GONE
                if (it.webPageLoaded!! && it.apiLoaded!!) {
                    if (layoutPageLoading!!.visibility == View.VISIBLE) {
                        layoutPageLoading!!.visibility = View.GONE
                    }

                    startTimer()
                }
            }
        })
        // The timer is stopped while the drawer is open, so it cannot fire during drawer use, and
        // resumes on close.
        mDrawerLayout!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                cancelTimer()
            }

            override fun onDrawerClosed(drawerView: View) {
                startTimer()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        loadHtmlPage()
        if (SharedPrefRepository(this).showNotificationPermission()) {
            PermissionUtil.startNotificationPermissionRequestFlow(
                this,
                R.string.message_notification_permission
            )
            // The flag is cleared right after the request starts, so the prompt is shown at most
            // once.
            SharedPrefRepository(this).setNotificationPermission(false)
        }
        setupNavigationHeader()

        // Setup cart and login menu item
        setupCartAndLoginMenuItem()

        // Navigate to payment screen
        navigateToPaymentScreen()
    }

    private var webChromeClient: WebChromeClient? = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

            // The page signals a finished data load through the console
            Log.e("onConsoleMessage", consoleMessage.message())
            // The page reports a finished load by logging exactly "Dataloaded=200", in any letter
            // case. A message with other text around it does not count.
            if (consoleMessage.message()
                    .equals("Dataloaded=200", ignoreCase = true)
            ) {
                presenter!!.saveMasjidSalah()
                presenter!!.setWebPageLoaded(true)
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }


    /**
     * Reloads only when online and a masjid is selected. Parts are joined with no separator, so
     * serverURL must end with "/". With id "42", a phone loads serverURL +
     * "mobilescreen/42?sound=0&isapp=1".
     */
    private val refreshSalahDataSuccessful: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Utils.isConnectingToInternet(this@MainActivity)) {
                clearWebCache()

                val selectedMasjidId =
                    SharedPrefRepository(this@MainActivity).getSelectedMasjidId()
                if (selectedMasjidId.isNotEmpty()) {
                    val serverURL =
                        SharedPrefRepository(this@MainActivity).getServerURL()
                    val displayModeUrl =
                        SharedPrefRepository(this@MainActivity).getDisplayModeUrl()
                    var finalUrl: String
                    finalUrl =
                        if (DisplayUtils.isTablet) {
                            serverURL + displayModeUrl + selectedMasjidId + "?sound=0&isapp=1"
                        } else {
                            serverURL + "mobilescreen/" + selectedMasjidId + "?sound=0&isapp=1"
                        }
                    println("Final URL -> $finalUrl")
                    var ramdanUrl =
                        serverURL + "ramadanscreen/" + selectedMasjidId + "?sound=0&isapp=1&lang=" + sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme
                    // A DIGITAL clock screen loads the ramadan URL in place of the tablet or phone
                    // URL.
                    val type = ClockScreenType.fromCode(sharedPrefRepository.clockScreen)

                    Log.e("finalUrl", finalUrl)
                    Log.e("ramdanUrl", ramdanUrl)

                    // load url
                    if (type == ClockScreenType.DIGITAL)
                        wvMain?.loadUrl(ramdanUrl)
                    else
                        wvMain?.loadUrl(finalUrl)
                    Log.e("Final URL....", finalUrl)
                    presenter!!.saveMasjidSalah()
                }
            }
        }
    }


    private val connectivityBroadCast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.writeLog(this@MainActivity, "Registering connectivity Receiver")
            // connectivityChangeReceiver is assigned only here. Until this broadcast arrives,
            // reading it throws.
            connectivityChangeReceiver = ConnectivityReceiver(this@MainActivity)
            registerReceiver(
                connectivityChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }


    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Network callbacks arrive off the main thread, so view changes are posted to the UI
            // thread.
            runOnUiThread {
                // A reload happens only if the loading or offline layout is showing. A page that
                // already loaded is left alone.
                if (
                    (layoutPageLoading?.visibility == View.VISIBLE) ||
                    (layoutInternetConnection?.visibility == View.VISIBLE)
                ) {
                    layoutInternetConnection?.visibility = View.GONE
                    layoutPageLoading?.visibility = View.GONE
                    loadHtmlPage()
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Toast.makeText(this@MainActivity, "Connection lost", Toast.LENGTH_SHORT).show()
        }
    }
}
