package com.ixvelia.mymasjid.ui.timingscreen

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    private var countDownTimer: CountDownTimer? = null
    private var logoutDialog: Dialog? = null

    private var isTimerRunning = false
    private var wvMain: WebView? = null

    private lateinit var sharedPrefRepository: SharedPrefRepository
    private lateinit var textViewCount: TextView

    private var layoutInternetConnection: View? = null
    private var layoutPageLoading: View? = null
    private var llLoader: LinearLayout? = null

    private fun setSelectedMasjidMenu(
        headerView: View,
    ) {
        // Three cases: logged in for the selected masjid, logged in for another masjid, or logged
        // out. Both logged-in cases show logout and payment history and hide the logo and heading.
        if (getUserPrefHelper().masjidId == SharedPrefRepository(
                this
            ).getSelectedMasjidLongId() && getUserPrefHelper().isLoggedIn()) {
            headerView.findViewById<View>(R.id.llPaymentHistory).visible()
            headerView.findViewById<LinearLayout>(R.id.llLogin)?.gone()
            headerView.findViewById<LinearLayout>(R.id.llLogout)?.visible()

            val masjid = getUserPrefHelper().masjidId
            val userName = getUserPrefHelper().userName
            val selectedMasjid =
                SharedPrefRepository(this).getSelectedMasjidLongId()

            Log.e("Masjidid....",
                "$masjid====$userName====$selectedMasjid"
            )

            headerView.findViewById<View>(R.id.iv_my_masjid_logo).gone()
            headerView.findViewById<View>(R.id.mainHeading).gone()
        } else if (getUserPrefHelper().masjidId != SharedPrefRepository(
                this
            ).getSelectedMasjidLongId() && getUserPrefHelper().isLoggedIn()) {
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
        } else if (!getUserPrefHelper().isLoggedIn()) {
            headerView.findViewById<View>(R.id.tvUserName).gone()
            headerView.findViewById<View>(R.id.mainHeading).visible()
            headerView.findViewById<TextView>(R.id.mainHeading).text = getString(R.string.app_name)
            headerView.findViewById<View>(R.id.llPaymentHistory).gone()
            headerView.findViewById<LinearLayout>(R.id.llLogin)?.visible()
            val masjid = getUserPrefHelper().masjidId
            val userName = getUserPrefHelper().userName
            val selectedMasjid =
                SharedPrefRepository(this).getSelectedMasjidLongId()
            Log.e(
                "Masjidid....notlogin",
                "$masjid====$userName====$selectedMasjid"
            )
            headerView.findViewById<LinearLayout>(R.id.llLogout)?.gone()
            headerView.findViewById<View>(R.id.iv_my_masjid_logo)
                .visible()
        }

        headerView.findViewById<View>(R.id.llLogout).singleClickListener {
                if (!isFinishing) {
                    // The dialog is only shown while the activity is not finishing. On confirm,
                    // the access token is read before clearAll() runs, so the logout request still
                    // gets it. The menu is then rebuilt through the logged-out case.
                    logoutDialog = Dialogs.showLogoutDialog(context = this@MainActivity, title = "Logout",
                        message = "Are you sure you want to logout?",
                        cancelBlock = {
                            logoutDialog?.dismiss()
                        },
                        onClickBlock = {
                            headerView.findViewById<View>(R.id.tvUserName).gone()
                            headerView.findViewById<View>(R.id.mainHeading).visible()

                            Log.e(
                                "Logout",
                                "--- ${getUserPrefHelper().userName}"
                            )
                            Log.e(
                                "Logout",
                                "${getUserPrefHelper().isLoggedIn()} --- ${getUserPrefHelper().userName}"
                            )
                            val accessToken = getUserPrefHelper().accessToken
                            getViewModel().userLogOut(accessToken)

                            getUserPrefHelper().clearAll()
                            AuthHelper.setRefreshToken("")
                            AuthHelper.setAccessToken("")

                            setSelectedMasjidMenu(headerView)
                            logoutDialog?.dismiss()
                        })
                    logoutDialog?.show()
                }
            }
        lifecycleScope.launch {
            getViewModel().userLogoutResponseFlow.collect {
                headerView.findViewById<View>(R.id.tvUserName).gone()
            }
        }
    }
    /**
     * Returns the uppercase first letter of each whitespace-separated word, e.g. "  noor al huda "
     * gives "NAH". Blank input gives an empty string because the empty pieces are filtered out.
     */
    private fun truncateBeforeAt(input: String): String {
        var words = input.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.map { it.first().uppercaseChar() }.joinToString("")
        Log.e("InputString","String is: $input, result: $words")
        return words
    }

    /**
     * Does nothing when countDownTimer is null or isTimerRunning is already true.
     */
    private fun startTimer() {
        if (!isTimerRunning) {
            countDownTimer?.start()
        }
    }

    /**
     * The !! relies on countDownTimer being non-null whenever isTimerRunning is true.
     */
    private fun cancelTimer() {
        if (isTimerRunning) {
            countDownTimer!!.cancel()
            isTimerRunning = false
        }
    }

    /**
     * The error replaces the loading view only while that view is visible. A null message falls
     * back to the default connection text. The send-logs button and the loader are hidden.
     */
    override fun showLimitedConnectivityError(messageStr: String?) {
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

    /**
     * The !! requires layoutPageLoading to be assigned before this is called. It only acts when
     * the loading view is hidden, and it cancels the timer while loading shows.
     */
    override fun showLoaderScreen() {
        if (layoutPageLoading!!.visibility == View.GONE || layoutPageLoading!!.visibility ==  View.INVISIBLE) {

            layoutPageLoading!!.visibility = View.VISIBLE
            layoutInternetConnection?.visibility = View.GONE
            llLoader?.visibility = View.VISIBLE
            cancelTimer()
        }
    }


    /**
     * Does nothing until textViewCount is initialised. Only a positive count is saved, so a zero
     * count hides the badge and leaves the last saved count in place.
     */
    override fun setMessageBubbleIcon(messageCount: Int) {
        if (::textViewCount.isInitialized) {
            if (messageCount > 0) {

                textViewCount.visibility = View.VISIBLE
                textViewCount.text = messageCount.toString()
                sharedPrefRepository.setActiveMessageCount(messageCount)

            } else {
                textViewCount.visibility = View.GONE

            }
        }
    }

    override fun clearWebCache() {
        // Passing true also removes cached disk files. Nothing happens when wvMain is null.
        this.wvMain?.let {
            wvMain?.clearCache(true)
            wvMain?.clearHistory()
        }
    }
}
