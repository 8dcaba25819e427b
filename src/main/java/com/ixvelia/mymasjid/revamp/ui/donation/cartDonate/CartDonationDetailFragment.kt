/*
 * Shows one donation product with a donor form, validates the name, email, amount, payment method
 * and consents, and starts a card payment through Stripe's PaymentSheet. Product and masjid data
 * come in as fragment arguments. The product id goes to the view model, whose detail state fills
 * the payment-method and consent lists. Proceed runs validation, saves name and email and requests
 * a payment; the success state carries a client secret and payment id, which pass through
 * fetchPaymentIntent and startCheckout to present the sheet. The sheet's result opens a dialog
 * that leads to a receipt screen or restarts the main activity.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.customeviews.ShowMoreLess
import com.ixvelia.mymasjid.databinding.FragmentCartDonationDetailBinding
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.ConsentClickHandler
import com.ixvelia.mymasjid.revamp.core.utils.GenericDiffCallback
import com.ixvelia.mymasjid.revamp.core.utils.interfaces.PaymentMethodClickHandler
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Consent
import com.ixvelia.mymasjid.revamp.data.network.dto.response.CountryCodeSearchResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Payment
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Product
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductDetailResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.StripePaymentResponse
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.extensions.addBaseUrl
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.dynamicLoad
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.isNotEmpty
import com.ixvelia.mymasjid.revamp.ui.extensions.isValidEmail
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.messagecenterscreen.FullScreenImageActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements both click-handler interfaces, so the payment-method and consent adapters report taps
 * straight back to this fragment, which keeps the selection state.
 */
class CartDonationDetailFragment : BaseFragment(),
    PaymentMethodClickHandler, ConsentClickHandler {

    override val viewModel: CartDonationViewModel by viewModel()
    private lateinit var adapter: PaymentMethodsAdapter
    private val paymentMethods = emptyList<PaymentMethod>()
    /**
     * Index of the tapped payment method, or -1 before any tap; onPaymentMethodClicked uses it to
     * redraw the row that loses the highlight.
     */
    private var selectedPosition: Int = -1

    // Variable for Product Consents
    private val consents = emptyList<Consent>()
    private lateinit var consentAdapter: ConsentAdapter
    /**
     * Stays empty until the payment request succeeds; startCheckout returns early while it is
     * empty.
     */
    private var paymentIntentClientSecret: String = ""
    private lateinit var paymentSheet: PaymentSheet
    private lateinit var paymentLauncher: PaymentLauncher

    /**
     * Set either by the single-method auto-select in updatePaymentMethods or by
     * onPaymentMethodClicked. validateAllFields reads it only after confirming the adapter has a
     * selection.
     */
    private lateinit var paymentMethod: PaymentMethod

    var paymentMethodType: String = ""
    private lateinit var commonPref: SharedPrefRepository
    private var currentCountry: String? = null
    private lateinit var navController: NavController
    private var productData: Product? = null
    private var productResponse: ProductResponse? = null
    /**
     * Once true, the text watchers check the fields on every edit, even while their error label is
     * hidden.
     */
    var proceedClicked = false
    private val userPrefHelper: UserPrefHelper by inject()
    /**
     * Tracks whether the comment box is shown; it starts false, so the first tap shows the box.
     */
    private var isSectionVisible = false
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private var cardPaymentCompletedDialog: Dialog? = null
    /**
     * Payment id from the server response, placed in the Payment passed to the receipt screen.
     */
    var paymentId = ""
    /**
     * Set just before a payment request and cleared when the sheet opens, so the sheet opens at
     * most once per request.
     */
    private var awaitingPaymentSheet = false
    /**
     * The binding's views live as long as the fragment, so watchers added on an earlier view
     * creation are still attached; this flag stops a second set from being added.
     */
    private var textWatchersAdded = false

    /**
     * Inflated once per fragment instance, not once per view creation, so field contents and
     * listeners carry over when the view is created again.
     */
    private val binding: FragmentCartDonationDetailBinding by lazy {
        FragmentCartDonationDetailBinding.inflate(layoutInflater)
    }

    /**
     * The PaymentSheet and PaymentLauncher are created here because both register for activity
     * results, which has to happen before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonPref = SharedPrefRepository(requireContext())
        currentCountry = commonPref.selectedMasjidCountryName
        // Results of the card sheet are delivered to onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        //Instantiate PaymentLauncher for Mobile Pay
        val publishableKey = PaymentConfiguration.getInstance(requireContext()).publishableKey
        // Reads the key and account id from the app-wide PaymentConfiguration, which must already
        // be initialised when this fragment is created.
        val stripeAccountId = PaymentConfiguration.getInstance(requireContext()).stripeAccountId
        // Confirmations started through this launcher report back to onPaymentResult.
        paymentLauncher = PaymentLauncher.create(
            this,
            publishableKey,
            stripeAccountId,
            callback = ::onPaymentResult,
        )
    }

    // MPAY payment
    private fun onPaymentResult(paymentResult: PaymentResult) {
        // Maps each result kind to a short text; the result is only logged, and nothing on screen
        // changes.
        val message = when (paymentResult) {
            is PaymentResult.Completed -> "Completed!"
            is PaymentResult.Canceled -> "Canceled!"
            is PaymentResult.Failed -> "Failed: ${paymentResult.throwable.message}"
        }
        Log.d("CartDonationDetailFragment", "onPaymentResult: $message")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built root, which is the same view object each time.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Opens the host activity with a flag asking it to show the payment history.
        binding.paymentHistory.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SingleActivityBasedFragments::class.java
                ).apply {
                    putExtra("isPaymentHistory", true)
                })
        }
        // Registered against the view's lifecycle, so it is removed when the view is destroyed and
        // does not pile up on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToPreviousScreen()
        }
        setupToolbarBackPress()
        // Runs after initListeners, so on first creation the prefilled name, email and amount are
        // set before any watcher is attached.
        initEditTextWatcher()
        setPaymentHistory()
    }

    private fun setPaymentHistory() {
        // Payment history is offered only to logged-in users.
        if (userPrefHelper.isLoggedIn()) {
            binding.paymentHistory.visible()
        } else {
            binding.paymentHistory.gone()
        }
    }

    /**
     * Loads the product cover center-cropped; if that load fails, a second request loads the
     * masjid image into the same view.
     */
    @SuppressLint("CheckResult")
    fun loadProductCover(view: ImageView, url: String?, masjidUrl: String?) {
        Glide.with(view.context)
            .load(url)
            .apply(
                RequestOptions()
                    .centerCrop()
            )
            .error(
                Glide.with(view.context)
                    .load(masjidUrl)
            )
            .into(view)
    }

    private fun initListeners() {
        // Taken from the activity's nav host rather than this fragment, and used only for back
        // navigation.
        navController =
            (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            productData = arguments?.getParcelable(
                "productData",
                Product::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            productData = arguments?.getParcelable("productData")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            productResponse = arguments?.getParcelable(
                "productResponse",
                ProductResponse::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            productResponse = arguments?.getParcelable("productResponse")
        }
        Log.d(
            "CartDonationDetailFragment!!",
            "productData: $productData"
        )
        // If productData is null, the id passed is the text "null", because toString is called on
        // the null result of the safe call.
        viewModel.productDetails(productData?.id.toString())
        binding.ivMasjid.dynamicLoad(productResponse?.masjid?.image)
        binding.tvMasjidName.text = productResponse?.masjid?.fullName
        binding.productName.text = productData?.name
        binding.productDesc.text = productData?.fullDescription
        // Called after productDesc receives its text, because the expand view reads the text
        // already set on that view.
        initProductTypeExpandView()
        // The price is truncated to a whole number, so 49.99 becomes "49"; a missing price shows
        // as "null".
        binding.etAmount.setText(productData?.price?.toInt().toString())

        binding.etName.setText(userPrefHelper.getUserName())
        binding.etEmail.setText(userPrefHelper.getUserEmail())
        binding.amountCurrencyLabel.text = "Amount (${productData?.currencyCode}):"

        // One listener is shared by the arrow and the "add comment" label, so tapping either
        // toggles the same section.
        val toggleListener = View.OnClickListener {
            toggleSectionVisibility(binding.etComment, binding.commentArrow)

        }
        binding.commentArrow.setOnClickListener(toggleListener)
        binding.addComment.setOnClickListener(toggleListener)
        // Both URLs are resolved once here and reused by the loader and by the full-screen tap
        // handler below.
        val productCoverUrl =
            productData?.cover?.addBaseUrl("https://media.donations.example/")
        val masjidImageUrl =
            productResponse?.masjid?.image?.addBaseUrl("https://media.donations.example/")
        loadProductCover(binding.productCover, productCoverUrl, masjidImageUrl)

        // Starts with an empty list; updateConsents later swaps in the server's consents and
        // reports the changes through DiffUtil.
        consentAdapter = ConsentAdapter(consents, this)
        binding.recyclerViewConsent.layoutManager =
            LinearLayoutManager(requireContext()) // List layout
        binding.recyclerViewConsent.adapter = consentAdapter

        // singleClickListener guards Proceed against rapid repeat taps.
        binding.btnProceed.singleClickListener { navigateToNextScreen() }
        // Collected on the view's lifecycleScope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each Success state from the product-detail request rebuilds the payment-method and
            // consent lists.
            viewModel.productDetailResponse.collect { state ->
                when (state) {
                    is UiState.Loading -> showLoading()
                    is UiState.Success -> {
                        hideLoading()
                        updateUI(state.data)
                    }
                    is UiState.Error -> {
                        hideLoading()
                        showError(state.message)
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A Success here carries the server's client secret and payment id and starts the
            // checkout chain.
            viewModel.productStripePaymentResponse.collect { state ->
                when (state) {
                    is UiState.Loading -> showLoading()
                    is UiState.Success -> {
                        hideLoading()
                        updateStripeCredentials(state.data)
                    }
                    is UiState.Error -> {
                        hideLoading()
                        showError(state.message)
                    }
                    else -> {}
                }
            }
        }

        // Access country data passed in the arguments
        val selectedCountry = arguments?.getParcelable<CountryCodeSearchResponse>("country")
        // The selected country is only logged.
        if (selectedCountry != null) {
            Log.e("CartDonationFragment selected", "Country: ${selectedCountry.name}")
        }
        // Opens the full-screen viewer with the cover URL, or with the masjid image URL when the
        // cover URL is null or blank.
        binding.productCover.setOnClickListener {
            val intent = Intent(
                requireActivity(), FullScreenImageActivity::class.java
            )
            intent.putExtra(
                "imagePath",
                if (!productCoverUrl.isNullOrBlank()) productCoverUrl else masjidImageUrl
            )

            startActivity(intent)
        }
    }

    private fun initProductTypeExpandView() {
        // Builds a collapsible text helper with "show more" and "show less" labels in one colour,
        // underlined and bold, with expand animation and no link detection.
        val showMoreLess = ShowMoreLess.Builder(requireActivity())
            .textLengthAndLengthType(2, 1)
            .showMoreLabel("show more")
            .showLessLabel("show less")
            .showMoreLabelColor(Color.parseColor("#35A2BE"))
            .showLessLabelColor(Color.parseColor("#35A2BE"))
            .labelUnderLine(true)
            .labelBold(true)
            .expandAnimation(true)
            .enableLinkify(false)
            .textClickable(true, true)
            .build()
        showMoreLess.addShowMoreLess(
            binding.productDesc,
            binding.productDesc.text,
            false
        )

        // Both callbacks are empty; expanding and collapsing are handled inside ShowMoreLess.
        showMoreLess.setListener(object : ShowMoreLess.OnShowMoreLessClickedListener {
            override fun onShowMoreClicked() {}

            override fun onShowLessClicked() {}
        })


    }

    internal fun showLoading() {
        binding.progressBar.progressBar.visible()
    }

    internal fun hideLoading() {
        binding.progressBar.progressBar.gone()
    }

    internal fun showError(message: String) {

    }

    /**
     * The consent block is shown only when the product has at least one consent; an empty list
     * hides it, and validation then has nothing to check.
     */
    internal fun updateUI(productDetailResponse: ProductDetailResponse) {
        when (productDetailResponse.consents.isNotEmpty()) {
            true -> binding.clConsent.visible()
            false -> binding.clConsent.gone()
        }
        updatePaymentMethods(productDetailResponse.paymentMethods)
        updateConsents(productDetailResponse.consents)
    }

    private fun updateConsents(newConsents: List<Consent>) {
        // Items count as the same when their ids match, and as unchanged when the objects are
        // equal.
        val diffCallback = GenericDiffCallback(
            oldList = consentAdapter.consents,
            newList = newConsents,
            areItemsTheSame = { oldItem, newItem -> (oldItem as Consent).id == (newItem as Consent).id },
            areContentsTheSame = { oldItem, newItem ->
                oldItem == newItem
            }
        )

        // The diff is calculated before the adapter's list is replaced, because the callback reads
        // the old list from the adapter.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The new list must be in the adapter before the updates are dispatched, so rows rebind
        // against the new data.
        consentAdapter.consents = newConsents
        diffResult.dispatchUpdatesTo(consentAdapter)
    }

    private fun updatePaymentMethods(newMethods: List<PaymentMethod>) {
        // A fresh adapter is built on every update, so any earlier selection is dropped.
        adapter = PaymentMethodsAdapter(newMethods, this)
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPaymentMethods.adapter = adapter
        // With exactly one method, it is selected automatically and the user never has to tap it;
        // with two or more, selection waits for a tap.
        if (newMethods.size == 1) {
            adapter.selectedPosition = 0
            paymentMethod = newMethods[0]
            binding.tvPaymentMethodError.gone()
        }
        Log.d(
            "CartDonationDetailFragment__",
            "updatePaymentMethods: $newMethods  ${newMethods.size}"
        )
        if (newMethods.isNotEmpty()) {
            binding.rvPaymentMethods.visible()
            binding.tvPaymentMethodError.gone()
        } else {
            // With no methods, the whole payment section is hidden and only the error text is
            // shown.
            binding.clPayment.gone()
            binding.rvPaymentMethods.gone()
            binding.tvPaymentMethodError.visible()
        }
    }


    internal fun updateStripeCredentials(stripePaymentResponse: StripePaymentResponse) {
        // The id is stored first so the receipt can use it after the sheet completes.
        paymentId = stripePaymentResponse.paymentId
        fetchPaymentIntent(stripePaymentResponse.clientSecret)
    }

    private fun navigateToNextScreen() {
        validateAllFields()
    }

    private fun initEditTextWatcher() {
        // Returns early when the watchers are already attached to the long-lived binding views.
        if (textWatchersAdded) return
        textWatchersAdded = true
        binding.etName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: android.text.Editable?) {
                val text = s.toString()
                // Re-checks on each edit only when an error is already showing or Proceed was
                // pressed once, so typing into a fresh form shows no errors.
                if (binding.tvNameError.visibility == View.VISIBLE || proceedClicked) {
                    if (text.isEmpty()) {
                        binding.tvNameError.text = getString(R.string.error_field_required)
                        binding.tvNameError.visible()
                    } else {
                        // Check if text contains a number
                        val containsNumber = text.any { it.isDigit() }
                        // A name containing any digit shows an error saying digits are not allowed.
                        if (containsNumber) {
                            binding.tvNameError.text = getString(R.string.name_validation_error_str)
                            binding.tvNameError.visible()
                        } else
                            binding.tvNameError.gone()
                    }
                }
            }
        })

        binding.etEmail.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: android.text.Editable?) {
                val email = s.toString()
                // Same gating as the name watcher; an empty email gets the same message as a
                // malformed one.
                if (binding.tvEmailValidation.visibility == View.VISIBLE || proceedClicked) {
                    if (email.isEmpty()) {
                        binding.tvEmailValidation.text = getString(R.string.error_invalid_email)
                        binding.tvEmailValidation.visible()
                    } else {
                        if (!binding.etEmail.isValidEmail()) {
                            binding.tvEmailValidation.text = getString(R.string.error_invalid_email)
                            binding.tvEmailValidation.visible()
                        } else {
                            binding.tvEmailValidation.gone()
                        }
                    }
                }
            }
        })

        // Amount EditText listener
        binding.etAmount.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: android.text.Editable?) {
                val amountStr = s.toString()
                // Checks run in order: empty, longer than 6 characters, not a positive whole
                // number, below the product price. For example, "1234567" hits the length limit,
                // "12.5" parses as a double but fails toIntOrNull, and "0" fails the positive
                // check.
                if (binding.tvAmountError.visibility == View.VISIBLE || proceedClicked) {
                    if (amountStr.isEmpty()) {
                        binding.tvAmountError.text = getString(R.string.error_invalid_amount)
                        binding.tvAmountError.visible()
                    } else if (amountStr.length > 6) {
                        binding.tvAmountError.text =
                            getString(R.string.amount_must_not_exceed_ddk_limit)
                        binding.tvAmountError.visible()
                    } else {
                        val amount = amountStr.toDoubleOrNull()
                        if (amount == null || amount <= 0 || amountStr.toIntOrNull() == null) {
                            binding.tvAmountError.text = getString(R.string.error_invalid_amount)
                            binding.tvAmountError.visible()
                        } else {
                            // With a price of 50, "30" fails here. While typing, the generic
                            // invalid-amount text is shown; validateAllFields shows the
                            // minimum-amount text with the price instead.
                            if (amount < (productData?.price ?: 0.0)) {
                                binding.tvAmountError.text =
                                    getString(R.string.error_invalid_amount)
                                binding.tvAmountError.visible()
                            } else {
                                binding.tvAmountError.text = null
                                binding.tvAmountError.gone()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs every check without stopping at the first failure, so every error label is updated in
     * one pass before the result is used.
     */
    private fun validateAllFields() {
        var isValid = true

        // Name validation
        if (!binding.etName.isNotEmpty()) {
            binding.tvNameError.text = getString(R.string.error_field_required)
            binding.tvNameError.visible()
            isValid = false
        } else {
            // Check if the entered text contains any digit
            val containsNumber = binding.etName.text.toString().any { it.isDigit() }
            if (containsNumber) {
                binding.tvNameError.text = getString(R.string.name_validation_error_str)
                binding.tvNameError.visible()
                isValid = false
            } else {
                binding.tvNameError.gone()
            }

        }

        // Email validation
        if (!binding.etEmail.isNotEmpty()) {
            binding.tvEmailValidation.text = getString(R.string.error_invalid_email)
            binding.tvEmailValidation.visible()
            isValid = false
        } else if (!binding.etEmail.isValidEmail()) {
            binding.tvEmailValidation.text = getString(R.string.error_invalid_email)
            binding.tvEmailValidation.visible()
            isValid = false
        } else {
            binding.tvEmailValidation.gone()
        }

        // Amount validation
        val amountStr = binding.etAmount.text.toString()
        if (amountStr.isEmpty()) {
            binding.tvAmountError.text = getString(R.string.error_invalid_amount)
            binding.tvAmountError.visible()
            isValid = false
        } else if (amountStr.length > 6) {
            binding.tvAmountError.text = getString(R.string.amount_must_not_exceed_ddk_limit)
            binding.tvAmountError.visible()
            isValid = false
        } else {
            val amount = amountStr.toDoubleOrNull()
            // Requiring both a positive double and a valid Int means only positive whole numbers
            // pass; "10" is accepted and "10.0" is rejected.
            if (amount == null || amount <= 0 || amountStr.toIntOrNull() == null) {
                binding.tvAmountError.text = getString(R.string.error_invalid_amount)
                binding.tvAmountError.visible()
                isValid = false
            } else {
                // A missing price counts as 0.0, so any positive whole amount passes. With a price
                // of 25.9, "20" shows the minimum as 25 because the price is truncated.
                if (amount < (productData?.price ?: 0.0)) {
                    binding.tvAmountError.text =
                        getString(R.string.error_minimum_amount, productData?.price?.toInt())
                    binding.tvAmountError.visible()
                    isValid = false
                } else {
                    binding.tvAmountError.text = null
                    binding.tvAmountError.gone()
                }
            }

        }


        // Payment Method validation: Check if any payment method is selected
        if (!::adapter.isInitialized || adapter.selectedPosition == -1) {
            binding.tvPaymentMethodError.visible()
            isValid = false
        } else {
            binding.tvPaymentMethodError.gone()
        }


        // Consents validation: Ensure all consents are selected
        if (consentAdapter.consents.any { !it.isSelected }) {
            binding.tvConsentError.visible()
            isValid = false
        } else {
            binding.tvConsentError.gone()
        }

        // Set the flag to indicate that proceed was clicked
        proceedClicked = true

        // Save name and email locally
        saveInfoLocally()



        // Proceed only if all fields are valid

        if (isValid) {
            // Only card payments are started from here
            if (paymentMethod.paymentMethodName == "Stripe Card") {
                // Only the card method builds a payment request here; any other selected method
                // shows tvSelectPaymentMethodError instead.
                binding.tvSelectPaymentMethodError.gone()
                // Built only when productData is present. The amount toInt cannot fail here
                // because validation already required toIntOrNull to succeed, and the masjid id
                // comes from a new preference repository.
                val productPaymentRequest =
                    productData?.let { productData ->
                        StripePaymentRequest(
                            productId = productData.id,
                            amount = binding.etAmount.text.toString().toInt(), // Amount from EditText
                            masjidPaymentMethodId = paymentMethod.id, // Selected Payment Method ID
                            email = binding.etEmail.text.toString(), // Email from EditText
                            name = binding.etName.text.toString(), // Name from EditText
                            comment = binding.etComment.text.toString(), // Comment from EditText
                            masjidId = SharedPrefRepository(requireContext()).selectedMasjidLongId.toLong(),
                            phoneNumber = ""
                        )
                    }
                Log.d("CartDonationDetailFragment---", "validateAllFields: $productPaymentRequest")
                if (productPaymentRequest != null) {
                    paymentMethodType = paymentMethod.paymentMethodName
                    // Set before the request, so the Success state that follows is allowed to open
                    // the sheet.
                    awaitingPaymentSheet = true
                    viewModel.productPayment(productPaymentRequest)
                }
            } else {
                binding.tvSelectPaymentMethodError.visible()
            }

        }

    }

    private fun saveInfoLocally() {
        userPrefHelper.saveUserName(binding.etName.text.toString())
        userPrefHelper.saveUserEmail(binding.etEmail.text.toString())
    }

    /**
     * Flips the comment box and rotates the arrow to match: hidden to shown turns it 0 to 180
     * degrees, and the reverse turns it back.
     */
    private fun toggleSectionVisibility(sectionView: EditText?, arrowView: ImageView) {
        if (isSectionVisible) {
            sectionView?.visibility = View.GONE
            rotateArrow(arrowView, 180f, 0f) // Reset rotation to original
        } else {
            sectionView?.visibility = View.VISIBLE
            rotateArrow(arrowView, 0f, 180f) // Rotate 180 degrees
        }
        isSectionVisible = !isSectionVisible
    }

    private fun rotateArrow(arrowView: ImageView, startAngle: Float, endAngle: Float) {
        // Animates the view's rotation property from the start angle to the end angle over 300 ms.
        val rotation = ObjectAnimator.ofFloat(arrowView, "rotation", startAngle, endAngle)
        rotation.duration = 300 // Animation duration in milliseconds
        rotation.start()
    }

    private fun setupToolbarBackPress() {
        binding.toolbarbackPress.setOnClickListener {
            navigateToPreviousScreen()
        }
    }

    private fun navigateToPreviousScreen() {
        // Back from the toolbar or the system button both go through this navigation action to the
        // cart donation screen.
        navController.navigate(R.id.action_cartDonationDetailFragment_to_cartDonationFragment)
    }

    /**
     * Stores the tapped method, finds its index by equality in the adapter's list, and redraws
     * both the old and the new row so only one shows as selected.
     */
    override fun onPaymentMethodClicked(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        val previousPosition = selectedPosition
        selectedPosition = adapter.paymentMethods.indexOf(paymentMethod)
        adapter.selectedPosition = selectedPosition
        // Update UI
        adapter.notifyItemChanged(previousPosition)
        adapter.notifyItemChanged(selectedPosition)
        // If proceedClicked is true, immediately hide the error
        if (proceedClicked) {
            binding.tvPaymentMethodError.gone()
        }


    }

    /**
     * Stores the secret, then branches on the selected method's name: one name is confirmed
     * directly through PaymentLauncher, and "Stripe Card" goes through startCheckout to the sheet.
     */
    private fun fetchPaymentIntent(stripeClientSecret: String) {
        paymentIntentClientSecret = stripeClientSecret
        //checking Mobile Pay payment method
        if ("MobilePay app payment" == paymentMethod.paymentMethodName) {
            val label = "MobilePay payment"
            // Shows a toast naming the method before confirmation starts.
            Toast.makeText(requireContext(), "$label", Toast.LENGTH_LONG).show()
            // Confirm the PaymentIntent with the MobilePay payment method
            val confirmParams = ConfirmPaymentIntentParams
                .createWithPaymentMethodCreateParams(
                    PaymentMethodCreateParams.createMobilePay(),
                    paymentIntentClientSecret
                )
            // The confirmation result goes to onPaymentResult, which only logs it.
            paymentLauncher.confirm(confirmParams)
        } else {
            //checking Pay with card payment method
            if ("Stripe Card" == paymentMethod.paymentMethodName) {
                startCheckout()
            }
        }
    }


    /**
     * Returns without doing anything while no client secret has been received.
     */
    private fun startCheckout() {
        // Check that a client secret is available.
        if (paymentIntentClientSecret.isEmpty()) {
            return
        }
        // Now we can start configuring the PaymentSheet.
        fetchPaymentIntent()
    }

    /**
     * This overload, with no parameter, presents the sheet. The overload taking a secret stores it
     * and picks the route.
     */
    private fun fetchPaymentIntent() {
        // Determine if we can safely present the PaymentSheet.
        try {
            // Returns when the fragment is detached or its activity is finishing or destroyed,
            // because presenting the sheet needs a live host.
            if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
                return
            }
            // The sheet is presented once for each payment requested from this screen.
            if (awaitingPaymentSheet) {
                // Cleared before presenting, so another Success state for the same request does
                // not open a second sheet.
                awaitingPaymentSheet = false
                //the payment sheet can be configured in the `Configuration` object passed in as the second parameter of presentWithPaymentIntent
                paymentSheet.presentWithPaymentIntent(
                    paymentIntentClientSecret,
                    PaymentSheet.Configuration(
                        "Example Donations",
                        null,
                        null,
                        null,
                        PaymentSheet.BillingDetails(
                            address = PaymentSheet.Address("", "DK")
                        ),
                        null,
                        true,
                        false
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure while presenting is logged, and the user is not shown anything.
            Log.e("Stripe", "Error presenting PaymentSheet", e)
        }
    }

    /**
     * Cancelled shows the failure dialog and a toast, Completed shows the success dialog, and
     * Failed shows only a toast.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                // The dialog is stored before it is shown so its cancel callback can dismiss it.
                cardPaymentCompletedDialog =
                    Dialogs.showDialogAfterCardPayment(
                        requireContext(),
                        isSuccess = false,
                        onNavigationButtonCancelClick = {
                            cardPaymentCompletedDialog?.apply {
                                dismiss()
                            }
                        })
                cardPaymentCompletedDialog?.show()
                Toast.makeText(requireContext(), "Payment Canceled!", Toast.LENGTH_LONG).show()
            }

            is PaymentSheetResult.Completed -> {
                // On success the dialog offers three actions: go to the main activity, which is
                // looked up by class name under the app's package, clearing the task; dismiss; or
                // open the receipt.
                cardPaymentCompletedDialog =
                    Dialogs.showDialogAfterCardPayment(
                        requireContext(),
                        onNavigationButtonClick = {
                            val manageScreenActivity = Class.forName(
                                requireContext().packageName + ".ui.timingscreen.MainActivity"
                            )
                            clearTaskAndOpenActivity(manageScreenActivity)
                            cardPaymentCompletedDialog?.apply {
                                dismiss()
                            }
                        },
                        onNavigationButtonCancelClick = {
                            cardPaymentCompletedDialog?.apply {
                                dismiss()
                            }
                        },
                        onClickViewReceipt = {
                            findNavController().navigate(
                                R.id.action_cartDonationDetailFragment_to_paymentReceiptFragment,
                                bundleOf(
                                    "paymentResponse" to Payment(
                                        paymentId,
                                        "Stripe Card",
                                        "",
                                        "Paid",
                                        "",
                                        0,
                                        ""
                                    ),
                                    "isManagePayment" to false,
                                    "isFromSuccessPage" to true
                                )
                            )
                            cardPaymentCompletedDialog?.apply {
                                dismiss()
                            }
                        },
                        isSuccess = true)

                cardPaymentCompletedDialog?.show()
            }

            is PaymentSheetResult.Failed -> {
                // Failure shows only this fixed message, whatever the cause.
                Toast.makeText(
                    requireContext(),
                    "No payment method added, please contact administration",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Flips the consent's selection in place, then redraws its row at the index found by equality
     * in the adapter's list.
     */
    override fun onConsentClicked(consent: Consent) {
        consent.isSelected = !consent.isSelected
        consentAdapter.notifyItemChanged(consentAdapter.consents.indexOf(consent))
        // If proceedClicked is true, immediately hide the error
        if (proceedClicked)
            binding.tvConsentError.gone()
    }
}
