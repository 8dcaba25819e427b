/*
 * Holds the state for the donation cart screens. Each public request method starts a job with
 * ioJob, collects the matching repository flow in that job's scope, and passes every UiState it
 * yields, in order, to one shared flow per kind of request. Screens read only the read-only views
 * of these flows. Most of the flows have no replay, so a state sent while nothing collects is
 * lost; the two payment history flows keep their last state. The two next-page loaders share one
 * pair of page counters.
 */
package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.util.Log
import com.google.gson.Gson
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.base.BaseViewModel
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.CountryCodeSearchResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentDetailsResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentHistoryResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductDetailResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.StripePaymentResponse
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartDonationViewModel(
    private val repository: DonateProductRepository

) : BaseViewModel(), KoinComponent {

    /**
     * Both are resolved from Koin lazily through inject(), on first read rather than when the view
     * model is built.
     */
    private val userPrefHelper : UserPrefHelper by inject()
    private val gson : Gson by inject()
    /**
     * Paging position shared by loadNextPage and loadNextPageForManagePayment. Both counters start
     * at 1, so the first call to either loader always gets past its guard.
     */
    private var currentPageIndex = 1
    private var totalPageCount = 1

    /**
     * With no replay or buffer, emit drops the value when there is no subscriber. With subscribers
     * it suspends until each one has taken the value, which holds back collection of the
     * repository flow.
     */
    private val _productDonationResponse = MutableSharedFlow<UiState<ProductResponse>>()
    val productDonationResponse = _productDonationResponse.asSharedFlow()

    private val _productDetailResponse = MutableSharedFlow<UiState<ProductDetailResponse>>()
    val productDetailResponse = _productDetailResponse.asSharedFlow()

    private val _productStripePaymentResponse = MutableSharedFlow<UiState<StripePaymentResponse>>()
    val productStripePaymentResponse = _productStripePaymentResponse.asSharedFlow()

    // The payment history and its masjid payments tab start their collectors after they ask for the
    // list, so the last state is kept for them: a reply that comes first is not lost.
    private val _myPaymentResponse = MutableSharedFlow<UiState<PaymentHistoryResponse>>(replay = 1)
    val myPaymentResponse = _myPaymentResponse.asSharedFlow()

    private val _managePaymentResponse = MutableSharedFlow<UiState<PaymentHistoryResponse>>(replay = 1)
    val managePaymentResponse = _managePaymentResponse.asSharedFlow()

    private val _countryCodeResponse = MutableSharedFlow<UiState<List<CountryCodeSearchResponse>>>()
    val countryCodeResponse = _countryCodeResponse.asSharedFlow()

    private val _paymentDetailsResponse = MutableSharedFlow<UiState<PaymentDetailsResponse>>()
    val paymentDetailsResponse = _paymentDetailsResponse.asSharedFlow()

    /**
     * This flow is public and mutable, so any holder of the view model can both send screen names
     * and collect them. A name sent while nothing collects is lost.
     */
    val onScreenChange = MutableSharedFlow<String>()



    fun donateProduct(masjidId:String) {
        ioJob {
            // masjidId must parse as a decimal Int, since toInt throws NumberFormatException
            // before the repository is called.
            repository.masjidProductList(masjidId.toInt())
                .onEach { state ->
                    Log.d("CartDonationViewModel", "donateProduct: $state")
                    if (state is UiState.Success) {
                        // masjid is nullable here, so the log uses a safe call and may print null.
                        val data = state.data.masjid
                        Log.d("CartDonationViewModel", "Success data: ${data?.guidId}")
                    }
                    // Every state is passed on, not only Success, so the screen sees loading and
                    // error states in the order the repository emits them.
                    _productDonationResponse.emit(state)
                }.launchIn(this)
        }
    }

    fun productDetails(productId: String) {
        ioJob {
            // productId must parse as a decimal Int, or toInt throws before any request is made.
            repository.productDetail(productId.toInt())
                .onEach { state ->
                    Log.d("ProductDetailResponse", "productDetails: $state")
                    if (state is UiState.Success) {
                        val data = state.data
                        Log.d("ProductDetailResponse", "Success data: ${data.product.name}")
                    }
                    _productDetailResponse.emit(state)
                }.launchIn(this)
        }
    }

    fun productPayment(stripePaymentRequest: StripePaymentRequest) {
        ioJob {
            repository.productUsingStripePayment(stripePaymentRequest)
                .onEach { state ->
                    Log.d("ProductDetailResponse", "productPayment: $state")
                    if (state is UiState.Success) {
                        val data = state.data
                        Log.d("ProductDetailResponse", "Success data: ${data}")
                    }
                    _productStripePaymentResponse.emit(state)
                }.launchIn(this)
        }
    }

    /**
     * The parameters shadow the paging field of the same name and are not passed on. The
     * repository call takes no arguments, and the shared page counters stay unchanged.
     */
    fun productUsingMyPayment(currentPageIndex: Int, pageSize: Int){
        ioJob {
            repository.productUsingMyPayment()
                .onEach { state ->
                      Log.d("ProductDetailResponse", "productUsingMyPayment: $state")
                    if (state is UiState.Success) {
                        val data = state.data
                        Log.d("ProductDetailResponse", "Success data: ${data}")
                    }
                    _myPaymentResponse.emit(state)
                }.launchIn(this)
        }
    }


    fun loadNextPage(pageSize: Int ) {
        Log.d("CartDonationViewModel accesstoken", "loadNextPage")
        // Stops once the index has passed the last known page. For example, with both counters at
        // 1, a success reporting pageCount 3 sets the total to 3 and the index to 2. Two more
        // successes take the index to 4, and the next call returns here without a request.
        if (currentPageIndex > totalPageCount) return
        ioJob {
                repository.productUsingMyPayment()
                .onEach { state ->
                    if (state is UiState.Success) {
                        // Only a Success moves the counters. A loading or error state leaves them
                        // as they are, so the next call asks from the same position.
                        totalPageCount = state.data.pager.pageCount
                        currentPageIndex++
                    }
                    _myPaymentResponse.emit(state)
                }.launchIn(this)
        }
    }


    /**
     * Uses the same counters as loadNextPage, so once the history list reaches its last page this
     * loader is blocked too, and the reverse also holds.
     */
    fun loadNextPageForManagePayment(pageSize: Int ) {
        Log.d("CartDonationViewModel accesstoken", "loadNextPage")
        if (currentPageIndex > totalPageCount) return
        ioJob {
            repository.productUsingManagePayment()
                .onEach { state ->
                    if (state is UiState.Success) {
                        totalPageCount = state.data.pager.pageCount
                        currentPageIndex++
                    }
                    // Goes to the replaying flow, so a tab that starts collecting after this call
                    // still receives the latest state.
                    _managePaymentResponse.emit(state)
                }.launchIn(this)
        }
    }

    fun searchCountryCode(countryData: String){
        ioJob {
           // The query string goes to the repository as given, and each state is passed on without
           // a Success check.
           repository.userSearchCountryCode(countryData)
                .onEach { state ->
                    Log.d("CartDonationViewModel", "searchCountryCode: $state")
                    _countryCodeResponse.emit(state)
                }.launchIn(this)
        }
    }

    fun paymentDetails(paymentId: String){
        Log.d("CartDonationViewModel____", "calling $paymentId" )
        ioJob {
            // paymentId stays a String, unlike the product ids, so no parsing can fail here.
            repository.getPaymentDetails(paymentId)
                .onEach { state->
                    Log.d("CartDonationViewModel____", "paymentDetails: $state")
                    _paymentDetailsResponse.emit(state)
                }.launchIn(this)
        }
    }




}
