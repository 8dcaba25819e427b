/*
 * Declares the email sign-up calls: registering, verifying the emailed code and resending it. Each
 * is reported as a Flow of UiState with an untyped payload.
 */
package com.ixvelia.mymasjid.revamp.domain.repository

import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ResendOtpByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.VerifySignUpEmailOtp

import kotlinx.coroutines.flow.Flow

interface SignUpRepository {

    fun userSignUpWithEmail(userRegisterUserRequest: RegisterUserRequest): Flow<UiState<Any>>
    fun userVerifySignUpEmailOtp(verifySignUpEmailOtp: VerifySignUpEmailOtp): Flow<UiState<Any>>
    fun userResendOtpByEmail(userResendOtpByEmail: ResendOtpByEmail): Flow<UiState<Any>>
}
