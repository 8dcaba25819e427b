/*
 * Keeps the access and refresh tokens in companion fields shared by every AuthHelper, and writes
 * each change to UserPrefHelper as well. It also builds an OkHttp interceptor that adds the access
 * token to outgoing requests. The fields are loaded from preferences when an instance is built, so
 * tokens saved in an earlier run are picked up. On a 401 the interceptor refreshes both tokens
 * through AuthApiService under a lock and resends the request once. On a 403 it wipes the tokens
 * and preferences and opens SingleActivityBasedFragments as a fresh task.
 */
package com.ixvelia.mymasjid.revamp.core.utils.helper

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RefreshTokenRequest
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import java.io.IOException

class AuthHelper(private val userPrefHelper: UserPrefHelper, internal val mContext: Context) {

    companion object {
        private const val TAG = "RetrofitWrapper"
        /**
         * These are static, so every AuthHelper and every interceptor it builds reads and writes
         * the same two strings, and an empty string means no token.
         */
        var accessToken: String = ""
        var refreshToken: String = ""
    }
    private var clientID: String = ""
    private var clientSecret: String = ""

    init {
        getEndpointInstanceFromPreferencesClientIdAndSecret()
    }

    // ------------------ Access Token ------------------
    fun getAccessToken(): String = accessToken

    /**
     * Memory and preferences are written together, so the reload in init sees the same token after
     * a restart.
     */
    private fun updateAccessToken(token: String) {
        accessToken = token
        userPrefHelper.saveAccessToken(token)
    }

    private fun clearAccessToken() {
        accessToken = ""
        userPrefHelper.clearAccessToken()
    }

    // ------------------ Refresh Token ------------------
    fun getRefreshToken(): String = refreshToken

    fun updateRefreshToken(token: String) {
        refreshToken = token
        userPrefHelper.saveRefreshToken(token)
    }

    fun clearRefreshToken() {
        refreshToken = ""
        userPrefHelper.clearRefreshToken()
    }

     // ------------------ Clear All ------------------
     internal fun clearTokens() {
        clearAccessToken()
        clearRefreshToken()
    }

    /**
     * Private and called only from moveToLogin, after the tokens themselves are cleared.
     */
    private fun clearAll() {
        userPrefHelper.clearAll()
    }

    // Loads the stored tokens from preferences
    private fun getEndpointInstanceFromPreferencesClientIdAndSecret() {
        accessToken = userPrefHelper.getAccessToken() ?: ""
        refreshToken = userPrefHelper.getRefreshToken() ?: ""
    }

     // ------------------ Refresh API call ------------------


    internal fun Context.getAuthApiService(): AuthApiService {
        // The service comes from Koin's global container, not from the Context receiver.
        return KoinJavaComponent.get(AuthApiService::class.java)
    }

    /**
     * Each call returns a new interceptor, but all of them share the companion tokens and the lock
     * on Companion.
     */
    fun authInterceptor(): Interceptor {
        return synchronized(this) {
            Interceptor { chain ->
                lateinit var initialResponse: Response
                lateinit var initialRequest: Request
                // Set just before the resend, so the catch below can tell a failed refresh from a
                // failed retry.
                var retrying = false
                initialRequest = chain.request()

                // Proceed with initial request
                if (accessToken.isEmpty()) {
                    initialResponse = chain.proceed(initialRequest)
                    Log.e(TAG, "Auth Response Code Empty")
                } else {
                    // The stored token is sent as the whole header value, so it must already carry
                    // any scheme prefix.
                    initialRequest = initialRequest.newBuilder()
                        .addHeader("Authorization", accessToken)
                        .build()
                    initialResponse = chain.proceed(initialRequest)
                }


                try {
                    when (initialResponse.code) {
                        // After the login screen is scheduled, the 403 response itself is still
                        // returned at the end.
                        403 -> {
                            Log.e(TAG, "403 Forbidden - redirecting to MainActivity")
                            moveToLogin()
                        }

                        401 -> {
                            // Only one refresh runs at a time. A request sent with an older token
                            // than the current one just retries with the current one.
                            synchronized(Companion) {
                                // Example: two requests sent with "Bearer X" both get 401; the
                                // first to take the lock refreshes to "Bearer Y", and the second
                                // then sees "Bearer Y" differ from its own header, so it skips the
                                // refresh.
                                if (accessToken.isEmpty() || accessToken == initialRequest.header("Authorization")) {
                                    val refreshResponse = runBlocking {
                                        with(mContext) {
                                            val refreshApi = getAuthApiService()
                                            // The server receives the access token's second
                                            // space-separated part, for example "abc" from "Bearer
                                            // abc".
                                            val requestBody = RefreshTokenRequest(
                                                accessToken = accessToken.split(" ")[1],
                                                refreshToken = refreshToken
                                            )

                                            // The request body has already captured both tokens at this
                                            // point. If the server refuses the refresh, no tokens remain and
                                            // the original 401 is returned. If no answer comes, the tokens
                                            // are put back for the next call.
                                            val storedTokens = accessToken to refreshToken
                                            this@AuthHelper.clearTokens()

                                            try {
                                                refreshApi.refreshToken(requestBody).execute()
                                            } catch (e: IOException) {
                                                updateAccessToken(storedTokens.first)
                                                updateRefreshToken(storedTokens.second)
                                                throw e
                                            }.body() ?: throw Exception("Null refresh response")
                                        }
                                    }

                                    // The new values are stored as received, with no prefix added;
                                    // they become the next Authorization header and the next
                                    // refresh input.
                                    updateAccessToken(refreshResponse.accessToken)
                                    updateRefreshToken(refreshResponse.refreshToken)
                                }
                            }

                            // header() replaces the old Authorization value instead of adding a
                            // second one.
                            val newRequest = initialRequest.newBuilder()
                                .header("Authorization", accessToken)
                                .build()

                            // OkHttp sends no new request while the 401 is still open.
                            retrying = true
                            initialResponse.close()
                            return@Interceptor chain.proceed(newRequest)
                        }
                    }
                } catch (e: Exception) {
                    // Once the 401 is closed, a failed retry is passed on to the caller.
                    if (retrying) throw if (e is IOException) e else IOException(e)
                    Log.e(TAG, "Token refresh failed", e)
                    // Fall back to the original response if the refresh fails
                }
                // Reached for codes other than 401, for a 403 after the logout, and when the
                // refresh fails before the retry.
                return@Interceptor initialResponse
            }
        }
    }

    /**
     * Clears state at once but posts the activity launch to the main looper, so it runs on the
     * main thread even when called from the interceptor's network thread.
     */
    fun moveToLogin() {
        clearTokens()
        clearAll()
        val intent = Intent(mContext, SingleActivityBasedFragments::class.java).apply {
            putExtra(mContext.getString(R.string.iscontrolpanel_key), true)
            // NEW_TASK is needed to start an activity from a non-Activity context, and CLEAR_TASK
            // drops the previous back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        Handler(Looper.getMainLooper()).post {
            mContext.startActivity(intent)
        }
    }
}
