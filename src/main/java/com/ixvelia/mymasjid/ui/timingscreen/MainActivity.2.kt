package com.ixvelia.mymasjid.ui.timingscreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {
    private val REQUEST_CODE_WAKE_LOCK = 1
    private var mDrawerLayout: DrawerLayout? = null
    private var presenter: MainActivityPresenter? = null
    private var navigationView: NavigationView? = null
    private lateinit var sharedPrefRepository: SharedPrefRepository
    private var actionCart: MenuItem? = null

    // Pads the navigation header once by the top system bar inset.
    private fun applyHeaderInsets(view: NavigationView, appliedInsets: Ref.BooleanRef) {
        ViewCompat.setOnApplyWindowInsetsListener(view.getHeaderView(0)) { headerView, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.e("systemBars", systemBars.top.toString())
            // Pads at most once, on the first dispatch with a non-zero top inset; later inset
            // changes leave the padding as it is.
            if (!appliedInsets.element && systemBars.top > 0) {
                headerView.setPadding(
                    headerView.paddingLeft,
                    systemBars.top,
                    headerView.paddingRight,
                    headerView.paddingBottom
                )
                appliedInsets.element = true
            }
            // Insets are returned unconsumed so views below the header still receive them.
            insets
        }
    }

    private fun setupCartAndLoginMenuItem() {
        val llLogin: LinearLayout? = mDrawerLayout?.findViewById(R.id.llLogin)
        val llLogout: LinearLayout? = mDrawerLayout?.findViewById<LinearLayout>(R.id.llLogout)
        val llPaymentHistory: LinearLayout? =
            mDrawerLayout?.findViewById<LinearLayout>(R.id.llPaymentHistory)

        // Cart, login, logout and payment history appear only when the selected masjid's country
        // is exactly "Denmark"; for any other country all four stay hidden whatever the login
        // state.
        if (sharedPrefRepository.getSelectedMasjidCountryName() != "Denmark") {
            actionCart?.isVisible = false
            llLogin?.visibility = View.GONE
            llLogout?.visibility = View.GONE
            llPaymentHistory?.visibility = View.GONE
        } else {
            actionCart?.isVisible = true
            // Login and logout are exclusive; payment history follows logout.
            if (getUserPrefHelper().isLoggedIn()) {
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

    private fun navigateToPaymentScreen() {
        // The flag is cleared right after starting the screen, so the payment screen opens once
        // per login.
        if (getUserPrefHelper().getJustLoggedIn()) {
            startActivity(
                Intent(this, SingleActivityBasedFragments::class.java)
                    .putExtra("isPaymentHistory", true)
            )
            getUserPrefHelper().saveJustLoggedIn(false)
        }
    }

    /**
     * Asks only when the permission is not already granted; the answer arrives in
     * onRequestPermissionsResult under REQUEST_CODE_WAKE_LOCK.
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
            // An empty grantResults means the request was cancelled, so it counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
            } else {
                // Permission denied
            }
        }
    }

    private fun setupNavigationHeader() {

        // Each entry closes the drawer and then passes its own view id to the presenter; the !!
        // throws if mDrawerLayout is null when tapped.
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

        val animated = navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llPaymentHistory)
            ?.findViewById<TextView>(R.id.tv_new)
        // Fades the badge from invisible to opaque in 1000 ms, then back, forever: one full pulse
        // every 2 s.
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

        // A view keeps only one click listener, so this replaces the one set just above: tapping
        // login clears the task and opens SingleActivityBasedFragments, and the presenter is not
        // called for llLogin.
        navigationView?.getHeaderView(0)?.findViewById<LinearLayout>(R.id.llLogin)
            ?.setOnClickListener {
                clearTaskAndOpenActivity(this, SingleActivityBasedFragments::class.java)
            }

        // Initials from the stored names, or an empty string when none are stored.
        navigationView?.getHeaderView(0)?.findViewById<TextView>(R.id.tvUserName)
            ?.let { it.text = getUserNameLetter() }
        Log.e("UserName....", getUserPrefHelper().getUserName())

        // Reads back the initials just written to tvUserName and passes them through
        // truncateBeforeAt, so the final text depends on both steps in this order.
        navigationView?.getHeaderView(0)?.findViewById<TextView>(R.id.tvUserName)
            ?.let {
                it.text = truncateBeforeAt(
                    navigationView?.getHeaderView(
                        0
                    )?.findViewById<TextView>(R.id.tvUserName)?.text.toString()
                )
            }

        navigationView?.getHeaderView(0)?.let { setSelectedMasjidMenu(it) }

       }

    /**
     * Builds up to two initials. Example: first "Sara", last "Khan" gives "SK"; only last "Khan"
     * gives "K"; no names but an email gives its first character; nothing stored gives "".
     */
    private fun getUserNameLetter(): String {
        var userNameLetter = ""
        val userEmail = getUserPrefHelper().getUserEmail()
        val firstName = getUserPrefHelper().getFirstName()
        val lastName = getUserPrefHelper().getLastName()

        Log.e(
            "UserNameLetter",
            "userEmail: $userEmail, firstName:$firstName, lastName:$lastName"
        )

        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            userNameLetter = "$userNameLetter${firstName.first()}${lastName.first()}"
        } else if (!firstName.isNullOrEmpty()) {
            userNameLetter = firstName.first().toString()
        } else if (!lastName.isNullOrEmpty()) {
            userNameLetter = lastName.first().toString()
        } else if (!userEmail.isNullOrEmpty()) {
            userNameLetter = userEmail.first().toString()
        }
        return userNameLetter
    }


}
