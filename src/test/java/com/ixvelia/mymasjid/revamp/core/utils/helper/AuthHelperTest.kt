package com.ixvelia.mymasjid.revamp.core.utils.helper

import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's network module on a server whose access tokens expire after half a second. */
@RunWith(RobolectricTestRunner::class)
class AuthHelperTest {
    @get:Rule
    val server = StandInServer("--token-ttl", "0.5")
    private val app = RuntimeEnvironment.getApplication()
    private val user by lazy { get<UserPrefHelper>(UserPrefHelper::class.java) }

    @Before
    fun start() {
        SharedPrefRepository(app).setString("apiServerURL", server.url)
        val login = runBlocking {
            get<LoginRepository>(LoginRepository::class.java)
                .userLoginWithEmail(LoginWithEmailRequest("admin@ccm.example", "Salam#2024")).last()
        }
        val model = (login as UiState.Success<LoginResponseWithEmail>).data.model!!
        // Kept as the login screen keeps them.
        user.saveAccessToken(model.accessToken)
        user.saveRefreshToken(model.refreshToken)
        AuthHelper.accessToken = model.accessToken
        AuthHelper.refreshToken = model.refreshToken
        Thread.sleep(600)
    }

    @After
    fun stop() {
        AuthHelper.accessToken = ""
        AuthHelper.refreshToken = ""
        stopKoin()
    }

    private fun myPayments() = runBlocking { get<DonateProductRepository>(DonateProductRepository::class.java).productUsingMyPayment().last() }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        val expired = AuthHelper.accessToken
        val payments = myPayments()

        assertTrue(payments.toString(), payments is UiState.Success)
        assertNotEquals(expired, AuthHelper.accessToken)
        assertEquals(AuthHelper.accessToken, user.getAccessToken())
    }

    @Test
    fun aRefusedRefreshLeavesTheUnauthorizedAnswerAndNoTokens() {
        user.saveRefreshToken("not-the-refresh-token")
        AuthHelper.refreshToken = "not-the-refresh-token"

        assertEquals(UiState.Error("Unauthorized."), myPayments())
        assertEquals("" to "", AuthHelper.accessToken to AuthHelper.refreshToken)
    }
}
