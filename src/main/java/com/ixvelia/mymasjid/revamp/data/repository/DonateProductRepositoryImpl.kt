/*
 * Turns each PaymentsApiService call, which yields a Flow of Resource, into a Flow of UiState for
 * callers of DonateProductRepository. Every method follows the same pattern: it builds a
 * channelFlow, sends one UiState.Loading, then collects the service flow with collectLatest. Each
 * Resource.Success becomes UiState.Success, or a generic error if its data is null, and each
 * Resource.Error becomes UiState.Error with a message. Resource.Loading items from the service are
 * dropped, so the Loading sent up front is the only one downstream sees. The class holds no state
 * besides the injected service, so calls can be made in any order.
 */
package com.ixvelia.mymasjid.revamp.data.repository

import android.util.Log
import com.ixvelia.mymasjid.revamp.core.extensions.safeUnwrap
import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.state.isSuccess
import com.ixvelia.mymasjid.revamp.data.network.dto.errormodels.ErrorResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.CountryCodeSearchResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentDetailsResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentHistoryResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductDetailResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.StripePaymentResponse
import com.ixvelia.mymasjid.revamp.data.network.services.PaymentsApiService
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

/** Data-layer implementation of [DonateProductRepository]. */
class DonateProductRepositoryImpl(
    private val apiService: PaymentsApiService
) : DonateProductRepository {

    /**
     * Success with non-null data gives UiState.Success. Success with null data gives
     * UiState.Error(GENERIC_ERROR_MESSAGE), not an empty success, so collectors never receive a
     * null payload.
     */
    override fun masjidProductList(masjidId: Int): Flow<UiState<ProductResponse>> = channelFlow {
        // Sent before the service flow is collected, so the UI can show progress at once, even if
        // the service never emits.
        send(UiState.Loading())
        // With collectLatest, a new emission from the service cancels the block for the previous
        // one if that block is still suspended in send. Only the newest resource is sure to be
        // mapped and sent.
        apiService.masjidProductList(masjidId).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The three debug lines below log the message, the payload and the isSuccess
                    // result, and only on the success path.
                    Log.d(TAG, "masjidProductList: ${resource.message}")
                    Log.d(TAG, "masjidProductList...: ${resource.data}")
                    Log.d(TAG, "masjidProductList: ${resource.isSuccess { }}")
                    resource.data?.let { send(UiState.Success(it)) }
                        ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))
                }

                is Resource.Error -> {
                    // Prefers the server's own text when resource.data is an ErrorResponse with a
                    // non-null message. For example, data = ErrorResponse(message = "Invalid
                    // masjid") yields that string. If data is null, is another type or has a null
                    // message, it falls back to resource.message run through safeUnwrap.
                    val message = (resource.data as? ErrorResponse)?.message ?: resource.message.safeUnwrap()
                    send(UiState.Error(message))
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Maps masjidProductDetail results for one product id in the same way as masjidProductList,
     * including the null-data fallback and the ErrorResponse message preference.
     */
    override fun productDetail(productId: Int): Flow<UiState<ProductDetailResponse>> = channelFlow {
        send(UiState.Loading())
        apiService.masjidProductDetail(productId).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> {
                    Log.d(TAG, "productDetail: ${resource.message}")
                    Log.d(TAG, "productDetail...: ${resource.data}")
                    Log.d(TAG, "productDetail: ${resource.isSuccess { }}")
                    resource.data?.let { send(UiState.Success(it)) }
                        ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))
                }

                is Resource.Error -> {
                    val message = (resource.data as? ErrorResponse)?.message ?: resource.message.safeUnwrap()
                    send(UiState.Error(message))
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Passes the request object to the service unchanged. The outcome is mapped as in the product
     * methods, so a payment failure with an ErrorResponse body shows the server's message.
     */
    override fun productUsingStripePayment(stripePaymentRequest: StripePaymentRequest): Flow<UiState<StripePaymentResponse>> = channelFlow {
        send(UiState.Loading())
        apiService.productUsingStripePayment(stripePaymentRequest).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> {
                    Log.d(TAG, "productUsingStripePayment: ${resource.message}")
                    Log.d(TAG, "productUsingStripePayment...: ${resource.data}")
                    Log.d(TAG, "productUsingStripePayment: ${resource.isSuccess { }}")
                    resource.data?.let { send(UiState.Success(it)) }
                        ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))
                }

                is Resource.Error -> {
                    val message = (resource.data as? ErrorResponse)?.message ?: resource.message.safeUnwrap()
                    send(UiState.Error(message))
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Same mapping as the product methods, but it does not log on success. It takes no arguments,
     * so which records are returned depends only on the service call.
     */
    override fun productUsingMyPayment(): Flow<UiState<PaymentHistoryResponse>> = channelFlow {
        send(UiState.Loading())
        apiService.productUsingMyPayments().collectLatest { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let { send(UiState.Success(it)) }
                    ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))

                is Resource.Error -> {
                    val message = (resource.data as? ErrorResponse)?.message ?: resource.message.safeUnwrap()
                    send(UiState.Error(message))
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Differs from productUsingMyPayment only in the service endpoint it collects. Both return
     * PaymentHistoryResponse, so collectors can handle the two lists the same way.
     */
    override fun productUsingManagePayment(): Flow<UiState<PaymentHistoryResponse>> = channelFlow {
        send(UiState.Loading())
        apiService.productUsingManagePayments().collectLatest { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let { send(UiState.Success(it)) }
                    ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))

                is Resource.Error -> {
                    val message = (resource.data as? ErrorResponse)?.message ?: resource.message.safeUnwrap()
                    send(UiState.Error(message))
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Unlike the payment and product methods, the Error branch here never reads resource.data. Any
     * ErrorResponse body message is skipped, and only resource.message through safeUnwrap is
     * shown.
     */
    override fun userSearchCountryCode(countryData: String): Flow<UiState<List<CountryCodeSearchResponse>>> = channelFlow {
        send(UiState.Loading())
        apiService.userGetCountryCodeBySearch(countryData).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let { send(UiState.Success(it)) }
                    ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))

                is Resource.Error -> send(UiState.Error(resource.message.safeUnwrap()))

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Error handling matches userSearchCountryCode: only resource.message is used, and null
     * success data still maps to GENERIC_ERROR_MESSAGE.
     */
    override fun getPaymentDetails(paymentId: String): Flow<UiState<PaymentDetailsResponse>> = channelFlow {
        send(UiState.Loading())
        apiService.userGetPaymentDetail(paymentId).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let { send(UiState.Success(it)) }
                    ?: send(UiState.Error(GENERIC_ERROR_MESSAGE))

                is Resource.Error -> send(UiState.Error(resource.message.safeUnwrap()))

                is Resource.Loading -> {}
            }
        }
    }

    companion object {
        private const val TAG = "DonateProductRepositoryImpl"
        /**
         * Only sent when a Resource.Success has null data. Error resources always carry their own
         * message instead.
         */
        private const val GENERIC_ERROR_MESSAGE = "Something went wrong."
    }
}
