/*
 * Shows a list of payments and opens a receipt for a tapped one. A collector started from
 * onViewCreated renders the view model's loading, success and error states into the list, a
 * progress bar and an empty placeholder. Tapping a row sends the payment and a flag in a bundle to
 * the receipt destination. init must run after the view exists, because both the collector and the
 * back callback are tied to viewLifecycleOwner.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentManagePaymentBinding
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Payment
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentHistoryResponse
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.invisible
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PaymentAdapter

class ManagePaymentFragment : Fragment(), PaymentAdapter.OnItemClickListener {

    private  val viewModel: CartDonationViewModel by viewModel()
    private val userPrefHelper: UserPrefHelper by inject()
    private lateinit var adapter: PaymentAdapter
    /**
     * Created on first access and kept for the life of the fragment instance, so every
     * onCreateView call returns this same root view.
     */
    private  val binding: FragmentManagePaymentBinding by lazy {
        FragmentManagePaymentBinding.inflate(
            layoutInflater
        )
    }
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {


        observePayments()

        // The result does not come back from this call; it reaches the collector started above.
        // That collector only runs once the view reaches STARTED, which happens after init
        // returns, so the adapter is assigned before any result is rendered.
        viewModel.loadNextPageForManagePayment(12)
        adapter = PaymentAdapter(this)
        binding.recyclerViewPayments.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewPayments.adapter = adapter

        val navHostFragment = requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        //back press handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false) {
            clearTaskAndOpenActivity(MainActivity::class.java)

        }


    }

    private fun observePayments() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so no state is drawn while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.managePaymentResponse.collect { it ->
                    when (it) {
                        is UiState.Success -> {
                            binding.progressBar.progressBar.invisible()

                            // With an empty list, the placeholder is shown and the list is hidden.
                            // submitList still runs below, which clears any rows shown before.
                            if(it.data.list.isEmpty()){
                                binding.llNoPayments.visibility=View.VISIBLE
                                binding.recyclerViewPayments.visibility=View.GONE
                            }
                            else{
                                binding.llNoPayments.visibility=View.GONE
                                binding.recyclerViewPayments.visibility=View.VISIBLE
                            }
                            adapter.submitList(it.data.list)
                        }

                        is UiState.Loading -> {
                            binding.progressBar.progressBar.visible()
                        }


                        is UiState.Error -> {

                            // Only the spinner is hidden here; the list and the placeholder keep
                            // whatever visibility the last success state gave them.
                            binding.progressBar.progressBar.invisible()
                        }
                    }

                }
            }

        }
    }

    override fun onItemClick(payment: Payment) {

        val bundle = Bundle().apply {
            // The receipt screen has to look up these same key strings, so a key renamed here must
            // be renamed there too.
            putSerializable("paymentResponse", payment)
            putBoolean("isManagePayment", true)  // Add the boolean flag
        }
        navController.navigate(
            R.id.action_ManagePaymentHistoryFragment_toPaymentReceiptFragment,
            bundle
        )
    }
}
