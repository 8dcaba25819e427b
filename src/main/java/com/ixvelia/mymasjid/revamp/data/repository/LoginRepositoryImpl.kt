/*
 * Turns the auth API's Resource flows into UiState flows for the UI, covering email login, logout,
 * forgot password and set password. Each method returns a channelFlow that sends Loading first,
 * then collects the service flow and maps each Resource to Success or Error. The service's own
 * Loading items are dropped because Loading was already sent. Error texts pass through safeUnwrap.
 * Beyond the injected service, no state is kept between calls.
 */
package com.ixvelia.mymasjid.revamp.data.repository

import android.util.Log
import com.ixvelia.mymasjid.revamp.core.extensions.safeUnwrap
import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.SetPasswordRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.UserForgotPasswordByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ForgotResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class LoginRepositoryImpl(private val apiService: AuthApiService) : LoginRepository {

    companion object {
        private const val TAG = "LoginRepositoryImpl"
        /**
         * Fallback text for a successful response with no body, used by login and forgot password.
         */
        private const val GENERIC_ERROR_MESSAGE = "Something went wrong."
    }

    override fun userLoginWithEmail(requestBody: LoginWithEmailRequest): Flow<UiState<LoginResponseWithEmail>> {
        // channelFlow is needed because send is called inside collectLatest's block, which runs in
        // its own coroutine; emitting there from a plain flow builder would break flow context
        // rules.
        return channelFlow<UiState<LoginResponseWithEmail>> {
            send(UiState.Loading())
            val errorMessage = GENERIC_ERROR_MESSAGE
            // collectLatest cancels work on an older item when a newer one arrives, so only the
            // latest Resource is sure to finish sending.
            apiService.userLoginWithEmail(requestBody).collectLatest { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // no-op; we already emitted Loading
                    }

                    is Resource.Success -> {
                        val data = resource.data
                        // A Success with no body still counts as a failure and sends the generic
                        // message.
                        if (data == null) {
                            send(UiState.Error(errorMessage))
                            return@collectLatest
                        }

                        // The server can report a failed login inside a successful body; hasError
                        // routes it to Error with the server's own message, so it never reaches
                        // Success.
                        if (data.hasError) {
                            send(UiState.Error(data.message))
                            return@collectLatest
                        }

                        send(UiState.Success(data))
                    }

                    is Resource.Error -> {
                        val msg = safeUnwrap(resource.message)
                        send(UiState.Error(msg))
                    }
                }
            }
        }
    }

    override fun userLogout(token: String): Flow<UiState<Any>> = channelFlow {
        Log.e("logoutToken", "Token: [redacted]")
        send(UiState.Loading())

        apiService.userLogout(token).collectLatest {
            when (it) {
                is Resource.Loading -> {}
                is Resource.Error -> {
                    send(UiState.Error(safeUnwrap(it.message)))
                }

                is Resource.Success -> {
                    // The response payload is ignored; Success carries the fixed string "success",
                    // which fits the Any type.
                    send(UiState.Success("success"))
                }

            }
        }
    }

    override fun userForgotPassword(userForgotPasswordByEmail: UserForgotPasswordByEmail): Flow<UiState<ForgotResponse>> =
        channelFlow {
            send(UiState.Loading())
            val generalErrorMessage = GENERIC_ERROR_MESSAGE
            apiService.userForgotPassword(userForgotPasswordByEmail).collectLatest { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // let returns Unit after a send, which is never null, so the elvis branch
                        // runs only when data is null.
                        resource.data?.let { data ->
                            send(UiState.Success(data))
                        } ?: send(UiState.Error(generalErrorMessage))
                    }

                    is Resource.Error -> {
                        send(UiState.Error(safeUnwrap(resource.message)))
                    }

                    is Resource.Loading -> {}
                }
            }
        }

    /**
     * Unlike forgot password, the body is not checked: any Success becomes Success("success").
     */
    override fun userSetPassword(setForgotPasswordRequest: SetPasswordRequest): Flow<UiState<Any>> = channelFlow {
        send(UiState.Loading())

        apiService.userForgotSetPassword(setForgotPasswordRequest).collectLatest { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Handle successful response
                    send(UiState.Success("success"))
                }
                is Resource.Error -> {
                    // Send specific error message back to the caller
                    send(UiState.Error(safeUnwrap(resource.message)))
                }
                is Resource.Loading -> {
                    // No action needed here
                }
            }
        }
    }
}
