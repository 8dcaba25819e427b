package com.ixvelia.mymasjid.revamp.core.utils.helper

import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import com.ixvelia.mymasjid.revamp.ui.ScreenTest
import java.net.ServerSocket
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The application's network module on a server whose access tokens expire after half a second. */
@RunWith(RobolectricTestRunner::class)
class AuthHelperTest : ScreenTest("--token-ttl", "0.5") {
    @Before
    fun start() {
        // last() keeps only the final state of the login flow.
        val login = runBlocking {
            get<LoginRepository>(LoginRepository::class.java)
                .userLoginWithEmail(LoginWithEmailRequest("admin@ccm.example", "Salam#2024")).last()
        }
        // The cast throws when the login did not succeed, which fails the test before any token is
        // used.
        val model = (login as UiState.Success<LoginResponseWithEmail>).data.model!!
        // Kept as the login screen keeps them.
        user.saveAccessToken(model.accessToken)
        user.saveRefreshToken(model.refreshToken)
        AuthHelper.accessToken = model.accessToken
        AuthHelper.refreshToken = model.refreshToken
        // 600 ms is past the 0.5 s lifetime, so every test starts with an expired access token.
        Thread.sleep(600)
    }

    /**
     * An authenticated call through the app's DonateProductRepository, returning the final state
     * of its flow.
     */
    private fun myPayments() = runBlocking { get<DonateProductRepository>(DonateProductRepository::class.java).productUsingMyPayment().last() }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        // Kept so the next lines can show that the token changed.
        val expired = AuthHelper.accessToken
        val payments = myPayments()

        assertTrue(payments.toString(), payments is UiState.Success)
        assertNotEquals(expired, AuthHelper.accessToken)
        // The refreshed token is written back to the stored preferences as well as to AuthHelper.
        assertEquals(AuthHelper.accessToken, user.getAccessToken())
    }

    @Test
    fun aRefusedRefreshLeavesTheUnauthorizedAnswerAndNoTokens() {
        // Both copies get a refresh token that the server will not accept.
        user.saveRefreshToken("not-the-refresh-token")
        AuthHelper.refreshToken = "not-the-refresh-token"

        assertEquals(UiState.Error("Unauthorized."), myPayments())
        // After the refused refresh, the caller gets the original "Unauthorized." answer and
        // AuthHelper's two tokens are emptied.
        assertEquals("" to "", AuthHelper.accessToken to AuthHelper.refreshToken)
    }

    @Test
    fun aRefreshThatGetsNoAnswerKeepsTheTokensForTheNextCall() {
        val tokens = AuthHelper.accessToken to AuthHelper.refreshToken
        // ServerSocket(0) takes a free port, and use closes it again, so connections to this
        // address are refused.
        val unreachable = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        // Replaces only the AuthApiService binding, so the payments call still reaches the server
        // while the refresh request gets no answer.
        loadKoinModules(module(override = true) {
            single { Retrofit.Builder().baseUrl(unreachable).addConverterFactory(GsonConverterFactory.create()).build().create(AuthApiService::class.java) }
        })

        // With no refresh answer, the 401 from the payments call is passed through as is.
        assertEquals(UiState.Error("Unauthorized."), myPayments())
        // The tokens are kept both in AuthHelper and in the preferences, so a later call can still
        // try them.
        assertEquals(tokens, AuthHelper.accessToken to AuthHelper.refreshToken)
        assertEquals(tokens, user.getAccessToken() to user.getRefreshToken())
    }
}
