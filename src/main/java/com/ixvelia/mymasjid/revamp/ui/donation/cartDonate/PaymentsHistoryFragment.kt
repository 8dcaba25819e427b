/*
 * Shows a payment history screen with a tab strip of "My Payments" and "Masjid payments" tabs, and
 * swaps a child fragment into fragmentContainer whenever a tab is picked. onViewCreated runs
 * setupTabLayout, setListeners and observePayments in that order. The first adds the tabs, sets
 * the default child and asks the view model for a page. The second wires tab selection and the
 * toolbar, and the third collects myPaymentResponse to drive the progress bar and view visibility.
 * Most of the visibility choices rest on one check: the masjid id in UserPrefHelper equals
 * SharedPrefRepository's selectedMasjidLongId and the user is logged in.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentPaymentsHistoryBinding
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.events.MessageEvent
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentsHistoryFragment : Fragment() {

    private var _binding: FragmentPaymentsHistoryBinding? = null
    /**
     * Non-null accessor over _binding, so it is valid only between onCreateView and onDestroyView.
     * Any use outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Koin supplies the view model scoped to this fragment, so the page loaded in setupTabLayout
     * is the same one whose state observePayments collects.
     */
    private val viewModel: CartDonationViewModel by viewModel()
    private lateinit var navController: NavController
    private val userPrefHelper: UserPrefHelper by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
        setListeners()
        observePayments()
    }

    private fun setupTabLayout() {
        // First, retrieve the NavController

        val navHostFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The NavController belongs to the activity's NavHostFragment, not to this fragment.
        // btnMakePayment uses it to leave this screen for CartDonationFragment.
        navController = navHostFragment.navController
        //to setup background color and remove underline
        binding.tabLayout.setBackgroundResource(R.color.darkGray)
        binding.tabLayout.setSelectedTabIndicatorHeight(0)
        // The page is requested before observePayments starts collecting, because onViewCreated
        // calls setupTabLayout first. The Loading and Success states it produces reach the
        // collector only through myPaymentResponse.
        viewModel.loadNextPage(12)
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab =
                (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i) as LinearLayout
            // setPadding takes raw pixels, so these paddings do not scale with screen density.
            tab.setPadding(16, 8, 16, 8)
        }

        // Add tabs
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText("My Payments")
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText("Masjid payments")
        )
        // Runs after both tabs exist. The strip is hidden unless the stored masjid id matches the
        // selected one and the user is logged in.
        setTabLayoutVisiblity()

        // Set default fragment
        replaceFragment(MyPaymentsFragment())

        val masjidName = userPrefHelper.getMasjidName()
        val masjidId = userPrefHelper.getMasjidId()
        if (masjidId == SharedPrefRepository(requireContext()).selectedMasjidLongId) {
            userPrefHelper.isLoggedIn()
        }
        Log.d("PaymentsHistoryFragment", "onViewCreated: $masjidName")


        // For example, with matching ids and a logged-in user, the child container shows and the
        // "no payments" layout hides. With a mismatch or no login, the reverse happens, and the
        // tab strip stays hidden from the call above.
        if (userPrefHelper.getMasjidId() == SharedPrefRepository(requireContext()).selectedMasjidLongId && userPrefHelper.isLoggedIn()){
            setTabLayoutVisiblity()
            binding.llNoPayments.gone()
            binding.fragmentContainer.visible()

        }else{
            binding.llNoPayments.visible()
            binding.fragmentContainer.gone()
        }

        binding.btnMakePayment.singleClickListener{
            // singleClickListener wraps the navigation so that one tap leads to one navigate call.
            navController.navigate(R.id.CartDonationFragment)
        }

    }

    /**
     * The check is recomputed on every call, with a new SharedPrefRepository each time, so it
     * reflects the preferences as they are at that moment.
     */
    fun setTabLayoutVisiblity() {
        if (userPrefHelper.getMasjidId() == SharedPrefRepository(requireContext()).selectedMasjidLongId && userPrefHelper.isLoggedIn()) {
            binding.tabLayout.visible()
        } else {
            binding.tabLayout.gone()
        }
    }


    private fun observePayments() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED. This keeps binding access inside the view's lifetime.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {


                viewModel.myPaymentResponse.collect { state ->
                    Log.d("PaymentsHistoryFragment", "Observer is called")
                    when(state){
                        is UiState.Success -> {
                            binding.layoutProgressBar.progressBar.gone()
                            Log.d("PaymentsHistoryFragment", "observePayments: ${state.data.list.size}")
                            state.data.let {
                                // Each Success, whatever its content, posts one MessageEvent on
                                // the default EventBus.
                                EventBus.getDefault().post(MessageEvent(""))
                                // An empty list shows the tab strip and container without the
                                // masjid and login check, and leaves llNoPayments as
                                // setupTabLayout set it.
                                if (it.list.isEmpty()) {

                                    // enabling the tab layout and fragment container even when the list is empty
                                    binding.tabLayout.visible()
                                    binding.fragmentContainer.visible()

                                } else {

                                    // Same check as setTabLayoutVisiblity. Both branches show the
                                    // container and hide llNoPayments, but only the mismatch
                                    // branch also hides tvNoPayments and can add a tab.
                                    if (userPrefHelper.getMasjidId() == SharedPrefRepository(
                                            requireContext()
                                        ).selectedMasjidLongId && userPrefHelper.isLoggedIn()
                                    ) {
                                        Log.d(
                                            "PaymentsHistoryFragment!!!",
                                            "observePayments: ${it.list.size}"
                                        )

                                        setTabLayoutVisiblity()
                                        binding.llNoPayments.gone()
                                        binding.fragmentContainer.visible()

                                    }else{
                                        Log.d("PaymentsHistoryFragment!!!__", "observePayments: ${it.list.size}")
                                        setTabLayoutVisiblity()
                                        binding.tvNoPayments.gone()
                                        binding.llNoPayments.gone()
                                        binding.fragmentContainer.visible()
                                        // A further "My Payments" tab, at position 2, is added once
                                        // after the two of setupTabLayout, however often a Success
                                        // reaches this branch.
                                        if (binding.tabLayout.tabCount == 2) {
                                            binding.tabLayout.addTab(
                                                binding.tabLayout.newTab().setText("My Payments")
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        is UiState.Loading -> {
                            // Loading only shows the progress bar. The views from the previous
                            // state stay as they were.
                            binding.layoutProgressBar.progressBar.visible()
                        }

                        is UiState.Error -> {
                            // Error only hides the progress bar. No message is shown and the tab
                            // and container visibility stay unchanged.
                            binding.layoutProgressBar.progressBar.gone()
                        }
                    }
                }

            }
        }
    }

    private fun setListeners() {
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only position 1, "Masjid payments", opens ManagePaymentFragment. The "My Payments"
                // tabs, at 0 and the one appended at 2, open MyPaymentsFragment.
                val fragment = when (tab.position) {
                    1 -> ManagePaymentFragment()
                    else -> MyPaymentsFragment()
                }
                // Picking a tab swaps the child each time, and a fresh fragment instance is built
                // on every selection.
                replaceFragment(fragment)
            }

            // Reselecting or leaving a tab does nothing, so tapping the current tab keeps its
            // existing child fragment.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // No action needed
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // No action needed
            }
        })
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.tabTextUnselected), // unselected color
            ContextCompat.getColor(requireContext(), R.color.tabTextColor) // selected color
        )
        // The background and the zero indicator height are set again after the listener is
        // attached, matching the values applied in setupTabLayout.
        binding.tabLayout.setBackgroundResource(R.color.darkGray)
        binding.tabLayout.setSelectedTabIndicatorHeight(0)

        // Toolbar title and back button
        binding.myPaymentsLayoutToolbar.toolbarTitle.text = getString(R.string.payment_history_str)
        // Back press goes through clearTaskAndOpenActivity with MainActivity instead of popping
        // the navigation back stack.
        binding.myPaymentsLayoutToolbar.toolbarbackPress.singleClickListener {
            clearTaskAndOpenActivity(MainActivity::class.java)
        }
    }
    /**
     * No addToBackStack is called, so switching tabs adds no back entries and each replace
     * discards the previous child.
     */
    private fun replaceFragment(fragment: Fragment) {
        // This uses the child fragment manager, so R.id.fragmentContainer is looked up in this
        // fragment's view hierarchy. commit() applies the change asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment).commit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released. The lifecycle-bound collector
        // stops before this point, so it does not touch the null binding.
        _binding = null
    }
}
