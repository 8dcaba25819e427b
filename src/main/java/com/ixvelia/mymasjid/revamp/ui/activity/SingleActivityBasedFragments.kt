/*
 * Hosts a navigation host and, on first creation, opens a start destination chosen from boolean
 * intent extras. onCreate inflates the binding and records whether saved state exists.
 * initComponents then gets the NavController, navigates once and builds the app bar configuration
 * from the graph.
 */
package com.ixvelia.mymasjid.revamp.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivitySingleBasedFragmentsBinding

class SingleActivityBasedFragments : AppCompatActivity() {
    lateinit var binding: ActivitySingleBasedFragmentsBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    private val REQUEST_CODE_LOCATION = 100
    private lateinit var navController: NavController
    /**
     * Set before initComponents runs. Skipping navigation on recreation keeps a second destination
     * from being pushed on top of the restored back stack.
     */
    private var isRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleBasedFragmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isRestored = savedInstanceState != null
        initComponents()
    }

    private fun initComponents() {
        // The cast throws if the layout has no fragment with this id or that fragment is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Each flag is false when its extra is absent. The keys come from string resources, so
        // senders must use the same resources.
        val isControlPanel = intent.getBooleanExtra(getString(R.string.iscontrolpanel_key), false)
        val isMyPayment = intent.getBooleanExtra(getString(R.string.is_my_payment_key), false)
        val isPaymentHistory = intent.getBooleanExtra(getString(R.string.is_payment_history_key), false)
        val isManagePayment = intent.getBooleanExtra(getString(R.string.is_manage_payment_str), false)
        val isActionCart = intent.getBooleanExtra(getString(R.string.isactioncart_key), false)

        // Navigate based on extras, unless the back stack was restored from saved state
        if (!isRestored) when {
            // The first true flag wins. With both the control-panel and my-payment extras set,
            // only LoginWithEmailFragment opens, and with no flags set the else branch opens it
            // too.
            isControlPanel -> navController.navigate(R.id.LoginWithEmailFragment)
            isActionCart -> navController.navigate(R.id.CartDonationFragment)
            isMyPayment -> navController.navigate(R.id.MyPaymentFragment)
            isManagePayment -> navController.navigate(R.id.ManagePaymentFragment)
            isPaymentHistory -> navController.navigate(R.id.llPaymentHistoryFragment)
            else -> navController.navigate(R.id.LoginWithEmailFragment)
        }

        // Top-level destinations come from the graph; fallback navigate-up does nothing
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()
    }


}
