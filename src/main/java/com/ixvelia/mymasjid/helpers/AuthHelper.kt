/*
 * Adds a Bearer token to outgoing OkHttp requests, but only when Const holds a non-empty token and
 * Const.isRefreshTokenApiProcessed is true. Otherwise the request is sent unchanged.
 */
package com.ixvelia.mymasjid.helpers

import com.ixvelia.mymasjid.helpers.preferences.AuthPrefHelper

import okhttp3.Interceptor
import okhttp3.Request

class AuthHelper(private val authPrefHelper: AuthPrefHelper) {

    private var clientID: String = ""
    private var clientSecret: String = ""

    companion object {
        private const val TAG = "RetrofitWrapper"
    }

    fun authInterceptor(): Interceptor {
        return Interceptor { chain ->
            val requestBuilder: Request.Builder
            val originalRequest = chain.request()
            val request: Request
            // Both flags are read on every request, so a token set later applies to later calls.
            // For example, a stored token with the refresh step still pending sends no
            // Authorization header.
            request = if (Const.token.isNotEmpty() && Const.isRefreshTokenApiProcessed) {
                //set a Bearer token
                requestBuilder = originalRequest.newBuilder()
                requestBuilder.addHeader("Authorization", "Bearer ${Const.token}")
                requestBuilder.build()
            } else {
                originalRequest.newBuilder().build()
            }

            chain.proceed(request)
        }
    }
}
