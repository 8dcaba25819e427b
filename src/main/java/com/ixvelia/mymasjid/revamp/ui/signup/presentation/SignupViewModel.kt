/*
 * Each public call builds its request body, starts the matching repository flow inside ioJob and
 * re-emits every state into a shared flow of its own. The shared flows are created with no replay,
 * so a fragment must already be collecting when a call is made; any state emitted with no
 * collector is dropped.
 */
package com.ixvelia.mymasjid.revamp.ui.signup.presentation

import com.ixvelia.mymasjid.revamp.core.base.BaseViewModel
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ResendOtpByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.VerifySignUpEmailOtp
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Relays the UiState streams of the sign-up request to the sign-up screen, and of verifying and
 * resending the emailed code to the code screen.
 */
class SignupViewModel(private val repository: SignUpRepository) : BaseViewModel() {

    /**
     * Kept private and mutable, while the screens get only the read-only view from asSharedFlow.
     */
    private val _signUpResponseFlow = MutableSharedFlow<UiState<Any>>()
    val signUpResponseFlow = _signUpResponseFlow.asSharedFlow()

    private val _verifyOtpResponseFlow = MutableSharedFlow<UiState<Any>>()
    val verifyOtpResponseFlow = _verifyOtpResponseFlow.asSharedFlow()

    private val _resendOtpResponseFlow = MutableSharedFlow<UiState<Any>>()
    val resendOtpResponseFlow = _resendOtpResponseFlow.asSharedFlow()

    fun registerWithEmail(name: String, email: String, password: String, confirmPassword: String) {
        // launchIn(this) starts the collection in the scope that ioJob gives its block, and onEach
        // forwards each state as it arrives.
        ioJob {
            // The e-mail sign-up form has no phone number field.
            repository.userSignUpWithEmail(RegisterUserRequest(name, email, password, confirmPassword, ""))
                .onEach { _signUpResponseFlow.emit(it) }
                .launchIn(this)
        }
    }

    /**
     * Each call starts a new collection, so two calls in a row send two requests, and both sets of
     * states reach the same flow.
     */
    fun verifyOtpWithEmail(email: String, code: String) {
        ioJob {
            repository.userVerifySignUpEmailOtp(VerifySignUpEmailOtp(email, code))
                .onEach { _verifyOtpResponseFlow.emit(it) }
                .launchIn(this)
        }
    }

    fun resendOtpWithEmail(email: String) {
        ioJob {
            repository.userResendOtpByEmail(ResendOtpByEmail(email))
                .onEach { _resendOtpResponseFlow.emit(it) }
                .launchIn(this)
        }
    }
}
