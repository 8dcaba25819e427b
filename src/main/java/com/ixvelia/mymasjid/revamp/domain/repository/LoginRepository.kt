/*
 * Declares the account calls that the login screens use: email login, logout by token, asking for
 * a password reset and setting the new password. Each call returns a Flow of UiState, which the
 * caller collects to follow its loading, success and error states.
 */
package com.ixvelia.mymasjid.revamp.domain.repository

import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.SetPasswordRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.UserForgotPasswordByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ForgotResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail

import kotlinx.coroutines.flow.Flow

interface LoginRepository {

    fun userLoginWithEmail(requestBody: LoginWithEmailRequest): Flow<UiState<LoginResponseWithEmail>>
    fun userLogout(token: String): Flow<UiState<Any>>
    fun userForgotPassword(userForgotPasswordByEmail: UserForgotPasswordByEmail): Flow<UiState<ForgotResponse>>
    fun userSetPassword(setForgotPasswordRequest: SetPasswordRequest): Flow<UiState<Any>>
}
