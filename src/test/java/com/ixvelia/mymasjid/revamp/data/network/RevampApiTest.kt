package com.ixvelia.mymasjid.revamp.data.network

import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.revamp.core.di.repositoryModule
import com.ixvelia.mymasjid.revamp.core.network.ApiCallAdapterFactory
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.ProductRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.SetPasswordRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.StripePaymentRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.UserForgotPasswordByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ResendOtpByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.VerifySignUpEmailOtp
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.data.network.services.PaymentsApiService
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import unnamed.LenientGsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class RevampApiTest {
    @get:Rule
    val server = StandInServer()
    private val login by lazy { get<LoginRepository>(LoginRepository::class.java) }
    private val products by lazy { get<DonateProductRepository>(DonateProductRepository::class.java) }

    @Before
    fun startKoin() {
        // networkModule's services, built as it builds them, on the stand-in server.
        val services = module {
            // The same parts networkModule uses: a plain OkHttpClient, the lenient Gson converter
            // and the adapter that turns calls into Flows of UiState.
            single {
                Retrofit.Builder().client(OkHttpClient()).baseUrl(server.url)
                    .addConverterFactory(LenientGsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCallAdapterFactory.create()).build()
            }
            // Both services come from the one Retrofit singleton.
            single { get<Retrofit>().create(AuthApiService::class.java) }
            single { get<Retrofit>().create(PaymentsApiService::class.java) }
        }
        // startKoin throws when Koin is already running, so the application's instance has to be
        // stopped first.
        stopKoin() // the application's own, started with all its modules
        startKoin { modules(services, repositoryModule) }
    }

    /**
     * Stops this test's Koin so the next test can start its own.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Collects the whole flow, checks that the first state is Loading and returns the last one.
     */
    private fun <T> Flow<UiState<T>>.result(): UiState<T> = runBlocking {
        val states = toList()
        assertTrue(states.first() is UiState.Loading)
        states.last()
    }

    /**
     * Throws ClassCastException on an Error state, which fails the test at that point.
     */
    private fun <T> UiState<T>.data(): T = (this as UiState.Success<T>).data

    private fun logIn(email: String, password: String) = login.userLoginWithEmail(LoginWithEmailRequest(email, password)).result()

    @Test
    fun logsInWithTheSeededUserAndNotWithAWrongPassword() {
        // Logs in with the user the server seeds.
        val user = logIn("admin@ccm.example", "Salam#2024").data().model!!
        assertTrue(user.accessToken.startsWith("Bearer "))
        assertEquals("Copenhagen Central Masjid", user.masjidName)

        // Only the case of one letter differs, and the login is refused.
        assertEquals(UiState.Error("Invalid email or password."), logIn("admin@ccm.example", "salam#2024"))
    }

    @Test
    fun resetsAForgottenPasswordWithTheEmailedCode() {
        // The server puts a six-digit code in its outbox, and emailedCode reads the latest one.
        assertTrue(login.userForgotPassword(UserForgotPasswordByEmail("admin@ccm.example")).result() is UiState.Success)
        val code = server.emailedCode()
        assertTrue(login.userSetPassword(SetPasswordRequest("admin@ccm.example", code, "New#2025", "New#2025")).result() is UiState.Success)

        // The old password is replaced by the new one.
        assertTrue(logIn("admin@ccm.example", "New#2025") is UiState.Success)
    }

    @Test
    fun signsUpAndVerifiesTheEmail() {
        val signUp = get<SignUpRepository>(SignUpRepository::class.java)
        val email = "sara@example.com"
        // The last argument is a phone number, given in international form.
        assertTrue(signUp.userSignUpWithEmail(RegisterUserRequest("Sara Ali", email, "Pw#12345", "Pw#12345", "+4599887766")).result() is UiState.Success)
        // Until the email is verified, a login is refused with this message.
        assertEquals("Email is not verified.", (logIn(email, "Pw#12345") as UiState.Error).message)
        // Resending puts a new code in the outbox. emailedCode takes the last one, which is this
        // one.
        assertTrue(signUp.userResendOtpByEmail(ResendOtpByEmail(email)).result() is UiState.Success)
        val code = server.emailedCode()
        assertTrue(signUp.userVerifySignUpEmailOtp(VerifySignUpEmailOtp(email, code)).result() is UiState.Success)

        assertTrue(logIn(email, "Pw#12345") is UiState.Success<LoginResponseWithEmail>)
    }

    @Test
    fun logsOutOnlyOnce() {
        // The access token from the login response is passed as is to the logout call.
        val token = logIn("admin@ccm.example", "Salam#2024").data().model!!.accessToken
        assertEquals(UiState.Success("success"), login.userLogout(token).result())

        // The same token is refused the second time, so logging out ends it.
        assertEquals(UiState.Error("Unauthorized."), login.userLogout(token).result())
    }

    @Test
    fun listsAMasjidsProductsAndPaysForOne() {
        // 101 is the masjid whose product list the server holds.
        val list = products.masjidProductList(101).result().data()
        assertEquals(listOf("Zakat", "Building fund"), list.list!!.map { it.name })
        assertTrue(list.publishbaleKey!!.isNotBlank())
        val detail = products.productDetail(list.list!![0].id).result().data()
        // The payment is made with the "Stripe Card" method's id.
        val card = detail.paymentMethods.first { it.paymentMethodName == "Stripe Card" }
        val payment = products.productUsingStripePayment(
            StripePaymentRequest(150, 101, detail.product.id, "Ali Khan", "", card.id, "", "ali@example.com")
        ).result().data()
        // The returned client secret begins with the payment intent's id.
        assertTrue(payment.clientSecret.startsWith(payment.paymentIntentId))

        // The receipt carries the product, email and amount (150) of the payment just made.
        val receipt = products.getPaymentDetails(payment.paymentId).result().data()
        assertEquals(listOf("Zakat", "ali@example.com", 150.0), listOf(receipt.productName, receipt.userEmail, receipt.totalAmount))
        assertEquals("Denmark", products.userSearchCountryCode("den").result().data().single().name)
        // Calls the payments service directly, without a repository, and takes the data of the
        // flow's last item.
        val cash = runBlocking {
            get<PaymentsApiService>(PaymentsApiService::class.java)
                .masjidProductProceed(ProductRequest(504, "Ali Khan", "", "ali@example.com", 20, "", "")).last().data
        }
        // The payment id returned appears in the server's stored payments.
        assertTrue(server.stored("payments").contains(cash!!.paymentId!!))
    }

    @Test
    fun aRejectedCallReachesTheErrorStateWithTheServersMessage() {
        // An unknown product id gives the server's message as the error.
        assertEquals(UiState.Error("Product not found."), products.productDetail(999).result())
        // Without a login, the my-payments call gets "Unauthorized.".
        assertEquals(UiState.Error("Unauthorized."), products.productUsingMyPayment().result())
    }
}
