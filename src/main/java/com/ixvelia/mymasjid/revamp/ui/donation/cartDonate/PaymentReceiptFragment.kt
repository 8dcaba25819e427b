/*
 * Shows a donation payment receipt. init reads a serialized Payment and two flags from the
 * fragment arguments, styles the status badge from the payment's status name, and asks
 * CartDonationViewModel for the full details by the payment's id. observePaymentDetails then
 * collects the view model's detail flow and fills the receipt card on Success; status and
 * payment-method text still come from the argument Payment, so `payments` must be set before
 * results are shown. The share button copies the receipt area's pixels into a bitmap, writes it as
 * a PNG to the external cache and offers it to other apps through a FileProvider URI.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentPaymentReceiptBinding
import com.ixvelia.mymasjid.helpers.toDkCurrency
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Payment
import com.ixvelia.mymasjid.revamp.ui.extensions.addBaseUrl
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentReceiptFragment : BaseFragment() {
    /**
     * Inflated on first access and kept for the fragment instance's lifetime, so onCreateView
     * returns the same root view each time it is called.
     */
    private val binding by lazy {
        FragmentPaymentReceiptBinding.inflate(layoutInflater)
    }
    override val viewModel: CartDonationViewModel by viewModel()
    /**
     * Set from the "paymentResponse" argument in init. It stays null when that argument is missing
     * or is not a Payment; the status lookups then fall to their yellow defaults and the status
     * and method text become null.
     */
    var payments: Payment? = null
    /**
     * Chooses the toolbar title: masjid receipt when true, otherwise the user's own receipt. It
     * defaults to false when the argument is absent.
     */
    private var isManagePayment = false
    /**
     * When true, back navigation returns to the cart donation screen instead of payment history.
     */
    private var isFromSuccessPage = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so `payments` and the detail request exist before the collector that
        // reads them starts.
        init()
        observePaymentDetails()
    }

    fun init() {
        // The extra details start hidden. The more-details button opens them and hides itself, and
        // the less-details text closes them and brings the button back, so only one of the two
        // controls is offered at a time.
        binding.additionalDetails.visibility = View.GONE

        binding.moreDetailsButton.setOnClickListener {
            expandView(binding.additionalDetails)
            binding.moreDetailsButton.visibility = View.GONE
        }

        binding.lessDetailTv.setOnClickListener {
            collapseView(binding.additionalDetails)
            binding.moreDetailsButton.visibility = View.VISIBLE
        }
        binding.shareReceiptBtn.singleClickListener {
            // Captures only the subRl region of the activity window. A failed copy hands null to
            // the callback, and nothing is shared.
            captureScreenshot(binding.subRl, requireActivity().window) { bitmap ->
                bitmap?.let {
                    shareScreenshot(requireContext(), it)
                }
            }
        }
        // API 33 and later use the typed lookup. Older versions use the untyped call with a safe
        // cast, so a value of another type yields null instead of throwing.
        payments =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("paymentResponse", Payment::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("paymentResponse") as? Payment
            }
        Log.d("PaymentReceiptFragment", "init: ${payments?.id}")
        // Details are requested only for a non-empty id. A null Payment, a null id or "" sends no
        // request.
        payments?.id?.let { id ->
            if (id.isNotEmpty()) {
                viewModel.paymentDetails(id)
            }
        }
        // The elvis fallback covers a null arguments bundle; getBoolean's own default covers a
        // missing key.
        isManagePayment = arguments?.getBoolean("isManagePayment", false) ?: false
        isFromSuccessPage = arguments?.getBoolean("isFromSuccessPage", false) ?: false
        if (isManagePayment == true) {
            binding.toolbarTitle.text = getString(R.string.masjid_receipt)
        } else {
            binding.toolbarTitle.text = getString(R.string.my_receipt)
        }
        Log.d("PaymentReceiptFragment", "payments?.paymentStatusName: ${isManagePayment}")

        // All three lookups group the status names the same way: Paid and Approved are green;
        // Initiated, Pending and Expired are yellow; Rejected and Failed are red. Matching is
        // exact and case-sensitive, so "paid" or null falls to the yellow else branch.
        val getStatusColorStrip =
            when (payments?.paymentStatusName) {
                "Paid" -> R.drawable.receipt_status_strip_green
                "Approved" -> R.drawable.receipt_status_strip_green
                "Initiated" -> R.drawable.receipt_status_strip_yellow
                "Pending" -> R.drawable.receipt_status_strip_yellow
                "Expired" -> R.drawable.receipt_status_strip_yellow
                "Rejected" -> R.drawable.receipt_status_strip_red
                "Failed" -> R.drawable.receipt_status_strip_red
                else -> R.drawable.receipt_status_strip_yellow // Default to yellow
            }

        val getStatusColor =
            when (payments?.paymentStatusName) {
                "Paid" -> R.color.text_color_green
                "Approved" -> R.color.text_color_green
                "Initiated" -> R.color.text_color_yellow
                "Pending" -> R.color.text_color_yellow
                "Expired" -> R.color.text_color_yellow
                "Rejected" -> R.color.text_color_red
                "Failed" -> R.color.text_color_red
                else -> R.color.text_color_yellow // Default to yellow
            }

        val getIconButtonColor =
            when (payments?.paymentStatusName) {
                "Paid" -> R.drawable.icon_button_paid
                "Approved" -> R.drawable.icon_button_paid
                "Initiated" -> R.drawable.icon_button_yellow
                "Pending" -> R.drawable.icon_button_yellow
                "Expired" -> R.drawable.icon_button_yellow
                "Rejected" -> R.drawable.icon_button_red
                "Failed" -> R.drawable.icon_button_red
                else -> R.drawable.icon_button_yellow // Default to yellow
            }

        // getStatusColor is a colour resource and must be resolved to a colour int. The other two
        // are drawables applied as backgrounds.
        binding.approveStatus.setTextColor(ContextCompat.getColor(requireContext(), getStatusColor))
        binding.approveStatus.setBackgroundResource(getIconButtonColor)
        binding.tvReceiptStatus.setBackgroundResource(getStatusColorStrip)

        binding.toolbarbackPress.singleClickListener {
            // Navigates only while this fragment is still the current destination, so a tap that
            // arrives after navigation has already moved on does nothing.
            if (findNavController().currentDestination?.id == R.id.PaymentReceiptFragment) {
                navigateToPreviousScreen()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed; it
        // is registered in the disabled state.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if (findNavController().currentDestination?.id == R.id.PaymentReceiptFragment) {
                navigateToPreviousScreen()
            }
        }
    }

    private fun navigateToPreviousScreen() {
        // popUpTo with inclusive removes this receipt from the back stack, so returning from the
        // next screen does not land here again.
        val navOptions =
            NavOptions.Builder()
                .setPopUpTo(R.id.PaymentReceiptFragment, inclusive = true)
                .setEnterAnim(R.anim.slide_in_left)
                .setExitAnim(R.anim.slide_out_right)
                .build()
        // The success-page flag is checked first. Every other case, with or without
        // isManagePayment, goes to the payment history destination.
        if (isFromSuccessPage) {
            findNavController().navigate(R.id.CartDonationFragment, null, navOptions)
        } else if (isManagePayment == true) {
            findNavController().navigate(R.id.llPaymentHistoryFragment, null, navOptions)
        } else {
            findNavController().navigate(R.id.llPaymentHistoryFragment, null, navOptions)
        }
    }

    internal fun loadImage(
        imageView: ImageView,
        url: String?,
    ) {
        // A null URL skips the load and leaves the ImageView as it is. A failed load shows
        // app_logo.
        if (url != null) {
            Log.e("imageUrl", url)
            Glide
                .with(imageView.context)
                .load(url)
                .apply(RequestOptions().fitCenter())
                .error(R.drawable.app_logo)
                .into(imageView)
        }
    }

    private fun captureScreenshot(
        view: View,
        window: Window,
        callback: (Bitmap?) -> Unit,
    ) {
        // The bitmap matches the view's current laid-out size in pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        // PixelCopy takes a rectangle in window coordinates. For example, a 1080×1500 view at
        // window position (0, 120) gives the rect (0, 120, 1080, 1620).
        view.getLocationInWindow(location)
        val rect =
            Rect(
                location[0],
                location[1],
                location[0] + view.width,
                location[1] + view.height,
            )
        try {
            // The copy is asynchronous. Its result arrives on the view's handler, and the callback
            // gets the bitmap only on SUCCESS and null for any other result code.
            PixelCopy.request(window, rect, bitmap, { result ->
                if (result == PixelCopy.SUCCESS) {
                    callback(bitmap)
                } else {
                    callback(null)
                }
            }, view.handler)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            callback(null)
        }
    }

    private fun shareScreenshot(
        context: Context,
        bitmap: Bitmap,
    ) {
        // Save the bitmap to a file
        val cachePath = File(context.externalCacheDir, "my_images")
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }
        // The file name is fixed, so each share overwrites the previous screenshot.
        val file = File(cachePath, "screenshot.png")
        try {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Get the file URI using FileProvider
        val uri: Uri = FileProvider.getUriForFile(context, "com.ixvelia.mymasjid.fileprovider", file)
        // The authority string must match the app's declared FileProvider. Passing the same intent
        // to the chooser with FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
        // content URI without file access of its own.
        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/png"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    fun observePaymentDetails() {
        // repeatOnLifecycle collects only while the view is at least STARTED. It cancels the
        // collector on stop, restarts it on each return to STARTED, and ends it when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentDetailsResponse.onEach { response ->
                    Log.d("PaymentReceiptFragment_____", "observePaymentsDetails: $response")
                    when (response) {
                        is UiState.Loading -> {
                            // While loading, the receipt card is hidden behind the progress
                            // indicator so partly filled fields are never shown.
                            binding.receiptCard.gone()
                            binding.progressBar.progressBar.visible()
                        }

                        is UiState.Success -> {
                            binding.receiptCard.visible()
                            binding.progressBar.progressBar.gone()
                            Log.d("PaymentReceiptFragment.....", "observePaymentsDetails: $response")
                            val data = response.data
                            Log.d("PaymentReceiptFragment", "observePaymentsDetails: $data")
                            loadImage(
                                binding.masjidLogoIv,
                                data.masjidLogo?.addBaseUrl("https://images.example/"),
                            )
                            binding.packageName.text = data.productName
                            binding.paymentMethod.text = payments?.paymentMethodName
                            binding.masjidName.text = data.masjidName
                            binding.approveStatus.text = payments?.paymentStatusName
                            binding.packageName.text = data.productName
                            // A null or blank createdAt leaves the date view with its previous
                            // text instead of formatting an empty value.
                            if (!data.createdAt.isNullOrBlank()) {
                                binding.dateValue.text =
                                    DateTimeUtils.getPaymentDateFormat(data.createdAt)
                            }
                            // %d with the default locale writes the id's digits in the device
                            // locale's numbering.
                            binding.packageIdValue.text =
                                String.format(Locale.getDefault(), "%d", data.productId)
                            binding.userEmail.text = data.userEmail
                            // toLong drops any fractional part before currency formatting, so
                            // 149.99 would be shown as 149.
                            binding.amountTv.text = (getString(R.string.amount_text, data.totalAmount.toLong().toDkCurrency()))
                            binding.phoneNumberTv.text = data.userPhoneNumber
                            // Only hides the view. Nothing here makes it visible again within the
                            // same view.
                            if (data.userPhoneNumber.isNullOrEmpty()) {
                                binding.phoneNumberTv.gone()
                            }
                            binding.buyerNameTv.text =
                                getString(
                                    R.string.buyer_name_text,
                                    data.userFirstName,
                                    data.userLastName,
                                )

                            // toString on a nullable value renders null as the literal text
                            // "null".
                            binding.transactionId.text = data.code.toString()
                            binding.userIdValue.text = data.userId.toString()
                        }

                        is UiState.Error -> {
                            // On error, both the card and the progress indicator are hidden. The
                            // message goes through toString, so a null message appears as "null"
                            // in the dialog.
                            binding.receiptCard.gone()
                            binding.progressBar.progressBar.gone()
                            showInfoDialog("Something went wrong", response.message.toString())
                        }
                    }
                }.launchIn(this)
            }
        }
    }
}
