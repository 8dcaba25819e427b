package com.ixvelia.mymasjid.revamp.ui.signup.presentation

import com.ixvelia.mymasjid.revamp.core.base.BaseViewModel
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.RegisterUserRequest
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Relays the sign-up request's UiState stream to the sign-up screen; the screen also collects the
 * result of verifying the emailed code.
 */
class SignupViewModel(private val repository: SignUpRepository) : BaseViewModel() {

    private val _signUpResponseFlow = MutableSharedFlow<UiState<Any>>()
    val signUpResponseFlow = _signUpResponseFlow.asSharedFlow()

    private val _verifyOtpResponseFlow = MutableSharedFlow<UiState<Any>>()
    val verifyOtpResponseFlow = _verifyOtpResponseFlow.asSharedFlow()

    fun registerWithEmail(name: String, email: String, password: String, confirmPassword: String) {
        ioJob {
            // The e-mail sign-up form has no phone number field.
            repository.userSignUpWithEmail(RegisterUserRequest(name, email, password, confirmPassword, ""))
                .onEach { _signUpResponseFlow.emit(it) }
                .launchIn(this)
        }
    }
}
