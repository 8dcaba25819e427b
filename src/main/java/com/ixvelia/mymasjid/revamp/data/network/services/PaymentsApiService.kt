/*
 * Declares the Retrofit endpoints for country search, payment details and history, masjid product
 * lists and details, and paying for a product by Stripe or in cash. GET calls take their input as
 * a path segment or query string, or take no input at all. The two POSTs send a request object as
 * the body. Every method returns a Flow of Resource wrapping its response type, so callers collect
 * the flow to get the result.
 */
package com.ixvelia.mymasjid.revamp.data.network.services

import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.data.network.dto.request.ProductRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.CountryCodeSearchResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentDetailsResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentHistoryResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProceedProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductDetailResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.StripePaymentResponse

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApiService {

    /**
     * The text becomes the search query parameter, so "pak" requests
     * /api/Country/Search?search=pak, and a list comes back.
     */
    @GET("/api/Country/Search")
    fun userGetCountryCodeBySearch(
        @Query("search") countryData: String
    ): Flow<Resource<List<CountryCodeSearchResponse>>>

    /**
     * Retrofit URL-encodes the id when filling {id}, so a slash inside it does not add a path
     * level.
     */
    @GET("/api/Public/Payment/{id}")
    fun userGetPaymentDetail(
        @Path("id") paymentId: String
    ): Flow<Resource<PaymentDetailsResponse>>

    /**
     * Shares PaymentHistoryResponse with the manage list below, so both can be parsed the same
     * way.
     */
    @GET("/api/Payment/List")
    fun productUsingMyPayments(): Flow<Resource<PaymentHistoryResponse>>

    @GET("/api/MasjidPayments/List")
    fun productUsingManagePayments(): Flow<Resource<PaymentHistoryResponse>>

    /**Masjid Product*/
    @GET("/api/Public/Products/{id}")
    fun masjidProductDetail(
        @Path("id") id: Int
    ): Flow<Resource<ProductDetailResponse>>

    /**
     * The Int masjid id is written into the path as decimal text.
     */
    @GET("/api/Public/Products/List/{masjidId}")
    fun masjidProductList(
        @Path("masjidId") masjidId: Int
    ): Flow<Resource<ProductResponse>>

    /**
     * Stripe and cash payments use separate endpoints with different request and response types.
     */
    @POST("/api/UserPayments/StripePayment")
    fun productUsingStripePayment(
        @Body stripePaymentRequest: StripePaymentRequest
    ): Flow<Resource<StripePaymentResponse>>

    @POST("/api/UserPayments/Cash")
    fun masjidProductProceed(
        @Body productRequest: ProductRequest
    ): Flow<Resource<ProceedProductResponse>>
}
