package com.ixvelia.mymasjid.ui.timingscreen

import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Log
import android.view.Menu
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockScreenType

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {
    /////////// WEBVIEW  ///////////////////////////

    private var wvMain: WebView? = null

    /////////////////////////////////////////////////

    // ******************* UI ELEMENTS ****************
    // Navigation Drawer Layout Object
    private var mDrawerLayout: DrawerLayout? = null
    private var clSettings: ConstraintLayout? = null
    private var clSaveSalah: ConstraintLayout? = null
    private var layoutPageLoading: View? = null
    private var layoutInternetConnection: View? = null
    // Masjid Name
    private var selectedMasjidTv: TextView? = null
    // Location Button
    private var ivMasjidSettings: ImageView? = null
    private var ivLocation: ImageView? = null
    // Location Progress bar
    private var locationProgress: ProgressBar? = null
    // Progress Dialog
    private var progressDialog: ProgressDialog? = null
    private var loader: ProgressBar? = null
    private var llLoader: LinearLayout? = null
    private var btnRetry: Button? = null
    // Swipe Refresh Layout - Pull to Refresh
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var toolbar: Toolbar? = null
    private var navigationView: NavigationView? = null
    private var tvTemp: TextView? = null

    // ***************** ======= ################/////////////*****************///
    private var webChromeClient:WebChromeClient? = null
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private var masjidId: String? = null
    private var isSectionVisible = false
    private var countDownTimer: CountDownTimer? = null
    private var isTimerRunning = false
    private var presenter: MainActivityPresenter? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Load the timing page for the selected masjid
     */
    private fun loadHtmlPage() {
        val context = this@MainActivity
        masjidId = SharedPrefRepository(context).selectedMasjidId
        // The offline layout and both overlays stay hidden until the new page reports complete in
        // showSaveSalah.
        layoutInternetConnection?.visibility = View.GONE
        // Hide save salah layout
        if (clSaveSalah != null) clSaveSalah?.gone()
        // Hide bottom layout
        if (clSettings != null) clSettings?.gone()
        // Internet Connectivity
        val connectingToInternet = Utils.isConnectingToInternet(context)
        if (connectingToInternet) {

            // check for system times
            val lastSyncTime = DataBaseRepository.getLastSyncTime(masjidId!!)

            // A stored sync time means the times were synced before, so they are only refreshed
            // and the alarms rescheduled; an empty one forces a full salah sync.
            if (lastSyncTime.isNotEmpty()) {

                // get updated time by looking at all the system times updated on server side
                presenter!!.getUpdatedSystemTimes()

                // cancel all the alarms (will be started again)
                presenter!!.resetAllAlarms()

            } else {
                // if no system time record saved, then force update
                wvMain?.clearCache(true)
                wvMain?.clearHistory()
                // sync system times
                presenter?.saveMasjidSalah()
            }

            if (masjidId != null) {
                presenter?.getActiveMessageCount(masjidId!!)
            }

        } else {
            // Offline, alarms are rebuilt from stored times only when a masjid is selected, and
            // the message bubble uses the last synced count.
            if (masjidId != null && masjidId!!.isNotEmpty()) {
                presenter?.resetAllAlarms()
            }
            // update message notification bubble, so even when offline, it should show the latest
            // message count, if any were synced in past
            setMessageBubbleIcon(sharedPrefRepository.activeMessageCount)
        }
        // An empty id skips the page load but still refreshes the drawer name and stops the
        // refresh spinner. A null id throws here, and on the online path it already throws at the
        // sync-time lookup.
        if (masjidId!!.isNotEmpty()) {
            // Cleared before each new load so the presenter does not treat the previous page as
            // loaded.
            presenter!!.isWebPageLoaded = false
            val finalUrl: String
            val serverUrl = SharedPrefRepository(context).serverURL
            val displauModeUrl: String? = SharedPrefRepository(context).displayModeUrl
            // For id 42, language L and theme T, a phone gets serverUrl +
            // "mobilescreen/42?sound=0&isapp=1&lang=L&theme=T". A tablet gets the stored
            // display-mode path in place of "mobilescreen/".
            finalUrl = if (DisplayUtils.isTablet()) {
                serverUrl + displauModeUrl + masjidId + "?sound=0&isapp=1&lang=" + (sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme)
            } else {
                serverUrl + "mobilescreen/" + masjidId + "?sound=0&isapp=1&lang=" + (sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme)
            }
            val ramdanUrl = serverUrl + "ramadanscreen/" + masjidId + "?sound=0&isapp=1&lang=" + (sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme)
            val clockScreenType = ClockScreenType.fromCode(sharedPrefRepository.clockScreen)

            // Capture has scrolled status of webview content so we can move settings button (cog) up with it
            wvMain?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // TODO Handle Landscape also
                clSettings?.translationY = -(scrollY.toFloat())
                Log.e("scrollY", "Y:$scrollY")
                clSaveSalah?.translationY = -(scrollY.toFloat())

                if (scrollY > 25) {
                    swipeRefreshLayout?.isEnabled = false
                } else {
                    swipeRefreshLayout?.isEnabled = true
                }
            }
            Log.e("finalUrl", finalUrl)
            Log.e("ramdanUrl", ramdanUrl)
            // Load as per current clock screen style
            if (clockScreenType == ClockScreenType.DIGITAL) {
                wvMain?.loadUrl(ramdanUrl)
            } else {
                wvMain?.loadUrl(finalUrl)
            }

            setWorshipTheme()

            wvMain?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The page counts as ready only once document.readyState is "complete". The
                    // callback receives the result JSON-encoded, with quotes around it, so it is
                    // matched with contains rather than equality.
                    view?.evaluateJavascript("(function() { return document.readyState; })();",
                        ValueCallback<String?> { value: String? ->
                            if (value!!.contains("complete")) {
                                showSaveSalah(clockScreenType)
                            }
                        })
                }
            }
        }

        // Selected Masjid (Show masjid name as saved in shared preferences)
        if (navigationView != null && selectedMasjidTv != null) {
            val masjidName: String? = SharedPrefRepository(context).selectedMasjidName
            // A missing name is formatted as "Select - null".
            selectedMasjidTv?.text = String.format("Select - %s", masjidName)
        }
        // Stop pull to refresh
        swipeRefreshLayout!!.isRefreshing = false
    }

    /**
     * Runs 2 s after the page finishes. DIGITAL fades the save-salah layout in from alpha 0 over
     * 400 ms; other styles hide it. The settings cog is shown in both cases.
     */
    private fun showSaveSalah(clockScreenType: ClockScreenType) {
        wvMain?.postDelayed({ // Visibility based on clock style
            if (clockScreenType == ClockScreenType.DIGITAL) {
                clSaveSalah?.alpha = 0f
                clSaveSalah?.visibility = View.VISIBLE
                clSaveSalah?.animate()
                    ?.alpha(1f)
                    ?.setDuration(400)
                    ?.setListener(null);

                clSettings?.visible()
            } else {
                clSaveSalah?.gone()
                clSettings?.visible()
            }
        }, 2000) // Delay in milliseconds (2 seconds)
    }

    private fun setupUI() {
        // Set Toolbar
        toolbar = findViewById(R.id.toolbar)
        val context = this
        toolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorActionBar
            )
        )
        setSupportActionBar(toolbar)
        ivMasjidSettings = findViewById(R.id.iv_masjid_settings)
        ivLocation = findViewById(R.id.iv_location)
        clSettings = findViewById(R.id.cl_settings)
        locationProgress = findViewById(R.id.locationProgress)
        clSaveSalah = findViewById(R.id.cl_save_salah)
        progressDialog = Utils.initProgressDialog(context)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        layoutPageLoading = findViewById(R.id.layout_page_loading)
        // The loading layout is shown from the start, before any page has been requested.
        layoutPageLoading!!.visibility = View.VISIBLE
        loader = layoutPageLoading!!.findViewById(R.id.loader)

        navigationView = findViewById(R.id.nav_view)
        val headerView = navigationView?.getHeaderView(0)
        // Selected Masjid
        selectedMasjidTv = headerView?.findViewById(R.id.tvSelectedMasjid)

        // Internet Connection layout
        layoutInternetConnection = findViewById(R.id.layout_internet_connection)
        llLoader = findViewById(R.id.ll_loader)
        btnRetry = layoutInternetConnection?.findViewById(R.id.btn_retry)
        mDrawerLayout = findViewById(R.id.drawer_layout)

        // Selected Masjid (Show masjid name as saved in shared preferences)
        if (selectedMasjidTv != null) {
            val masjidName: String? = SharedPrefRepository(context).selectedMasjidName
            selectedMasjidTv?.text = String.format("Select - %s", masjidName)
        }

        // wvMain is our web view declared globally.
        wvMain = findViewById(R.id.wv_main)


        // Web view settings
        val webSettings = wvMain!!.settings
        // Pinch zoom is kept while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        // Lets the page start media without a user tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Cached content is used whenever present, so stale pages persist until the cache is
        // cleared.
        wvMain?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Initialize countdown timer only for tablets
        if (DisplayUtils.isTablet()) {
            setupCountDownTimer()
        }
        tvTemp = findViewById(R.id.tv_temp)
        tvTemp!!.visibility = View.GONE

        // Assinging the webview's client object
        wvMain?.webChromeClient = webChromeClient

        // Show Drawable Icon To Toggle Drawer
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Worship Setup
        dailyWorshipViewModel.insertThisMonthMissingRecords(sharedPrefRepository.hijriOffset)

        initWorshipGui()
        initWorshipDbObserver()
        getWorshipData()
    }

    /**
     * One isSectionVisible flag is shared by every section passed in, so toggling one section
     * flips the state used for the next. Opening rotates the arrow from 0 to 180 degrees, closing
     * from 180 back to 0.
     */
    private fun toggleSectionVisibility(section: LinearLayout?, arrow: ImageView) {
        if (isSectionVisible) {
            section?.visibility = View.GONE
            rotateArrow(arrow, 180f, 0f)
        } else {
            section?.visibility = View.VISIBLE
            rotateArrow(arrow, 0f, 180f)
        }
        isSectionVisible = !isSectionVisible
    }

    private fun rotateArrow(arrow: ImageView, from: Float, to: Float) {
        val rotate = ObjectAnimator.ofFloat(arrow, "rotation", from, to)
        rotate.duration = 300
        rotate.start()
    }


    /**
     * Runs 3000 ms with 1000 ms ticks. isTimerRunning is true from the first tick until finish,
     * and then the toolbar is hidden.
     */
    private fun setupCountDownTimer() {
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true
            }

            override fun onFinish() {
                isTimerRunning = false
                toolbar!!.visibility = View.GONE

                // Hide status bar
                val flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                val decorView = window.decorView
                // Assigning only FULLSCREEN replaces any other system UI flags already set on the
                // decor view.
                decorView.systemUiVisibility = flags
            }
        }
    }
}
