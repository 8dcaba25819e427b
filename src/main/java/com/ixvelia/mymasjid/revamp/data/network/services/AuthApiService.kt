/*
 * Declares the Retrofit endpoints for registration, email verification, OTP resend, login,
 * password reset, token refresh and logout. Each is a POST. Every call but logout sends its
 * request object as the body; logout sends only an Authorization header. Most methods return a
 * Flow of Resource, so the Retrofit instance must have a call adapter that builds those. Token
 * refresh instead returns a plain Call that the caller runs itself.
 */
package com.ixvelia.mymasjid.revamp.data.network.services

import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RefreshTokenRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.SetPasswordRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.UserForgotPasswordByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ForgotResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ResendOtpByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.VerifySignUpEmailOtp

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path; the
     * slash-prefixed paths below resolve from the host root instead.
     */
    @POST("api/Auth/Register")
    fun userRegisterWithEmail(
        @Body userRegisterRequest: RegisterUserRequest
    ): Flow<Resource<Any>>

    /**
     * The email and code are posted together, so both must match what the server issued at
     * registration.
     */
    @POST("/api/Auth/VerifyEmail")
    fun verifyOtpWithEmail(
        @Body verifySignUpEmailOtp: VerifySignUpEmailOtp
    ): Flow<Resource<Any>>

    @POST("/api/Auth/ResendOtp")
    fun resendOtpWithEmail(
        @Body resendOtpByEmail: ResendOtpByEmail
    ): Flow<Resource<Any>>

    /**
     * Login and forgot-password are the only calls here with a typed success payload; the rest use
     * Any.
     */
    @POST("/api/Account/Login")
    fun userLoginWithEmail(
        @Body userLoginRequest: LoginWithEmailRequest
    ): Flow<Resource<LoginResponseWithEmail>>

    @POST("api/Auth/ForgotPassword")
    fun userForgotPassword(
        @Body userForgotPasswordByEmail: UserForgotPasswordByEmail
    ): Flow<Resource<ForgotResponse>>

    @POST("api/Auth/SetPassword")
    fun userForgotSetPassword(
        @Body setForgotPasswordRequest: SetPasswordRequest
    ): Flow<Resource<Any>>

    //Refresh Token
    @POST("api/Account/Refresh")
    fun refreshToken(
        @Body refreshTokenBody: RefreshTokenRequest
    ): Call<RefreshTokenRequest>

    //Logout User
    @POST("api/Account/Logout")
    fun userLogout(
        @Header("Authorization") token: String
    ): Flow<Resource<Any>>
}
