/*
 * Shows the donation products of the masjid whose id is stored in shared preferences, along with
 * the masjid's image, name, address and contact actions. When the view is created, the fragment
 * takes the NavController from the activity's NavHostFragment. It asks the view model to load
 * products only if the stored id parses as an integer, then collects the view model's UI state
 * flow to toggle a progress bar and fill the screen. A successful load caches the ProductResponse,
 * and a later product tap needs it to open the detail screen with the chosen product. Both system
 * back and the toolbar arrow restart the main activity with a cleared task.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.stripe.android.PaymentConfiguration
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentCartDonationBinding
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.extensions.setSingleClickListener
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.OnItemClickListener
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Masjid
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Product
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.extensions.addBaseUrl
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.getFormattedAddress
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.donation.addtocartdonation.ui.ProductsAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnItemClickListener so ProductsAdapter, which receives this fragment, can report the
 * tapped product back here.
 */
class CartDonationFragment : BaseFragment(), OnItemClickListener {
    private lateinit var navController: NavController
    override val viewModel: CartDonationViewModel by viewModel()
    private var productData: Product? = null
    /**
     * Assigned only in updateUI, so it stays null until a Success state with a masjid arrives.
     */
    private var productResponse: ProductResponse? = null

    private val userPrefHelper: UserPrefHelper by inject()

    /**
     * Lazy, so one binding and view tree exists per fragment instance, and onCreateView returns
     * that same root each time.
     */
    private val binding by lazy {
        FragmentCartDonationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is lateinit and is read by the payment history and item click handlers, so
        // init must assign it before any of those can fire.
        init()
        setListeners()

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while active it
        // replaces normal back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateToMainActivity()
        }

        setupToolbarBackPress()
    }

    fun init(){
        // The as cast throws if the activity has no NavHostFragment under this id.
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun navigateToMainActivity() {
        // The target activity is found by name at run time from the app's package name, so moving
        // or renaming that class is not caught at compile time.
        val targetClassName = requireContext().packageName + ".ui.timingscreen.MainActivity"
        val targetActivityClass = Class.forName(targetClassName)
        clearTaskAndOpenActivity(targetActivityClass)
    }

    private fun setListeners() = with(binding){
        val sharedPrefRepository = SharedPrefRepository(requireContext())
        infoCard.gone()
        val masjidId = sharedPrefRepository.selectedMasjidLongId

        // Both checks must pass before loading: "123" loads, while "", "abc" or a number beyond
        // Int range does not. The original string, not the parsed Int, goes to donateProduct.
        val masjidIdInt = masjidId?.toIntOrNull()
        if (!masjidId.isNullOrEmpty() && masjidIdInt != null) {
            viewModel.donateProduct(masjidId)
        }
        else{
            showError("Masjid Id:$masjidId is not valid")
        }
        paymentHistory.setOnClickListener {
            // Logged-in users open payment history in a separate activity flagged with the
            // isPaymentHistory extra, and everyone else goes to the email login screen.
            if(userPrefHelper.isLoggedIn() ){

                startActivity(
                    Intent(context, SingleActivityBasedFragments::class.java)
                        .putExtra("isPaymentHistory", true)
                )
            }else {
                navController.navigate(R.id.action_cartDonationFragment_to_loginWithEmailFragment)
            }
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts again with the recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productDonationResponse.collect { state ->
                when (state) {
                    is UiState.Loading -> showLoading()
                    is UiState.Success -> {
                        hideLoading()
                        infoCard.visible()
                        // A response without a masjid skips updateUI, leaving the card visible
                        // with whatever it showed before.
                        state.data.masjid?.let { updateUI(state.data, it) }

                    }

                    is UiState.Error -> {
                        hideLoading()
                        showError(state.message.toString())
                    }
                }
            }
        }
    }

    private fun updateUI(
        mProductResponse: ProductResponse?,
        masjidInfo: Masjid
    ) {
        productResponse = mProductResponse
        // Stripe is configured only when the response carries a key, and onItemClick checks the
        // same key before allowing checkout.
        productResponse?.publishbaleKey?.let { key ->
            context?.let { PaymentConfiguration.init(it.applicationContext, key) }
        }
        loadImage(binding.ivMasjid, masjidInfo.image?.addBaseUrl("https://api.prayer-portal.example/"))
        // A null or empty list hides the recycler and shows the no-product text, and tvItems then
        // reads "Items (0)".
        if (productResponse?.list.isNullOrEmpty()) {
            binding.recyclerViewProducts.visibility = View.GONE
            binding.tvNoProductFound.visibility = View.VISIBLE
        } else {
            binding.recyclerViewProducts.visibility = View.VISIBLE
            binding.tvNoProductFound.visibility = View.GONE
        }
        binding.tvMasjidName.text = productResponse?.masjid?.fullName ?:""
        binding.recyclerViewProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.tvItems.text="Items (${productResponse?.list?.size ?: 0})"
        binding.recyclerViewProducts.adapter =
            productResponse?.list?.let { ProductsAdapter(it, masjidInfo, this) }
        Log.e("CartDonationFragment..TT", "updateUI: "+productResponse?.list?.size )
        Log.d("CartDonationFragment..TT", "updateUI: "+productResponse?.masjid?.guidId )
        binding.tvLocation.text =productResponse?.let { it.getFormattedAddress() }

        binding.ivPhone.setSingleClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + productResponse?.masjid?.phoneNumber)
            startActivity(intent)
        }

        binding.ivEmail.setOnClickListener {
            // ACTION_SENDTO with a mailto URI targets apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + productResponse?.masjid?.emailAddress)
            startActivity(intent)
        }
    }

    private fun showLoading() = with(binding) {
        layoutProgressBar.progressBar.visible()
    }

    private fun hideLoading() = with(binding) {
        layoutProgressBar.progressBar.gone()
    }

    private fun setupToolbarBackPress() {
        binding.toolbarbackPress.setOnClickListener {
            navigateToMainActivity()
        }
    }

    /**
     * A null url skips loading and leaves the view's current image, while a failed load shows the
     * app logo instead.
     */
    private fun loadImage(view: ImageView, url: String?) {
        url?.let {
            Glide.with(view.context)
                .load(it)
                .apply(RequestOptions().fitCenter()) // Fit the entire image within the bounds
                .error(R.drawable.app_logo)
                .into(view)
        }
    }


    override fun onItemClick(item: Product) {
        productData = item

        // item is non-null, so the branch depends on productResponse and its key. With a response
        // and a non-blank key, both objects are passed as parcelables to the detail screen. With a
        // blank key, a toast is shown, and with no response yet, only a log line is written.
        if (productData != null && productResponse != null && !productResponse?.publishbaleKey.isNullOrBlank()) {
            val bundle = Bundle().apply {
                putParcelable("productData",productData)
                putParcelable("productResponse",productResponse)
            }
            Log.e("CartDonationFragment..TT", "onItemClick: "+productData )
            Log.e("CartDonationFragment..TT", "onItemClick: "+productResponse )

            navController.navigate(R.id.action_cartDonationFragment_to_cartDonationDetailFragment, bundle)
        } else if(productData != null && productResponse != null && productResponse?.publishbaleKey.isNullOrBlank()) {
            Toast.makeText(requireContext(),"No payment method added, please contact administration", Toast.LENGTH_LONG).show()
        }else {
            Log.e("CartDonationFragment", "Data is null, cannot navigate.")
        }
    }

    private fun showError(errorMessage: String) {

    }

}
