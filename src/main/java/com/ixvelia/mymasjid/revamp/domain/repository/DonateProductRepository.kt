/*
 * Declares the data operations behind donation products, country-code search and payment records.
 * Each one returns a Flow of UiState wrapping a network response DTO, so callers get the result by
 * collecting the flow.
 */
package com.ixvelia.mymasjid.revamp.domain.repository

import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.CountryCodeSearchResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentDetailsResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentHistoryResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductDetailResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.StripePaymentResponse

import kotlinx.coroutines.flow.Flow

interface DonateProductRepository {

    /**
     * Takes free text and yields a list of matching country-code entries rather than a single
     * response object.
     */
    fun userSearchCountryCode(countryData: String):Flow<UiState<List<CountryCodeSearchResponse>>>
    fun masjidProductList(masjidId:Int): Flow<UiState<ProductResponse>>
    fun getPaymentDetails(paymentId:String): Flow<UiState<PaymentDetailsResponse>>
    /**
     * This is the only operation that takes a request body. The two payment-history queries below
     * take no arguments at all.
     */
    fun productUsingStripePayment(stripePaymentRequest:StripePaymentRequest): Flow<UiState<StripePaymentResponse>>
    fun productUsingMyPayment():Flow<UiState<PaymentHistoryResponse>>
    fun productUsingManagePayment():Flow<UiState<PaymentHistoryResponse>>
    fun productDetail(productId:Int):Flow<UiState<ProductDetailResponse>>

}
