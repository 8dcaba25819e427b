/*
 * Runs the app's main screen: a WebView with the selected masjid's timing page, a navigation
 * drawer, a prayer and fasting tracker, and connectivity handling. onCreate finds the views in
 * setupUI, wires the listeners and calls loadHtmlPage. loadHtmlPage builds the page URL from
 * shared preferences and has MainActivityPresenter sync salah data and alarms. The loading overlay
 * hides once the presenter's isLoadingComplete reports both the page, signalled through a console
 * message, and the API as loaded. Worship state flows from DailyWorshipViewModel into the icon
 * views and the history sheet, and receivers registered in onResume are removed in onPause.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.BottomsheetSalahHistoryBinding
import com.ixvelia.mymasjid.databinding.DialogSettingsBinding
import com.ixvelia.mymasjid.helpers.capitalizeFirstLetter
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.PermissionUtil
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.models.MasjidDetails
import com.ixvelia.mymasjid.receivers.ConnectivityReceiver
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.core.utils.canHandleIntent
import com.ixvelia.mymasjid.revamp.core.utils.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipViewModel
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerTypes
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipHistoryAdapter
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipUiState
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockScreenType
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockThemeType
import com.ixvelia.mymasjid.revamp.ui.worship.settings.LanguageType
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterActivity
import com.ixvelia.mymasjid.ui.timingscreen.favbottomsheet.FavBottomSheetDialogFragment
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    /**
     * Today's worship row that setBottomSheetView reads for the sheet's icons and summary line. A
     * null row makes every prayer and the fast show status 0.
     */
    var mRecord: DailyWorshipEntity? = null

    /**
     * Passed to requestPermissions in wakeUpPermission and matched in onRequestPermissionsResult,
     * so the wake-lock result can be told apart from other permission results.
     */
    private val REQUEST_CODE_WAKE_LOCK = 1001

    private val userPrefHelper by inject<UserPrefHelper>()
    /**
     * Used by the logout flow in setSelectedMasjidMenu, both to send the logout call and to
     * collect its response flow.
     */
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Owns the daily worship records. The icon rows, the history sheet and the month setup in
     * setupUI all read or write through it.
     */
    internal val dailyWorshipViewModel: DailyWorshipViewModel by viewModel()

    /**
     * One flag shared by every call to toggleSectionVisibility. It records whether the last
     * toggled section was shown, and it flips after each toggle.
     */
    private var isSectionVisible: Boolean = false

    /**
     * Set true by the timer's first tick and false by onFinish or cancelTimer. startTimer and the
     * WebView touch listener read it to choose between a plain start and a restart.
     */
    private var isTimerRunning = false
    /**
     * Created only on tablets, in setupUI or onResume. On phones it stays null, so every
     * countDownTimer?. call does nothing and the toolbar is never auto-hidden.
     */
    private var countDownTimer: CountDownTimer? = null

    // Navigation Drawer Layout Object
    private var mDrawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private lateinit var connectivityChangeReceiver: ConnectivityReceiver
    /**
     * The single WebView that shows the timing page. loadHtmlPage, the refresh receiver, the
     * network callback and swipe-to-refresh all load into it, and onDestroy destroys it.
     */
    private var wvMain: WebView? = null
    // Location Progress bar
    private var locationProgress: ProgressBar? = null
    private var tvTemp: TextView? = null
    // Location Button
    private var ivLocation: ImageView? = null
    // worship ui elements
    var ivFajr: ImageView? = null
    var ivDhuhr: ImageView? = null
    var ivAsr: ImageView? = null
    var ivMaghrib: ImageView? = null
    var ivIsha: ImageView? = null
    var ivFasting: ImageView? = null
    internal var tvSalahStatus: TextView? = null
    private var clSettings: ConstraintLayout? = null
    private var ivMasjidSettings: ImageView? = null
    private var clSaveSalah: ConstraintLayout? = null
    /**
     * Header and day items for the history sheet. setBottomSheetView builds an adapter from it
     * only when it is non-null.
     */
    var listItems: List<WorshipItem>? = null

    private var layoutInternetConnection: View? = null
    private var layoutPageLoading: View? = null
    /**
     * Assigned only in onPrepareOptionsMenu from the message item's action view.
     * setMessageBubbleIcon checks isInitialized because the presenter can report a count before
     * the menu exists.
     */
    private lateinit var textViewCount: TextView
    // Progress Dialog
    private var progressDialog: ProgressDialog? = null
    /**
     * Binding of the most recently shown history sheet, kept after the sheet closes. setNextSalah
     * shows its snackbar on this binding's list, and setBottomSheetView fills its views.
     */
    private var mBinding: BottomsheetSalahHistoryBinding? = null
    private var logoutDialog: Dialog? = null
    // Swipe Refresh Layout - Pull to Refresh
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var loader: ProgressBar? = null
    private var llLoader: LinearLayout? = null
    private var btnRetry: Button? = null
    // Masjid Name
    private var selectedMasjidTv: TextView? = null
    /**
     * Created in onCreate and used by most callbacks, several with !!. Those callbacks therefore
     * depend on onCreate having run past the WebView check.
     */
    private var presenter: MainActivityPresenter? = null

    private var toolbar: Toolbar? = null

    private var actionSettings: MenuItem? = null
    private var actionFavorite: MenuItem? = null
    private var actionReminder: MenuItem? = null
    private var actionMessage: MenuItem? = null
    private var actionCart: MenuItem? = null

    /**
     * Copied from preferences at the start of each loadHtmlPage. onPrepareOptionsMenu and onResume
     * read it with !!, which holds because onCreate calls loadHtmlPage before either runs.
     */
    private var masjidId: String? = null
    /**
     * Kept in step with the saved theme by setWorshipTheme. It is handed to WorshipHistoryAdapter
     * so the history rows match the page's light or dark look.
     */
    private var clockTheme = ClockThemeType.LIGHT

    // Menu item for profile/login
    private var actionProfile: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefRepository = SharedPrefRepository(this)
        // Requests wake lock first; any result comes back later through onRequestPermissionsResult
        // and does not block the rest of setup.
        wakeUpPermission()
        // Back goes through the page's history only when no masjid is selected or the page is an
        // info screen. Otherwise back leaves the activity even if the WebView could go back.
        this.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (wvMain?.canGoBack() == true) {
                    if (masjidId.isNullOrEmpty() || wvMain?.url?.contains("/infoscreen/") == true) {
                        wvMain?.goBack()
                    } else {
                        finish()
                    }
                } else {
                    // Disabling this callback before onBackPressed lets the dispatcher fall
                    // through to the default handling, which finishes the activity. The callback
                    // stays disabled from then on.
                    isEnabled = false
                    onBackPressed()
                }
            }
        })
        // With the keep-awake preference on, the screen stays lit and the status bar takes the
        // app's colour. onResume re-applies only the keep-screen-on flag, following the current
        // preference.
        if (SharedPrefRepository(this).isDeviceAwakeEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // keep screen on
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        }
        // CookieManager.getInstance throws when no WebView provider is available. The check runs
        // before setContentView because the layout holds a WebView, and the return skips all later
        // setup.
        runCatching {
            CookieManager.getInstance()
        }.onFailure {
            Toast.makeText(
                this,
                "This app requires Android Webview to be installed/enabled. Kindly install it from  google play store",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        setContentView(R.layout.activity_main)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        // The boolean box is shared with the insets listener so the header is padded only once.
        // Posting defers installing the listener until the view's message queue runs.
        val appliedInsets = Ref.BooleanRef()
        navigationView.post { applyHeaderInsets(navigationView, appliedInsets) }

        // If the system restored the favourites sheet, it still points at the old presenter.
        // Re-binding it here, under the tag used in onOptionsItemSelected, keeps its selections
        // and dismiss reload working.
        presenter = MainActivityPresenter(this, this)
        // A favourites sheet restored with the screen gets the new presenter and its reload again.
        (supportFragmentManager.findFragmentByTag("modalSheetDialog") as? FavBottomSheetDialogFragment)?.apply {
            presenter = this@MainActivity.presenter
            onSheetDismissed = { reloadIfMasjidChanged() }
        }

        setupUI()

        // Online, refresh clears the cache and history first. setupUI set LOAD_CACHE_ELSE_NETWORK,
        // so without that the reload could show the cached page again. Offline, the spinner stops
        // at once and a snackbar explains why.
        swipeRefreshLayout!!
            .setOnRefreshListener {
                if (Utils.isConnectingToInternet(this)) {
                    wvMain?.clearCache(true)
                    wvMain?.clearHistory()
                    loadHtmlPage()
                } else {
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

        // Retry swaps the error layout for the loader before reloading, so
        // showLimitedConnectivityError can show the error again if loading fails.
        btnRetry?.setOnClickListener {
            layoutInternetConnection?.visibility = View.GONE
            llLoader?.visibility = View.VISIBLE
            loadHtmlPage()
        }


        // Any touch brings back the toolbar and status bar that the tablet timer hid. The menu
        // items show only on a timingscreen URL once salah data exists, and an empty URL hides
        // them.
        wvMain?.setOnTouchListener { v, event ->
            try {
                toolbar?.visibility = View.VISIBLE
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                if (wvMain?.url?.isNotEmpty() == true) {
                    if (wvMain?.url?.contains("timingscreen") == true && presenter?.isSalahDataAvailable == true) {
                        setToolBarMenuVisible(true)
                    }
                } else {
                    setToolBarMenuVisible(false)
                }
                // Both branches end in a fresh start, so every touch gives another three seconds
                // before the toolbar hides. On phones the timer is null and nothing happens.
                if (!isTimerRunning) {
                    countDownTimer?.start()
                } else {
                    countDownTimer?.cancel()
                    countDownTimer?.start()
                }
                v.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false leaves the touch unconsumed, so the WebView still scrolls and clicks
            // as usual.
            false
        }

        // isLoadingComplete carries two flags. loadHtmlPage and the console handler set the page
        // flag, and the presenter sets the API flag; only when both are true does the overlay hide
        // and the auto-hide timer start.
        presenter?.isLoadingComplete?.observe(this, Observer {
            if (it != null) {
                // The loading overlay is hidden and the timer started only once both the page and
                // the API have loaded; a null flag throws.
                if (it.webPageLoaded!! && it.apiLoaded!!) {
                    if (layoutPageLoading!!.visibility == View.VISIBLE) {
                        layoutPageLoading!!.visibility = View.GONE
                    }

                    startTimer()
                }
            }
        })
        // While the drawer is open the toolbar must stay visible, so opening cancels the auto-hide
        // timer and closing starts it again.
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
        // Runs after setupUI and the listeners above, because loadHtmlPage uses the views, the
        // presenter and swipeRefreshLayout with !!.
        loadHtmlPage()
        // The notification prompt is shown once. The preference is cleared right after the flow
        // starts, whatever the user chooses.
        if (SharedPrefRepository(this).showNotificationPermission()) {
            PermissionUtil.startNotificationPermissionRequestFlow(
                this,
                R.string.message_notification_permission
            )
            SharedPrefRepository(this).setNotificationPermission(false)
        }
        // Wires the drawer rows and fills the user and masjid part of the header, using the login
        // state stored in userPrefHelper.
        setupNavigationHeader()

        // Setup cart and login menu item
        setupCartAndLoginMenuItem()

        // Navigate to payment screen
        navigateToPaymentScreen()
    }

    /**
     * The match needs the whole message to equal the text, ignoring case: "DATALOADED=200" counts,
     * "Dataloaded=200 ok" does not. Saving salah, then marking the page loaded, feeds the
     * isLoadingComplete observer in onCreate.
     */
    private var webChromeClient: WebChromeClient? = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

            // The page signals a finished data load through the console
            Log.e("onConsoleMessage", consoleMessage.message())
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
     * serverURL must end with "/". With id "42", language L and theme T, a phone loads serverURL +
     * "mobilescreen/42?sound=0&isapp=1&lang=L&theme=T", as loadHtmlPage does.
     */
    private val refreshSalahDataSuccessful: BroadcastReceiver = object : BroadcastReceiver() {
        // Broadcasts that arrive offline are ignored. Online, the cache is cleared first so the
        // cache-first WebView mode cannot serve the old page.
        override fun onReceive(context: Context, intent: Intent) {
            if (Utils.isConnectingToInternet(this@MainActivity)) {
                clearWebCache()

                val selectedMasjidId =
                    SharedPrefRepository(this@MainActivity).selectedMasjidId
                if (selectedMasjidId.isNotEmpty()) {
                    val serverURL =
                        SharedPrefRepository(this@MainActivity).serverURL
                    val displayModeUrl =
                        SharedPrefRepository(this@MainActivity).displayModeUrl
                    var finalUrl: String
                    finalUrl =
                        if (DisplayUtils.isTablet()) {
                            serverURL + displayModeUrl + selectedMasjidId + "?sound=0&isapp=1&lang=" + sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme
                        } else {
                            serverURL + "mobilescreen/" + selectedMasjidId + "?sound=0&isapp=1&lang=" + sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme
                        }
                    println("Final URL -> $finalUrl")
                    var ramdanUrl =
                        serverURL + "ramadanscreen/" + selectedMasjidId + "?sound=0&isapp=1&lang=" + sharedPrefRepository.languageType + "&theme=" + sharedPrefRepository.clockTheme
                    // A DIGITAL screen type loads the ramadanscreen URL. Any other value,
                    // including a null from an unknown code, loads finalUrl.
                    val type = ClockScreenType.fromCode(sharedPrefRepository.clockScreen)

                    Log.e("finalUrl", finalUrl)
                    Log.e("ramdanUrl", ramdanUrl)

                    // load url
                    if (type == ClockScreenType.DIGITAL)
                        wvMain?.loadUrl(ramdanUrl)
                    else
                        wvMain?.loadUrl(finalUrl)
                    Log.e("Final URL....", finalUrl)
                    // Asks the presenter to store salah data again after the new URL has started
                    // loading.
                    presenter!!.saveMasjidSalah()
                }
            }
        }
    }


    /**
     * Each broadcast builds a new ConnectivityReceiver, handing it this activity as its
     * OnInternetConnection, and replaces the field with it. onPause and
     * internetConnectionSuccessful unregister whichever instance the field holds.
     */
    private val connectivityBroadCast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.writeLog(this@MainActivity, "Registering connectivity Receiver")
            connectivityChangeReceiver = ConnectivityReceiver(this@MainActivity)
            registerReceiver(
                connectivityChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }


    // Whether the last loadHtmlPage ran without a connection, so the network callback reloads it.
    private var loadedOffline = false

    // Whether onPause removed the connectivity receiver, so onResume registers it again.
    private var connectivityReceiverPaused = false

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // ConnectivityManager delivers these callbacks off the main thread, so the view checks
            // and the reload run through runOnUiThread.
            runOnUiThread {
                // A reload happens only if the loading layout of an offline load or the offline
                // layout is showing. A page that already loaded is left alone, and the callback
                // that fires on registration while online does not load the page a second time.
                if (
                    (loadedOffline && layoutPageLoading?.visibility == View.VISIBLE) ||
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
            // Loss of a network only shows a toast; the page and layouts stay as they are until a
            // network returns.
            Toast.makeText(this@MainActivity, "Connection lost", Toast.LENGTH_SHORT).show()
        }
    }

    // Pads the navigation header once by the top system bar inset.
    private fun applyHeaderInsets(view: NavigationView, appliedInsets: Ref.BooleanRef) {
        ViewCompat.setOnApplyWindowInsetsListener(view.getHeaderView(0)) { headerView, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.e("systemBars", systemBars.top.toString())
            // A top inset of 0 leaves the flag false, so a later dispatch can still pad. With a
            // top inset of 63 px, the header gets top padding 63 once, and any later insets leave
            // it alone.
            if (!appliedInsets.element && systemBars.top > 0) {
                headerView.setPadding(
                    headerView.paddingLeft,
                    systemBars.top,
                    headerView.paddingRight,
                    headerView.paddingBottom
                )
                appliedInsets.element = true
            }
            // The insets are returned unchanged, so views inside the header still receive them.
            insets
        }
    }

    /**
     * Called from onCreate, onPrepareOptionsMenu, onResume and masjidDetails. actionCart stays
     * null until the menu is prepared, so the first call only changes the drawer rows.
     */
    private fun setupCartAndLoginMenuItem() {
        val llLogin: LinearLayout? = mDrawerLayout?.findViewById(R.id.llLogin)
        val llLogout: LinearLayout? = mDrawerLayout?.findViewById<LinearLayout>(R.id.llLogout)
        val llPaymentHistory: LinearLayout? =
            mDrawerLayout?.findViewById<LinearLayout>(R.id.llPaymentHistory)

        // The country name is compared exactly and case-sensitively. Any other name, or a
        // different spelling, hides the cart and all three account rows.
        if (sharedPrefRepository.selectedMasjidCountryName != "Denmark") {
            actionCart?.isVisible = false
            llLogin?.visibility = View.GONE
            llLogout?.visibility = View.GONE
            llPaymentHistory?.visibility = View.GONE
        } else {
            actionCart?.isVisible = true
            if (userPrefHelper.isLoggedIn()) {
                llLogin?.visibility = View.GONE
                llLogout?.visibility = View.VISIBLE
                llPaymentHistory?.visibility = View.VISIBLE
            } else {
                llLogin?.visibility = View.VISIBLE
                llLogout?.visibility = View.GONE
                llPaymentHistory?.visibility = View.GONE
            }
        }
    }

    /**
     * The just-logged-in flag is a one-shot. It opens payment history once and is then cleared, so
     * later launches open the normal screen.
     */
    private fun navigateToPaymentScreen() {
        if (userPrefHelper.getJustLoggedIn()) {
            startActivity(
                Intent(this, SingleActivityBasedFragments::class.java)
                    .putExtra("isPaymentHistory", true)
            )
            userPrefHelper.saveJustLoggedIn(false)
        }
    }

    /**
     * Asks for the permission only while it is not granted. onRequestPermissionsResult receives
     * the answer under REQUEST_CODE_WAKE_LOCK.
     */
    fun wakeUpPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WAKE_LOCK
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WAKE_LOCK),
                REQUEST_CODE_WAKE_LOCK
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_WAKE_LOCK) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
            } else {
                // Permission denied
            }
        }
    }

    /**
     * Each header row first closes the drawer, which fires onDrawerClosed and restarts the
     * auto-hide timer, and then hands its view id to presenter.onNavigationItemClick.
     */
    private fun setupNavigationHeader() {

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llSelectMasjid)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llSelectMasjid)
            }

        navigationView?.getHeaderView(0)
            ?.findViewById<LinearLayout>(R.id.llFavoriteMasjid)?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llFavoriteMasjid)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llYearlyPrayerCalendar)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llYearlyPrayerCalendar)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llReminders)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llReminders)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llSettings)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llSettings)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llPrivacyPolicy)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llPrivacyPolicy)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llShareApp)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llShareApp)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llRegisterMasjid)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llRegisterMasjid)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llFeedback)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llFeedback)
            }

        // The "new" badge on payment history fades from transparent to opaque in 1000 ms and back,
        // endlessly, so one full blink takes two seconds.
        val animated = navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llPaymentHistory)
            ?.findViewById<TextView>(R.id.tv_new)
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1000
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        animated?.startAnimation(animation)
        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llPaymentHistory)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llPaymentHistory)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llLogin)
            ?.setOnClickListener {
                mDrawerLayout!!.closeDrawers()
                presenter?.onNavigationItemClick(R.id.llLogin)
            }

        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llLogin)
            ?.setOnClickListener {
                clearTaskAndOpenActivity(this, SingleActivityBasedFragments::class.java)
            }

        // The name view first gets the initials from getUserNameLetter. The next step rewrites
        // that text through truncateBeforeAt, so "S K" becomes "SK".
        navigationView?.getHeaderView(0)?.findViewById<TextView>(R.id.tvUserName)
            ?.let { it.text = getUserNameLetter() }
        Log.e("UserName....", userPrefHelper.getUserName())

        navigationView?.getHeaderView(0)?.findViewById<TextView>(R.id.tvUserName)
            ?.let {
                it.text = truncateBeforeAt(
                    navigationView?.getHeaderView(
                        0
                    )?.findViewById<TextView>(R.id.tvUserName)?.text.toString()
                )
            }

        // Shows or hides the account rows, logo and heading to match the login state and the
        // selected masjid.
        navigationView?.getHeaderView(0)?.let { setSelectedMasjidMenu(it) }

       }

    /**
     * Builds up to two initials. Example: first "Sara", last "Khan" gives "S K"; only last "Khan"
     * gives "K"; no names but an email gives its first character; nothing stored gives "".
     */
    private fun getUserNameLetter(): String {
        var userNameLetter = ""
        val userEmail = userPrefHelper.getUserEmail()
        val firstName = userPrefHelper.getFirstName()
        val lastName = userPrefHelper.getLastName()

        Log.e(
            "UserNameLetter",
            "userEmail: $userEmail, firstName:$firstName, lastName:$lastName"
        )

        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            userNameLetter = "$userNameLetter${firstName.first()} ${lastName.first()}"
        } else if (!firstName.isNullOrEmpty()) {
            userNameLetter = firstName.first().toString()
        } else if (!lastName.isNullOrEmpty()) {
            userNameLetter = lastName.first().toString()
        } else if (!userEmail.isNullOrEmpty()) {
            userNameLetter = userEmail.first().toString()
        }
        return userNameLetter
    }

    private fun setSelectedMasjidMenu(
        headerView: View,
    ) {
        // The user's stored masjid id is compared with the selected masjid's long id. Both
        // logged-in branches show payment history and logout and hide the logo and heading. The
        // logged-out branch shows the app name, the login row and the logo instead.
        if (userPrefHelper.getMasjidId() == SharedPrefRepository(
                this
            ).selectedMasjidLongId && userPrefHelper.isLoggedIn()) {
            headerView.findViewById<View>(R.id.llPaymentHistory).visible()
            headerView.findViewById<LinearLayout>(R.id.llLogin)?.gone()
            headerView.findViewById<LinearLayout>(R.id.llLogout)?.visible()

            val masjid = userPrefHelper.getMasjidId()
            val userName = userPrefHelper.getUserName()
            val selectedMasjid =
                SharedPrefRepository(this).selectedMasjidLongId

            Log.e("Masjidid....",
                "$masjid====$userName====$selectedMasjid"
            )

            headerView.findViewById<View>(R.id.iv_my_masjid_logo).gone()
            headerView.findViewById<View>(R.id.mainHeading).gone()
        } else if (userPrefHelper.getMasjidId() != SharedPrefRepository(
                this
            ).selectedMasjidLongId && userPrefHelper.isLoggedIn()) {
            headerView.findViewById<View>(R.id.llPaymentHistory).visible()
            headerView.findViewById<LinearLayout>(R.id.llLogin)?.gone()
            headerView.findViewById<LinearLayout>(R.id.llLogout)?.visible()
            headerView.findViewById<View>(R.id.mainHeading).gone()
            Log.e(
                "Masjidid....",
                "not"
            )
            headerView.findViewById<View>(R.id.iv_my_masjid_logo)
                .gone()
        } else if (!userPrefHelper.isLoggedIn()) {
            headerView.findViewById<View>(R.id.tvUserName).gone()
            headerView.findViewById<View>(R.id.mainHeading).visible()
            headerView.findViewById<TextView>(R.id.mainHeading).text = getString(R.string.app_name)
            headerView.findViewById<View>(R.id.llPaymentHistory).gone()
            headerView.findViewById<LinearLayout>(R.id.llLogin)?.visible()
            val masjid = userPrefHelper.getMasjidId()
            val userName = userPrefHelper.getUserName()
            val selectedMasjid =
                SharedPrefRepository(this).selectedMasjidLongId
            Log.e(
                "Masjidid....notlogin",
                "$masjid====$userName====$selectedMasjid"
            )
            headerView.findViewById<LinearLayout>(R.id.llLogout)?.gone()
            headerView.findViewById<View>(R.id.iv_my_masjid_logo)
                .visible()
        }

        // Confirming logout sends the access token, or an empty one if none is stored, then clears
        // stored user data and the AuthHelper tokens. It then re-runs this method, which now takes
        // the logged-out branch.
        headerView.findViewById<View>(R.id.llLogout).singleClickListener {
                if (!isFinishing) {
                    logoutDialog = Dialogs.showLogoutDialog(ctx = this@MainActivity, title = "Logout",
                        message = "Are you sure you want to logout?",
                        onCancelClick = {
                            logoutDialog?.dismiss()
                        },
                        onOkClick = {
                            headerView.findViewById<View>(R.id.tvUserName).gone()
                            headerView.findViewById<View>(R.id.mainHeading).visible()

                            Log.e(
                                "Logout",
                                "--- ${userPrefHelper.getUserName()}"
                            )
                            Log.e(
                                "Logout",
                                "${userPrefHelper.isLoggedIn()} --- ${userPrefHelper.getUserName()}"
                            )
                            val accessToken = userPrefHelper.getAccessToken() ?: ""
                            viewModel.userLogOut(accessToken)

                            userPrefHelper.clearAll()
                            AuthHelper.refreshToken = ""
                            AuthHelper.accessToken = ""

                            setSelectedMasjidMenu(headerView)
                            logoutDialog?.dismiss()
                        })
                    logoutDialog?.show()
                }
            }
        // Hides the name whenever the logout response flow emits. The collector runs in
        // lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.userLogoutResponseFlow.collect {
                headerView.findViewById<View>(R.id.tvUserName).gone()
            }
        }
    }
    private fun truncateBeforeAt(input: String): String {
        // Splits on runs of whitespace and keeps each word's first letter in upper case: "  sara
        // khan " gives "SK". A blank input splits to one empty word, which is filtered out, giving
        // "".
        var words = input.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.map { it.first().uppercaseChar() }.joinToString("")
        Log.e("InputString","String is: $input, result: $words")
        return words
    }

    private fun startTimer() {
        // A timer that is already counting is left alone. On phones countDownTimer is null, so
        // nothing starts.
        if (!isTimerRunning) {
            countDownTimer?.start()
        }
    }

    private fun cancelTimer() {
        // isTimerRunning becomes true only in the tick of the timer held in countDownTimer, and
        // that field is never set back to null, so the !! holds whenever this branch runs.
        if (isTimerRunning) {
            countDownTimer!!.cancel()
            isTimerRunning = false
        }
    }

    override fun showLimitedConnectivityError(messageStr: String?) {
        // The error replaces the loader only while the loading overlay is up; once a page has
        // shown, failures leave it on screen. A null message falls back to the generic connection
        // text.
        if (layoutPageLoading != null && layoutPageLoading?.visibility == View.VISIBLE) {
            layoutInternetConnection?.visibility = View.VISIBLE
            val btnSendLogs = layoutInternetConnection?.findViewById<Button>(R.id.btn_send_logs)
            val tvMessage = layoutInternetConnection?.findViewById<TextView>(R.id.tv_retry_message)
            val tvBoldText = layoutInternetConnection?.findViewById<TextView>(R.id.tv_internet_connection)

            tvBoldText?.text = getString(R.string.error)
            tvMessage?.text = messageStr ?: getString(R.string.your_internet_connection_is_down_please_fix_it_and_try_again)

            btnSendLogs?.visibility = View.GONE
            llLoader?.visibility = View.GONE
        }
    }

    // Restarts this screen
    private fun retryClick(view: View?) {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun showLoaderScreen() {
        // Showing the overlay again cancels the auto-hide timer, so the toolbar stays while
        // loading. The isLoadingComplete observer starts the timer again.
        if (layoutPageLoading!!.visibility == View.GONE || layoutPageLoading!!.visibility ==  View.INVISIBLE) {

            layoutPageLoading!!.visibility = View.VISIBLE
            layoutInternetConnection?.visibility = View.GONE
            llLoader?.visibility = View.VISIBLE
            cancelTimer()
        }
    }


    override fun setMessageBubbleIcon(messageCount: Int) {
        if (::textViewCount.isInitialized) {
            // A positive count is shown and stored, and offline loads read the stored count back
            // through loadHtmlPage. A count of zero or less hides the badge.
            if (messageCount > 0) {

                textViewCount.visibility = View.VISIBLE
                textViewCount.text = messageCount.toString()
                sharedPrefRepository.activeMessageCount = messageCount

            } else {
                textViewCount.visibility = View.GONE

            }
        }
    }

    override fun clearWebCache() {
        // Does nothing before setupUI has found the WebView. Otherwise it drops the cache and back
        // history, so the next load fetches from the network.
        this.wvMain?.let {
            wvMain?.clearCache(true)
            wvMain?.clearHistory()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main_activity, menu)
        // onPrepareOptionsMenu captures the inflated items and wires the message badge.
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Load the timing page for the selected masjid
     */
    private fun loadHtmlPage() {
        val context = this@MainActivity
        // The selected id is re-read on every load, so a masjid picked in another screen or in the
        // favourites sheet takes effect here.
        masjidId = SharedPrefRepository(context).selectedMasjidId
        layoutInternetConnection?.visibility = View.GONE
        // Hide save salah layout
        if (clSaveSalah != null) clSaveSalah?.gone()
        // Hide bottom layout
        if (clSettings != null) clSettings?.gone()
        // Internet Connectivity
        val connectingToInternet = Utils.isConnectingToInternet(context)
        // Recorded before branching so the network callback can tell a load that started offline
        // from one still in progress online.
        loadedOffline = !connectingToInternet
        if (connectingToInternet) {

            // check for system times
            val lastSyncTime = DataBaseRepository.getLastSyncTime(masjidId!!)

            // Online with an earlier sync, the presenter fetches updated system times and resets
            // the alarms. Without a sync record, the cache is cleared and a full salah save is
            // forced.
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
            // Offline, alarms are still reset for a selected masjid from stored data, and the
            // badge shows the last stored message count.
            if (masjidId != null && masjidId!!.isNotEmpty()) {
                presenter?.resetAllAlarms()
            }
            // update message notification bubble, so even when offline, it should show the latest
            // message count, if any were synced in past
            setMessageBubbleIcon(sharedPrefRepository.activeMessageCount)
        }
        // Offline loads still reach this point and load the URL, so with the cache-first mode a
        // cached copy of the page can appear.
        if (masjidId!!.isNotEmpty()) {
            // Resetting the page flag makes the loading observer wait for a fresh "Dataloaded=200"
            // console message before hiding the overlay.
            presenter!!.setWebPageLoaded(false)
            val finalUrl: String
            val serverUrl = SharedPrefRepository(context).serverURL
            val displauModeUrl: String? = SharedPrefRepository(context).displayModeUrl
            // A tablet inserts the stored display mode path where a phone uses "mobilescreen/".
            // With path P, id "42", language L and theme T, it loads serverUrl +
            // "P42?sound=0&isapp=1&lang=L&theme=T".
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

                // The settings cog and save-salah card are shifted up by the scroll amount, so
                // they move with the page. Past 25 px, say at 40, swipe-to-refresh is off, so
                // pulling down only scrolls until the page is near its top again.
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

            // Colours the save-salah card and its labels for the saved theme, and records that
            // theme for the history adapter.
            setWorshipTheme()

            // A new client is installed on each load, each capturing the screen type of that load
            // for showSaveSalah.
            wvMain?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // evaluateJavascript returns the result JSON-encoded, as "\"complete\"" with
                    // quotes, which is why contains is used rather than an equality check.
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
            // The drawer header shows the saved masjid name as "Select - <name>". A null name is
            // formatted as "null".
            val masjidName: String? = SharedPrefRepository(context).selectedMasjidName
            selectedMasjidTv?.text = String.format("Select - %s", masjidName)
        }
        // Stop pull to refresh
        swipeRefreshLayout!!.isRefreshing = false
    }

    private fun showSaveSalah(clockScreenType: ClockScreenType?) {
        // The controls appear two seconds after the page finishes. A DIGITAL screen fades the
        // save-salah card in over 400 ms from transparent; other types hide it. The settings cog
        // is shown for every type.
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
        // The loading overlay starts out visible. showLoaderScreen later checks for a hidden
        // overlay, and the isLoadingComplete observer hides this one.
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
        // JavaScript and DOM storage are on because the timing page is a web app and signals
        // completion through console.log. Wide viewport with overview mode fits the page's width
        // to the screen.
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Cached resources are used even when stale and the network is used only when nothing is
        // cached. That is why refresh paths clear the cache before loading.
        wvMain?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Initialize countdown timer only for tablets
        if (DisplayUtils.isTablet()) {
            // Only tablets get the auto-hide timer. A phone keeps its toolbar and status bar
            // visible at all times.
            setupCountDownTimer()
        }
        tvTemp = findViewById(R.id.tv_temp)
        tvTemp!!.visibility = View.GONE

        // Assinging the webview's client object
        wvMain?.webChromeClient = webChromeClient

        // Show Drawable Icon To Toggle Drawer
        val ab = supportActionBar
        // The home button shows the menu icon. onOptionsItemSelected opens the drawer when it is
        // tapped.
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Worship Setup
        dailyWorshipViewModel.insertThisMonthMissingRecords(sharedPrefRepository.hijriOffset)

        // Runs before the observers start because they write icons into the views found here, and
        // before the first fetch so no emitted state finds null views.
        initWorshipGui()
        initWorshipDbObserver()
        getWorshipData()
    }

    private fun toggleSectionVisibility(section: LinearLayout?, arrow: ImageView) {
        // With two sections passed in turn, the second call sees the flag set by the first. Each
        // call still flips the shared flag.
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
        // Animates the view's rotation property over 300 ms, between 0 and 180 degrees to point
        // the arrow up or down.
        val rotate = ObjectAnimator.ofFloat(arrow, "rotation", from, to)
        rotate.duration = 300
        rotate.start()
    }


    private fun setupCountDownTimer() {
        // Runs for three seconds with one-second ticks. Any tick marks the timer running; when it
        // finishes, the toolbar and status bar hide until the next touch shows them.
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
                decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * Runs each time the menu is prepared. It re-captures the items, refreshes icons and badge,
     * and re-wires the cog and location listeners.
     */
    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        actionMessage = menu?.findItem(R.id.action_message)
        actionFavorite = menu?.findItem(R.id.action_favorite)
        actionProfile = menu?.findItem(R.id.action_profile)
        actionCart = menu?.findItem(R.id.action_cart)

        //Favorite icon depends on whether any mosque is marked as favorite
        val favCount = DataBaseRepository.getFavoriteMosqueCount()
        // The star is filled when at least one masjid is a favourite and outlined when there are
        // none. onResume repeats this check.
        if (favCount > 0) {
            actionFavorite?.setIcon(R.drawable.ic_star_white_24dp)
        } else {
            actionFavorite?.setIcon(R.drawable.ic_star_border_white_24dp)
        }
        setupCartAndLoginMenuItem()
        if (actionProfile != null) {

            val repository = SharedPrefRepository(this)

            if (repository.getIsObservingSilentMode()) {
                actionProfile?.setIcon(R.drawable.ic_silent_24dp)
                actionProfile?.setTitle(R.string.observing_silent_mode)
                actionProfile?.titleCondensed = getString(R.string.observing_silent_mode)
            } else {
                actionProfile?.setIcon(R.drawable.ic_normal_mode_24dp)
                actionProfile?.setTitle(R.string.observing_normal_mode)
                actionProfile?.titleCondensed = getString(R.string.observing_normal_mode)
            }
        }
        //text view
        val menuItem = MenuItemCompat.getActionView(actionMessage!!)
        // The badge view lives inside the message item's action view, so actionMessage must have
        // one. The badge is hidden here until the stored count arrives from the presenter.
        textViewCount = menuItem.findViewById(R.id.tvMessageCount)
        textViewCount.visibility = View.GONE

        menuItem.setOnClickListener {
            startActivity(Intent(this, MessageCenterActivity::class.java))
        }


        ivMasjidSettings?.setOnClickListener {
            showSettingDialog()
        }

        // Location uses stored details for the selected masjid. Country is read with !!, while
        // city and house may be null. Without details, a toast appears and no map opens.
        ivLocation?.setOnClickListener {
            val selectedMasjidId = sharedPrefRepository.selectedMasjidId
            val masjidDetails = dailyWorshipViewModel.getMasjidDetails(selectedMasjidId)
            if (masjidDetails != null) {
                navigateAddress(this, masjidDetails.country!!, masjidDetails.city, masjidDetails.house)
            }else{
                Toast.makeText(this,"No Data Found",Toast.LENGTH_SHORT).show()
            }
        }

        // Refills the badge from the database count. masjidId was set by loadHtmlPage during
        // onCreate.
        presenter?.getActiveMessageCountFromDB(masjidId!!)

        return super.onPrepareOptionsMenu(menu)
    }


    fun navigateAddress(
        context: Context,
        country: String,
        city: String?,
        address: String?
    ) {
        // The lookup runs inside lifecycleScope, so a destroyed activity cancels it before a map
        // is opened. The progress spinner covers the wait.
        lifecycleScope.launch {
            locationProgress?.visible()
            // Geocoder lookups block, so the address is resolved off the main thread
            val queryToNavigate = withContext(Dispatchers.IO) {
                validateAddress(country, city, address)
            }
            locationProgress?.gone()
            openMap(this@MainActivity, queryToNavigate)
        }
    }


    fun validateAddress(
        country: String,
        city: String?,
        address: String?
    ): String {

        // Falls back step by step. With address A, city C and country K, it returns "A, C, K" if
        // the geocoder finds it, else "C, K" if found, else "K". Any exception, such as a failed
        // lookup, also returns the country alone.
        val geocoder = Geocoder(this, Locale.getDefault())

        try {
            // ---------- 1️⃣ Full Address ----------
            val fullQuery = listOfNotNull(address, city, country)
                .joinToString(", ")

            // listOfNotNull drops null parts only, so an empty city or address still adds an empty
            // segment between commas.
            val fullResult = geocoder.getFromLocationName(fullQuery, 1)
            if (!fullResult.isNullOrEmpty()) {
                return fullQuery
            }

            // ---------- 2️⃣ City + Country ----------
            if (!city.isNullOrEmpty()) {
                val cityQuery = "$city, $country"
                val cityResult = geocoder.getFromLocationName(cityQuery, 1)
                if (!cityResult.isNullOrEmpty()) {
                    return cityQuery
                }
            }

            // ---------- 3️⃣ Country Only ----------
            return country

        } catch (e: Exception) {
            return country
        }
    }

    fun openMap(context: Context, query: String) {
        Log.e("mapAddress", query)

        // First try Google Maps app
        val gmmIntentUri = "geo:0,0?q=${Uri.encode(query)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            // Starting the activity throws ActivityNotFoundException when the maps package is
            // missing. The catch then opens the same search as a web page in any browser.
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {

            // If Google Maps not installed → open browser
            val webUri = "https://www.google.com/maps/search/?api=1&query=${Uri.encode(query)}".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            context.startActivity(webIntent)
        }
    }

    fun openMapOld(context: Context, query: String) {
        Log.e("mapAddress", query)
        // Unlike openMap, this URI asks the maps app for directions to the query, and its web
        // fallback is a directions page, not a search.
        val gmmIntentUri = "google.navigation:q=${Uri.encode(query)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            // Google Maps app abhi open
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {

            // App nahi hai to browser me open
            val webUri = "https://www.google.com/maps/dir/?api=1&destination=${Uri.encode(query)}".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            context.startActivity(webIntent)
        }
    }

    private fun setToolBarMenuVisible(isVisible: Boolean?) {
        // While the tablet timer has hidden the toolbar, the menu items are left as they are. A
        // null argument throws at the first !!.
        if (this.toolbar!!.visibility == View.GONE) {
            return
        }
        actionReminder?.isVisible = isVisible!!
        actionSettings?.isVisible = isVisible!!
        actionFavorite?.isVisible = isVisible!!
        actionMessage?.isVisible = isVisible!!
        actionProfile?.isVisible = isVisible!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Home opens the drawer and returns true, so no other handling runs. Every other
            // branch falls through to the superclass call at the end.
            mDrawerLayout!!.openDrawer(GravityCompat.START)
            return true
        } else if (id == R.id.action_message) {
            startActivity(Intent(this, MessageCenterActivity::class.java))
        } else if (id == R.id.action_favorite) {

            // The tag "modalSheetDialog" must match the lookup in onCreate, which re-binds the
            // presenter and dismiss callback on a restored sheet.
            val mSheetDialog = FavBottomSheetDialogFragment.newInstance(presenter) {
                //Reload the screen if another masjid was selected in the sheet
                reloadIfMasjidChanged()
            }
            mSheetDialog.show(supportFragmentManager, "modalSheetDialog")
        } else if (id == R.id.action_profile) {

            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val mSharedPrefRepository = SharedPrefRepository(this)

            // The current mode is read from the item's title. Both branches leave the ringer alone
            // when the phone is already silent; otherwise normal mode switches it to vibrate and
            // silent mode back to normal.
            if (actionProfile!!.title.toString().equals(getString(R.string.observing_normal_mode), ignoreCase = true)) {

                if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT)
                    audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE

                // The saved flag and the item's icon and title change together, so
                // onPrepareOptionsMenu and onResume show the same state later.
                mSharedPrefRepository.setIsObservingSilentMode(true)
                actionProfile!!.setIcon(R.drawable.ic_silent_24dp)
                actionProfile!!.setTitle(R.string.observing_silent_mode)
                actionProfile!!.titleCondensed = getString(R.string.observing_silent_mode)
                if (wvMain != null)
                    Utils.showCustomSnackBar(this, wvMain!!,
                        getString(R.string.silent_mode_activated),
                        android.R.color.holo_red_dark)

                else
                    Toast.makeText(this, getString(R.string.silent_mode_activated),
                        Toast.LENGTH_SHORT).show()

            } else {

                if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                    audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                }

                mSharedPrefRepository.setIsObservingSilentMode(false)
                actionProfile!!.setIcon(R.drawable.ic_normal_mode_24dp)
                actionProfile!!.setTitle(R.string.observing_normal_mode)
                actionProfile!!.titleCondensed = getString(R.string.observing_normal_mode)
                if (wvMain != null)
                    Utils.showCustomSnackBar(this, wvMain!!,
                        getString(R.string.normal_mode_activated),
                        R.color.blue_alert_message)
                else
                    Toast.makeText(this, getString(R.string.normal_mode_activated),
                        Toast.LENGTH_SHORT).show()
            }

        }else if (id == R.id.action_cart) {
            // The cart flag is passed under a key read from string resources, so the receiving
            // screen must read the same resource.
            startActivity(
                Intent(applicationContext, SingleActivityBasedFragments::class.java)
                .putExtra(getString(R.string.isactioncart_key), true))
        }
        return super.onOptionsItemSelected(item)
    }

    /** Shows the newly selected masjid: its widgets, page and message count. */
    private fun reloadIfMasjidChanged() {
        if (AppElements.selectedMasjidUpdated) {
            Utils.updateMyWidgets(this)
            // The flag is cleared before reloading, so onResume and a sheet dismissal arriving
            // close together do not both reload for the same change.
            AppElements.selectedMasjidUpdated = false

            loadHtmlPage()

            // refresh the active message count for the selected masjid

            presenter?.getActiveMessageCount(SharedPrefRepository(this).selectedMasjidId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs first so a masjid picked elsewhere reloads the page and updates masjidId before the
        // sync check below reads it.
        reloadIfMasjidChanged()
        if (actionFavorite != null) {
            if (DataBaseRepository.getFavoriteMosqueCount() > 0) {
                actionFavorite?.setIcon(R.drawable.ic_star_white_24dp)
            } else {
                actionFavorite?.setIcon(R.drawable.ic_star_border_white_24dp)
            }
        }
        val sharedPrefRepository = SharedPrefRepository(this)
        // Follows the current preference in both directions, so a setting changed while the
        // activity was paused takes effect on return.
        if (sharedPrefRepository.isDeviceAwakeEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // onPause cancels the timer, so on tablets it is started again here, and created first if
        // needed.
        if (DisplayUtils.isTablet()) {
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
        // The running flag is true only between onResume and onPause, mirroring the receivers
        // registered here.
        sharedPrefRepository.mainActivityRunning = true
        // These local broadcasts, "REFRESH_SALAH" and "CONNECTIVITY_LISTENER", are received only
        // while resumed. onPause unregisters both.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshSalahDataSuccessful, IntentFilter("REFRESH_SALAH"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(connectivityBroadCast, IntentFilter("CONNECTIVITY_LISTENER"))
        // The system connectivity receiver is re-registered only if onPause actually removed it. A
        // receiver that already unregistered itself after connecting is not brought back.
        if (connectivityReceiverPaused) {
            connectivityReceiverPaused = false
            registerReceiver(connectivityChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
        // The network callback reloads a page that is still loading or offline once a network is available.
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
        // With a masjid selected, the presenter refreshes the messaging token. Updated system
        // times are fetched only if a sync already happened and the device is online.
        if (SharedPrefRepository(this).selectedMasjidId.isNotEmpty()) {
            presenter?.getFirebaseToken()

            // once a sync has happened and internet is available, update system times

            if (DataBaseRepository.getLastSyncTime(masjidId!!)
                    .isNotEmpty() && Utils.isConnectingToInternet(this)
            ) {
                presenter!!.getUpdatedSystemTimes()
            }
        }
        // May end in the overlay, battery or alarm dialogs below, each triggered through the
        // presenter.
        presenter?.checkRequiredOtherPermissions()
        setupCartAndLoginMenuItem()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the timer here means the toolbar cannot be hidden while the activity is in
        // the background.
        cancelTimer()
        SharedPrefRepository(this).mainActivityRunning = false
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshSalahDataSuccessful)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityBroadCast)
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
            if (::connectivityChangeReceiver.isInitialized) {
                // Records whether unregistering succeeded. It fails for a receiver already removed
                // by internetConnectionSuccessful, and then onResume leaves it unregistered.
                connectivityReceiverPaused = runCatching { unregisterReceiver(connectivityChangeReceiver) }.isSuccess
            }

            dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Clears the midnight-failure flag, reloads the page, and removes the system connectivity
     * receiver, so it serves a single reconnection.
     */
    override fun internetConnectionSuccessful() {
        LogUtils.writeLog(this, "On successful internet connection")
        AppElements.refreshSalahFailedAtMidnight = false
        loadHtmlPage()
        try {
            unregisterReceiver(connectivityChangeReceiver)
            LogUtils.writeLog(this, "connectivityChangeReceiver unregistered")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun internetConnectionFailed() {
        // Marks that a salah refresh failed for lack of connection, and
        // internetConnectionSuccessful clears it again.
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
                    // Adding 0.5 before truncating rounds to nearest: 42.6 becomes 43.1 and then
                    // 43, while 42.4 becomes 42.9 and then 42. A null progress throws and is
                    // caught below.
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
        // The manufacturer name is lowercased with Locale.ROOT, so matching does not depend on the
        // device language. The one named manufacturer gets its own permission editor and texts.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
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
                // Each branch opens its preferred settings screen only if some activity can handle
                // it, and otherwise the app-details settings page for this package.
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
        // Showing a dialog on a finishing or destroyed activity throws, so the dialog is skipped
        // then. Any other failure is caught and printed.
        if (!isFinishing && !isDestroyed) {
            try {
                // The Settings button opens whichever target was chosen above.
                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                        getString(R.string.dialog_title_settings)
                    ) { dialog: DialogInterface, _: Int ->
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        "Don't show again"
                    ) { dialog: DialogInterface, _: Int ->
                        presenter?.updateDontShowOverlay()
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
                // Built on the UI thread so the presenter may call this from any thread. The toast
                // spells out the settings path because the opened screen lists every app.
                runOnUiThread {
                    AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_battery_optimizations))
                        .setMessage(getString(R.string.dialog_message_battery_optimizations))
                        .setPositiveButton(
                            R.string.dialog_title_settings
                        ) { dialog1: DialogInterface?, _: Int ->
                            val string = resources.getString(R.string.app_name)
                            Toast.makeText(
                                applicationContext,
                                "Battery optimization -> All apps -> $string -> Don't optimize/No restrictions",
                                Toast.LENGTH_LONG
                            ).show()
                            // The battery settings screen opens only if the device can resolve it.
                            // Otherwise only the toast guidance remains.
                            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                                .takeIf { canHandleIntent(this@MainActivity, it) }?.let(::startActivity)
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
        // Asks before opening the exact-alarm settings intent passed in by the presenter; cancel
        // just closes the dialog.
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
        // A null country keeps the previously saved name. The cart and account rows are then
        // re-evaluated against that name.
        masjidDetails.country?.let { sharedPrefRepository.selectedMasjidCountryName = it }
        setupCartAndLoginMenuItem()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown so its resources are
        // released while the view still exists.
        wvMain?.destroy()
        super.onDestroy()
    }

    private fun getWorshipData() {
        // Requests today's row and the full history. The results arrive later through the view
        // model's flows that initWorshipDbObserver collects.
        dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        dailyWorshipViewModel.fetchAll()
    }

    internal fun getSalahCount(day: DailyWorshipEntity?): kotlin.Pair<Int, Int> {
        // A status of 0 leaves a prayer out of the total, and only 2 counts as done. Fajr 1, Dhuhr
        // 2, Asr 0, Maghrib 2, Isha 1 gives (4, 2); a null day gives (0, 0).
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

    private fun getSalahFastingCount(day: DailyWorshipEntity?): kotlin.Pair<Int, Int> {
        // Counts prayers with any non-zero status, plus 1 if fasting is non-zero. For the day Fajr
        // 1, Dhuhr 2, Asr 0, Maghrib 2, Isha 1 with fasting 1, it returns (4, 1).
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

    private fun initWorshipGui() {

        tvSalahStatus = findViewById(R.id.tv_salah_status)

        val tvViewAll: TextView = findViewById(R.id.tv_view_all)

        // worship views
        ivFajr = findViewById(R.id.iv_fajr)
        ivDhuhr = findViewById(R.id.iv_dhuhr)
        ivAsr = findViewById(R.id.iv_asr)
        ivMaghrib = findViewById(R.id.iv_maghrib)
        ivIsha = findViewById(R.id.iv_isha)
        ivFasting = findViewById(R.id.iv_fasting)

        // The full list is fetched again, and the sheet is built 150 ms later from whatever
        // listItems holds by then.
        tvViewAll.setOnClickListener {

                dailyWorshipViewModel.fetchAll()

                tvViewAll.postDelayed({
                    showSalahHistoryBottomSheet()
                }, 150)

        }

        // Each prayer icon steps its status through 0, 1, 2 and back to 0 via setNextSalah.
        // Fasting below only toggles between 0 and 1.
        ivFajr?.setOnClickListener {
            setNextSalah(ivFajr, PrayerTypes.FAJR)
        }

        ivDhuhr?.setOnClickListener {
            setNextSalah(ivDhuhr, PrayerTypes.DHUHR)
        }

        ivAsr?.setOnClickListener {
            setNextSalah(ivAsr, PrayerTypes.ASR)
        }

        ivMaghrib?.setOnClickListener {
            setNextSalah(ivMaghrib, PrayerTypes.MAGHRIB)
        }

        ivIsha?.setOnClickListener {
            setNextSalah(ivIsha, PrayerTypes.ISHA)
        }

        ivFasting?.setOnClickListener {
            // Fasting sets the new tag and icon right away, unlike the prayer icons, before saving
            // and refetching today's row.
            val currentTag = ivFasting?.tag?.toString()?.toIntOrNull() ?: 0
            val nextTag = (currentTag + 1) % 2
            ivFasting?.tag = nextTag
            // Set icon based on next tag
            setFastIcon(ivFasting, PrayerStatus.fromCode(nextTag))
            // Save to DB
            setSalahRecordInDb(PrayerTypes.FAST, PrayerStatus.fromCode(nextTag))
            // Refetch DB
            dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        }

    }

    internal fun setFastIcon(ivFasting: ImageView?, prayerStatus: PrayerStatus?) {
        // Matches on the enum's ordinal, not its code. A null status becomes -1 and shows the
        // unchecked icon, as does any ordinal above 1.
        when (prayerStatus?.ordinal ?: -1) {
            0 -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_unchecked)
            }
            1 -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_checked)
            }
            else -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_unchecked)
            }
        }
    }

    private fun setNextSalah(
        ivSalah: ImageView?,
        prayerTypes: PrayerTypes,
        fromBottomSheet: Boolean = false
    ) {
        // The next status comes from the icon's tag, which setSalahIcon updates only after the
        // refetched row is drawn. A missing or non-numeric tag counts as 0, so the first tap gives
        // 1.
        val currentTag = ivSalah?.tag?.toString()?.toIntOrNull() ?: 0
        val nextTag = (currentTag + 1) % 3
        setSalahRecordInDb(prayerTypes, PrayerStatus.fromCode(nextTag))
        dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        // A tap inside the history sheet shows its snackbar on the sheet's list. Otherwise it
        // shows on the WebView, so the message appears in front of whichever surface was tapped.
        if (fromBottomSheet) {
            Log.e("snackbar", "bottomSheet")
            mBinding?.rvWorshipHistory?.let { snackbarView ->
                with(Utils) { snackbarView.showWorshipSnackbar(prayerTypes, PrayerStatus.fromCode(nextTag) ?: PrayerStatus.NOT_PRAYED, fromBottomSheet) }
            }
        } else {
            Log.e("snackbar", "main")
            wvMain?.let { snackbarView ->
                with(Utils) { snackbarView.showWorshipSnackbar(prayerTypes, PrayerStatus.fromCode(nextTag) ?: PrayerStatus.NOT_PRAYED) }
            }
        }
    }

    /**
     * The statuses map to three icons by ordinal: not prayed, prayed, and prayed in masjid.
     */
    internal fun setSalahIcon(ivSalah: ImageView?, prayerStatus: PrayerStatus?) {

        // Null maps to -1, which falls to the default icon.
        when (prayerStatus?.ordinal ?: -1) {
            0 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
            1 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked)
            }
            2 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked_masjid)
            }
            else -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
        }
        // The tag stores the status code, which setNextSalah reads as the starting point of the
        // next tap. A null status sets a null tag, read back as 0.
        ivSalah?.tag = prayerStatus?.code
    }

    private fun setSalahRecordInDb(
        prayerTypes: PrayerTypes,
        prayerStatus: PrayerStatus?
    ) {
        // A null status is saved as 0. Every mark targets today's date, so taps in the history
        // sheet also change today only.
        val code = prayerStatus?.code ?: 0
        when (prayerTypes) {
            PrayerTypes.FAJR -> dailyWorshipViewModel.markFajr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.DHUHR -> dailyWorshipViewModel.markDhuhr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.ASR -> dailyWorshipViewModel.markAsr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.MAGHRIB -> dailyWorshipViewModel.markMaghrib(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.ISHA -> dailyWorshipViewModel.markIsha(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.FAST -> dailyWorshipViewModel.markFasting(DateTimeUtils.getTodayDate(), code)
        }
    }


    private fun initWorshipDbObserver() {
        // Today's record and all records reach the salah count, the history sheet and its list.
        lifecycleScope.launch { observeDailyWorship() }
        lifecycleScope.launch { observeAllWorships() }
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the activity is stopped and restarts when it
            // is started again, so icons are not drawn while off screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dailyWorshipViewModel.worshipUi.collect { state ->
                    when (state) {
                        is WorshipUiState.Idle -> Unit

                        is WorshipUiState.Loading -> Unit

                        is WorshipUiState.Success -> {
                            // A missing row for today resets all six icons to status 0. The row's
                            // status fields feed the same icon helpers as the taps.
                            val day = state.todayRow
                            // [ FAJR, DHUHR, ASR, MAGHRIB, ISHA, FAST ]
                            setSalahIcon(ivFajr, PrayerStatus.fromCode(day?.fajrStatus ?: 0))
                            setSalahIcon(ivDhuhr, PrayerStatus.fromCode(day?.juhrStatus ?: 0))
                            setSalahIcon(ivAsr, PrayerStatus.fromCode(day?.asrStatus ?: 0))
                            setSalahIcon(ivMaghrib, PrayerStatus.fromCode(day?.maghribStatus ?: 0))
                            setSalahIcon(ivIsha, PrayerStatus.fromCode(day?.ishaStatus ?: 0))
                            setFastIcon(ivFasting, PrayerStatus.fromCode(day?.fastStatus ?: 0))
                        }

                        is WorshipUiState.Error -> {
                            Log.e("MainActivity", "Worship DB error: ${state.message}")
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only errors from the list state are acted on here, by logging them.
                dailyWorshipViewModel.listUi.collect { state ->
                    when (state) {
                        is WorshipUiState.Idle -> Unit

                        is WorshipUiState.Loading -> Unit

                        is WorshipUiState.Success -> Unit

                        is WorshipUiState.Error -> {
                            Log.e("MainActivity", "Worship list error: ${state.message}")
                        }
                    }
                }
            }
        }
    }


    fun prepareList(originalList: List<DailyWorshipEntity>): List<WorshipItem> {
        val listWithHeaders = mutableListOf<WorshipItem>()
        var lastMonth = 0
        val hijriOffset = sharedPrefRepository.hijriOffset
        Log.e("HijriOffset", hijriOffset.toString())
        for (day in originalList) {
            // Walks the entries in the given order and starts a new header whenever the Hijri
            // month, shifted by the saved offset, differs from the previous entry's. Days in
            // months 9, 9, 10 give a header before the first 9 and another before the 10.
            val hijriDate = DateTimeUtils.adjustedHijridate(HijrahDate.from(DateTimeUtils.parseToLocalDate(day.date)), hijriOffset.toLong())
            val islamicMonth = hijriDate
                .get(ChronoField.MONTH_OF_YEAR) // Muharram = 1, ..., Dhu al-Hijjah = 12
            val islamicYear = hijriDate.get(ChronoField.YEAR)

            if (islamicMonth != lastMonth) {
                val monthText = DateTimeUtils.getHijriMonthName(DateTimeUtils.parseToLocalDate(day.date), hijriOffset.toLong())

                // Calculate completed salah and fasting for that month
                val sameYearDays = originalList.filter {
                    // The totals are taken over days of the same Hijri year only, so month 9 of
                    // one year is not added to month 9 of another.
                    DateTimeUtils.adjustedHijridate(HijrahDate.from(DateTimeUtils.parseToLocalDate(it.date)), hijriOffset.toLong())
                        .get(ChronoField.YEAR) == islamicYear
                }
                val pair = getTotalSalahFastingCount(islamicMonth, hijriOffset.toLong(), sameYearDays)
                // A header carries the month name, salah total, the fixed 150, fasting total and
                // false. The item after it holds the combined date string and the day's row.
                listWithHeaders.add(WorshipItem.Header(monthText, pair.first, 150, pair.second, false))
                lastMonth = islamicMonth
            }
            val dateText = DateTimeUtils.getCombinedDateString(DateTimeUtils.parseToLocalDate(day.date), hijriOffset.toLong())
            listWithHeaders.add(WorshipItem.Item(dateText, day))
        }
        if (listWithHeaders.size > 1) { listWithHeaders.removeAt(1) }
        return listWithHeaders
    }

    private fun getTotalSalahFastingCount(
        month: Int,
        hijriOffset: Long,
        originalList: List<DailyWorshipEntity>
    ): Pair<Int, Int> {
        var totalSalah = 0
        var totalFasting = 0
        // Only the month number is compared, so the caller passes days of a single Hijri year.
        // Each header rescans the list it is given, so the cost is headers × days.
        for (day in originalList) {
            val date = DateTimeUtils.adjustedHijridate(
                HijrahDate.from(DateTimeUtils.parseToLocalDate(day.date)),
                hijriOffset
            )
            val monthNumber = date.get(ChronoField.MONTH_OF_YEAR)
            // With month 9, three listed days in month 9 and one in month 10, only the three add
            // their prayer and fasting counts.
            if (monthNumber == month) {
                val (salahCount, fastingCount) = getSalahFastingCount(day)
                totalSalah += salahCount
                totalFasting += fastingCount
            }
        }
        return Pair(totalSalah, totalFasting)
    }

    private fun showSettingDialog() {
        val dialogBinding = DialogSettingsBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.ivCrossButton.setOnClickListener { alertDialog.dismiss() }

        // Language
        val languageCodes = arrayOf(LanguageType.PRIMARY.code, LanguageType.SECONDARY.code)
        // Language codes and names are parallel arrays. The position chosen in the options dialog
        // indexes both, so their order must match.
        val languages = arrayOf(
            sharedPrefRepository.primaryLanguage,
            sharedPrefRepository.secondaryLanguage
        )

        // set default language
        val language = if (sharedPrefRepository.languageType == LanguageType.PRIMARY.code)
            sharedPrefRepository.primaryLanguage
        else sharedPrefRepository.secondaryLanguage

        dialogBinding.tvLanguage.text = capitalizeFirstLetter(language)
        dialogBinding.clLanguage.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // Each setting closes this dialog, opens a pick list, saves the choice and reloads the
            // page. loadHtmlPage puts language, theme and screen type into the URL, so the change
            // reaches the web page.
            settingOptionsDialog(languages) { position ->
                // address to main html web app
                sharedPrefRepository.languageType = languageCodes[position]
                loadHtmlPage()
            }
        }

        // Show Screen
        val clockScreen = sharedPrefRepository.clockScreen
        val clockScreens = arrayOf(ClockScreenType.DIGITAL.code, ClockScreenType.ANALOG.code)

        // set default clockScreen
        dialogBinding.tvShowScreen.text = capitalizeFirstLetter(clockScreen)
        dialogBinding.clShowScreen.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show selection dialog
            settingOptionsDialog(clockScreens) { position ->

                // address to main html web app
                sharedPrefRepository.clockScreen = clockScreens[position]
                loadHtmlPage()
            }
        }

        // The My Salah row and its separator are hidden for the analog screen, which also has no
        // save-salah card in showSaveSalah.
        if (ClockScreenType.fromCode(clockScreen) == ClockScreenType.ANALOG) {
            dialogBinding.clMySalah.gone()
            dialogBinding.tvMySalahSep.gone()
        }
        dialogBinding.clMySalah.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show bottom sheet dialog
            showSalahHistoryBottomSheet()
        }

        dialogBinding.clFocusOn.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()
        }


        // This local value shadows the clockTheme field, so the dialog's colours follow the saved
        // preference, not the field.
        val clockTheme = sharedPrefRepository.clockTheme
        val clockThemes = arrayOf(ClockThemeType.LIGHT.code, ClockThemeType.DARK.code)

        // set default theme
        dialogBinding.tvTheme.text = capitalizeFirstLetter(clockTheme)
        dialogBinding.clTheme.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show selection dialog
            settingOptionsDialog(clockThemes) { position ->

                // address to main html web app
                sharedPrefRepository.clockTheme = clockThemes[position]
                loadHtmlPage()
            }
        }

        // Light colours go with the light card, and any other theme, including an unknown code,
        // gets the dark card with one grey for labels and items.
        if (ClockThemeType.fromCode(clockTheme) == ClockThemeType.LIGHT) {
            dialogBinding.clMain.setBackgroundResource(R.drawable.card_bg_salah_history)

            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_696969)

            // label text color change
            dialogBinding.tvSettingsLabel.setTextColor(tvLabelColor)
            dialogBinding.tvLanguageLabel.setTextColor(tvLabelColor)
            dialogBinding.tvShowScreenLable.setTextColor(tvLabelColor)
            dialogBinding.tvMySalahLabel.setTextColor(tvLabelColor)
            dialogBinding.tvFocusOnLabel.setTextColor(tvLabelColor)
            dialogBinding.tvThemeLabel.setTextColor(tvLabelColor)

            // item text color change
            dialogBinding.tvLanguage.setTextColor(tvItemColor)
            dialogBinding.tvShowScreen.setTextColor(tvItemColor)
            dialogBinding.tvShowAll.setTextColor(tvItemColor)
            dialogBinding.tvFocusOn.setTextColor(tvItemColor)
            dialogBinding.tvTheme.setTextColor(tvItemColor)
        } else {
            dialogBinding.clMain.setBackgroundResource(R.drawable.card_bg_salah_history_dark)

            val tvLabelColor = getColor(R.color.color_777f88)
            val tvItemColor = getColor(R.color.color_777f88)

            // label text color change
            dialogBinding.tvSettingsLabel.setTextColor(tvLabelColor)
            dialogBinding.tvLanguageLabel.setTextColor(tvLabelColor)
            dialogBinding.tvShowScreenLable.setTextColor(tvLabelColor)
            dialogBinding.tvMySalahLabel.setTextColor(tvLabelColor)
            dialogBinding.tvFocusOnLabel.setTextColor(tvLabelColor)
            dialogBinding.tvThemeLabel.setTextColor(tvLabelColor)

            // item text color change
            dialogBinding.tvLanguage.setTextColor(tvItemColor)
            dialogBinding.tvShowScreen.setTextColor(tvItemColor)
            dialogBinding.tvShowAll.setTextColor(tvItemColor)
            dialogBinding.tvFocusOn.setTextColor(tvItemColor)
            dialogBinding.tvTheme.setTextColor(tvItemColor)
        }

        alertDialog.show()
    }

    private fun setWorshipTheme() {
        // An unknown theme code gets the dark styling here but is stored as LIGHT in the field, so
        // the history rows may differ from the card.
        val theme = ClockThemeType.fromCode(sharedPrefRepository.clockTheme)
        if (theme == ClockThemeType.LIGHT) {
            clSaveSalah?.setBackgroundResource(R.drawable.card_bg_salah)
            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_5f5f5f)
            val tvFastColor = getColor(R.color.color_858585)

            findViewById<TextView>(R.id.tv_fast).setTextColor(tvFastColor)
            findViewById<TextView>(R.id.tv_salah_status).setTextColor(tvItemColor)
            findViewById<TextView>(R.id.tv_salah_status_label).setTextColor(tvLabelColor)
        } else {
            clSaveSalah?.setBackgroundResource(R.drawable.card_bg_salah_dark)

            val tvDarkColor = getColor(R.color.color_777f88)

            findViewById<TextView>(R.id.tv_fast).setTextColor(tvDarkColor)
            findViewById<TextView>(R.id.tv_salah_status).setTextColor(tvDarkColor)
            findViewById<TextView>(R.id.tv_salah_status_label).setTextColor(tvDarkColor)
        }
        clockTheme = theme ?: ClockThemeType.LIGHT
    }

    private fun settingOptionsDialog(settingArr: Array<String>, itemClicked: (Int) -> Unit) {
        // Labels are capitalised only for display. The position passed back still indexes the
        // original array, which callers use to read the stored code.
        val dialogItemName = mutableListOf<String>()
        settingArr.forEach { name ->
            dialogItemName.add(capitalizeFirstLetter(name))
        }
        AlertDialog.Builder(this)
            .setTitle("Choose an option")
            .setItems(dialogItemName.toTypedArray()) { _, position ->
                // pass clicked position to activity
                itemClicked(position)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showSalahHistoryBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val binding = BottomsheetSalahHistoryBinding.inflate(layoutInflater)
        // The binding is kept in mBinding so setNextSalah and setBottomSheetView can reach this
        // sheet's views after this method returns.
        mBinding = binding
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.ivFajr.setOnClickListener {
            setNextSalah(
                binding.ivFajr,
                PrayerTypes.FAJR,
                true
            )
        }
        binding.ivDhuhr.setOnClickListener {
            setNextSalah(
                binding.ivDhuhr,
                PrayerTypes.DHUHR,
                true
            )
        }
        binding.ivAsr.setOnClickListener { setNextSalah(binding.ivAsr, PrayerTypes.ASR, true) }
        binding.ivMaghrib.setOnClickListener {
            setNextSalah(
                binding.ivMaghrib,
                PrayerTypes.MAGHRIB,
                true
            )
        }
        binding.ivIsha.setOnClickListener { setNextSalah(binding.ivIsha, PrayerTypes.ISHA, true) }
        // Fasting in the sheet toggles between 0 and 1 through the sheet's own icon tag,
        // separately from the main screen's fasting icon.
        binding.ivFasting.setOnClickListener {
            val tag = (binding.ivFasting?.tag?.toString()?.toIntOrNull() ?: 0)
            val newStatus = (tag + 1) % 2
            binding.ivFasting.tag = newStatus

            setFastIcon(binding.ivFasting, PrayerStatus.fromCode(newStatus))
            setSalahRecordInDb(PrayerTypes.FAST, PrayerStatus.fromCode(newStatus))
            dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        }

        if (ClockThemeType.fromCode(sharedPrefRepository.clockTheme) == ClockThemeType.LIGHT) {
            binding.llBottomSheet.setBackgroundResource(R.drawable.card_bg_salah_history)
            binding.clSalahBox.setBackgroundResource(R.drawable.card_bg_salah)

            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_858585)

            // label text color change
            binding.tvMySalah.setTextColor(tvLabelColor)
            binding.tvMySalahLabel.setTextColor(tvLabelColor)

            binding.tvFajr.setTextColor(tvItemColor)
            binding.tvDhuhr.setTextColor(tvItemColor)
            binding.tvAsr.setTextColor(tvItemColor)
            binding.tvMaghrib.setTextColor(tvItemColor)
            binding.tvIsha.setTextColor(tvItemColor)
            binding.tvFast.setTextColor(tvItemColor)

        } else {
            binding.llBottomSheet.setBackgroundResource(R.drawable.card_bg_salah_history_dark)
            binding.clSalahBox.setBackgroundResource(R.drawable.card_bg_salah_dark)

            val tvColor = getColor(R.color.color_777f88)

            // label text color change
            binding.tvMySalah.setTextColor(tvColor)
            binding.tvMySalahLabel.setTextColor(tvColor)

            binding.tvFajr.setTextColor(tvColor)
            binding.tvDhuhr.setTextColor(tvColor)
            binding.tvAsr.setTextColor(tvColor)
            binding.tvMaghrib.setTextColor(tvColor)
            binding.tvIsha.setTextColor(tvColor)
            binding.tvFast.setTextColor(tvColor)
        }

        // Closing the sheet re-reads the full history, so headers and totals reflect the edits
        // made in it.
        bottomSheetDialog.setOnDismissListener {
            dailyWorshipViewModel.fetchAll() // bottom sheet se close pe database read
        }
        // Fills the icons, summary and list before the sheet is shown, from mRecord and listItems
        // as they are at that moment.
        setBottomSheetView()
        bottomSheetDialog.show()
    }

    fun setBottomSheetView() {

        // Does nothing when no sheet has been shown yet. Later calls redraw the last sheet's
        // binding even after it was dismissed.
        mBinding?.apply {

            /**
             * Set the Salah Icon according to the status of record
             */
            setSalahIcon(ivFajr, PrayerStatus.fromCode(mRecord?.fajr ?: 0))
            setSalahIcon(ivDhuhr, PrayerStatus.fromCode(mRecord?.dhuhr ?: 0))
            setSalahIcon(ivAsr, PrayerStatus.fromCode(mRecord?.asr ?: 0))
            setSalahIcon(ivMaghrib, PrayerStatus.fromCode(mRecord?.maghrib ?: 0))
            setSalahIcon(ivIsha, PrayerStatus.fromCode(mRecord?.isha ?: 0))
            setFastIcon(ivFasting, PrayerStatus.fromCode(mRecord?.fasting ?: 0))

            /**
             * Set the number of salah prayed and the number prayed in masjid
             */
            val (singleNumber, percentage) = getSalahCount(mRecord)
            // With the pair (4, 2) and fasting 1, the line reads "Today 4/5 salah (2 in masjid, 1
            // fasting)". A null record prints "null" for fasting.
            mBinding?.let {
                it.tvMySalah?.text =
                    "Today $singleNumber/5 salah ($percentage in masjid, ${mRecord?.fasting} fasting)"
            }

            /**
             * Set the adapter for recyclerview which will display the worship history
             */
            listItems?.let { items ->
                mBinding?.let {
                    // A new adapter is built on each call from listItems and the clockTheme field,
                    // so theme changes show only after setWorshipTheme has run.
                    it.rvWorshipHistory?.adapter =
                        WorshipHistoryAdapter(
                            items,
                            clockTheme
                        )
                }
            }

        }

    }
}
