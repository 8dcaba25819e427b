/*
 * Shows the user's payment history as a list, loaded through the view model and driven by its
 * UiState flow. onViewCreated asks for the first page, attaches the adapter, starts collecting and
 * wires navigation. The collector shows or hides the progress bar and sets apiInProgress, which
 * the EventBus handler reads before it asks again. Tapping a payment opens its receipt, and the
 * empty-state button opens SingleActivityBasedFragments with the cart flag set.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentPaymentsBinding
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.events.MessageEvent
import com.ixvelia.mymasjid.revamp.core.extensions.updateVisibilityBasedOnItemCount
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Payment
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.invisible
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PaymentAdapter

class MyPaymentsFragment : BaseFragment(), PaymentAdapter.OnItemClickListener {
    override val viewModel: CartDonationViewModel by viewModel()
    /**
     * True from a Loading state until the next Success or Error. It keeps onMessageEvent from
     * starting a second request while one is running.
     */
    var apiInProgress: Boolean = false
    private val userPrefHelper: UserPrefHelper by inject()

    /**
     * Being lazy, this is inflated once per fragment instance, so a recreated view reuses the same
     * root and binding.
     */
    val binding: FragmentPaymentsBinding by lazy {
        FragmentPaymentsBinding.inflate(layoutInflater)
    }
    lateinit var adapter: PaymentAdapter
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration happens every time a view is created. It is paired with the unregister in
        // onDestroyView, so the fragment only gets events while it has a view.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister EventBus subscriber when the view is destroyed
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // A reload happens only when nothing is loading and the list is empty or the adapter does
        // not exist yet. For example, with 5 items shown no request is made, but with 0 items one
        // is.
        if (!apiInProgress) {
            if (this::adapter.isInitialized) {
                if (adapter.itemCount == 0)
                    loadNextPage()
            } else
                loadNextPage()

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is made before the adapter exists. This is fine because results are only
        // read by the collector, which starts after the adapter is assigned below.
        loadNextPage()
        adapter = PaymentAdapter(this)
        binding.recyclerViewPayments.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewPayments.adapter = adapter

        // This must come after the adapter assignment, because the Success branch calls
        // adapter.submitList.
        observePayments()
        init()
    }

    fun loadNextPage() {
        viewModel.loadNextPage(12)
    }

    fun init() {
        val navHostFragment: NavHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        binding.layoutNoPayments.btnMakePayment.setOnClickListener {
            startActivity(
                Intent(requireActivity(), SingleActivityBasedFragments::class.java).putExtra(
                    getString(R.string.isactioncart_key), true
                )
            )
        }

        // Passing false registers the callback disabled, so it does not intercept back presses
        // until it is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            clearTaskAndOpenActivity(MainActivity::class.java)
        }
    }

    private fun observePayments() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it starts
            // again, so binding updates never run on a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myPaymentResponse.collect { state ->

                    when (state) {
                        is UiState.Success -> {
                            apiInProgress = false

                            binding.progressBar.progressBar.invisible()

                            // The whole list replaces the adapter's contents, then the empty-state
                            // layout and header visibility are refreshed from the new item count.
                            adapter.submitList(state.data.list)
                            updateUi()
                        }

                        is UiState.Loading -> {
                            apiInProgress = true
                            binding.progressBar.progressBar.visible()

                        }

                        is UiState.Error -> {
                            apiInProgress = false

                            binding.progressBar.progressBar.invisible()

                        }

                    }

                }
            }
        }
    }

    fun updateUi() {
        updateVisibilityBasedOnItemCount(
            binding.recyclerViewPayments,
            binding.layoutNoPayments.llNoPayments,
            binding.tvAllTransactions
        )
    }

    override fun onItemClick(payment: Payment) {
        val bundle = Bundle().apply {
            // The receipt screen has to read the payment back as a Serializable under this same
            // key.
            putSerializable("paymentResponse", payment)

        }
        // navController is set in init, which runs in onViewCreated before any item can be tapped.
        navController.navigate(R.id.action_MyPaymentFragment_toPaymentReceiptFragment,bundle)
    }
}
