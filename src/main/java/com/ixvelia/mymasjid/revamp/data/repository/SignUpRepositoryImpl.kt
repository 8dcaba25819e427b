/*
 * Turns the auth service's Resource flows for email sign-up, OTP verification and OTP resend into
 * UiState flows for the UI. Each of the three methods takes the same path: it sends Loading first,
 * then collects the service flow, maps Success to a Success holding the fixed string "success" and
 * Error to an Error with the unwrapped message, and drops the service's own Loading values.
 */
package com.ixvelia.mymasjid.revamp.data.repository

import com.ixvelia.mymasjid.revamp.core.extensions.safeUnwrap
import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ResendOtpByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.VerifySignUpEmailOtp
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class SignUpRepositoryImpl(private val apiService: AuthApiService) : SignUpRepository {

    companion object {
        private const val GENERIC_ERROR_MESSAGE = "Something went wrong."
        private const val TAG = "SignUpRepositoryImpl"
    }

    override fun userSignUpWithEmail(
        userRegisterUserRequest: RegisterUserRequest
    ): Flow<UiState<Any>> = channelFlow {
        // Sent before the request starts, so the UI shows progress even if the service emits no
        // Loading of its own.
        send(UiState.Loading())
        // Any payload in a Success is discarded, so callers only learn that the call succeeded.
        // The service's Loading values add nothing, because Loading has already been sent.
        apiService.userRegisterWithEmail(userRegisterUserRequest).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> send(UiState.Success("success"))
                is Resource.Error -> send(UiState.Error(resource.message.safeUnwrap()))
                is Resource.Loading -> Unit
            }
        }
    }

    override fun userVerifySignUpEmailOtp(
        verifySignUpEmailOtp: VerifySignUpEmailOtp
    ): Flow<UiState<Any>> = channelFlow {
        send(UiState.Loading())
        apiService.verifyOtpWithEmail(verifySignUpEmailOtp).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> send(UiState.Success("success"))
                is Resource.Error -> send(UiState.Error(resource.message.safeUnwrap()))
                is Resource.Loading -> Unit
            }
        }
    }

    override fun userResendOtpByEmail(
        userResendOtpByEmail: ResendOtpByEmail
    ): Flow<UiState<Any>> = channelFlow {
        send(UiState.Loading())
        apiService.resendOtpWithEmail(userResendOtpByEmail).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> send(UiState.Success("success"))
                is Resource.Error -> send(UiState.Error(resource.message.safeUnwrap()))
                is Resource.Loading -> Unit
            }
        }
    }
}
