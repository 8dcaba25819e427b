/*
 * Runs login, logout, forgot-password and set-password requests through LoginRepository, each
 * inside ioJob, and re-emits every UiState the repository flow produces into a private
 * MutableSharedFlow that the screen reads through a read-only view. A login response handed to
 * saveDataInLocal is written into UserPrefHelper and AuthHelper. These flows are created without
 * replay, so a screen must already be collecting before it calls a method, or it misses the
 * states.
 */
package com.ixvelia.mymasjid.revamp.ui.login

import android.annotation.SuppressLint
import android.util.Log
import com.ixvelia.mymasjid.helpers.Const
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.base.BaseViewModel
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithPhoneNumberRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.SetPasswordRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.request.UserForgotPasswordByEmail
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ForgotResponse
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginViewModel(private val repository: LoginRepository) : BaseViewModel(),
    KoinComponent {
    /**
     * Obtained lazily from Koin on first use rather than through the constructor, so the Koin
     * graph must provide a UserPrefHelper before saveDataInLocal runs.
     */
    private val userPrefHelper: UserPrefHelper by inject()

    val onScreenChange = MutableSharedFlow<String>()

    /**
     * With default arguments there is no replay or buffer, so emit suspends until every current
     * collector takes the value, and a value emitted with no collector is lost.
     */
    private val _loginResponseFlow = MutableSharedFlow<UiState<LoginResponseWithEmail>>()
    val loginResponseFlow: SharedFlow<UiState<LoginResponseWithEmail>> = _loginResponseFlow.asSharedFlow()


    private val _userLogoutResponseFlow = MutableSharedFlow<UiState<Any?>>()
    val userLogoutResponseFlow: SharedFlow<UiState<Any?>> = _userLogoutResponseFlow.asSharedFlow()


    private val _userForgotPasswordByEmailFlow = MutableSharedFlow<UiState<ForgotResponse>>()
    val userForgotPasswordByEmailFlow: SharedFlow<UiState<ForgotResponse>> = _userForgotPasswordByEmailFlow.asSharedFlow()


    private val _setForgotResponseFlow = MutableSharedFlow<UiState<Any?>>()
    val setForgotResponseFlow: SharedFlow<UiState<Any?>> = _setForgotResponseFlow.asSharedFlow()


    fun loginWithPhoneNumber(phoneNumber: String = "") {
        LoginWithPhoneNumberRequest(
            phoneNumberOrEmail = phoneNumber
        )
    }

    @SuppressLint("LogNotTimber")
    fun loginWithEmail(email: String, password: String = "") {
        // The repository flow is collected by launchIn(this), which makes collection a child of
        // the ioJob coroutine and ties it to that coroutine's lifetime.
        ioJob {
            val loginWithEmailRequest = LoginWithEmailRequest(
                email = email, password = password
            )

            // Every state, whether in progress, success or failure, is passed on unchanged; this
            // method does not filter or map it.
            repository.userLoginWithEmail(
                loginWithEmailRequest
            ).onEach { _loginResponseFlow.emit(it) }.launchIn(this)

        }
    }


    fun userLogOut(accessToken: String) {
        ioJob {
            repository.userLogout(accessToken).onEach {
                _userLogoutResponseFlow.emit(it)
            }.launchIn(this)
        }
    }

    fun saveDataInLocal(response: LoginResponseWithEmail) {
        ioJob {
            val data = response.model
            userPrefHelper.apply {
                saveIsUser(response.isUser)
                // A string template on a null value gives the text "null", so a response with a
                // null model stores the token as "null" here; masjidId and phoneNumber below
                // behave the same way.
                Const.setToken("${data?.accessToken}")
                data?.let { saveUserEmail(it.userName) }
                saveMasjidId("${data?.masjidId}")
                saveIsLoggedIn(true)
                saveJustLoggedIn(true)
                savePhoneNumber("${data?.phoneNumber}")
                data?.let { saveUserRole(it.userRole) }
                data?.firstName?.let { saveFirstName(it) }
                // Only fullName is tested for null, but the saved name is rebuilt from firstName
                // and lastName, with a missing part read as empty; for example, firstName "Sam"
                // and lastName null give "Sam ".
                if (data?.fullName != null) {
                    saveFullName("${data.firstName.orEmpty()} ${data.lastName.orEmpty()}")
                } else {
                    saveFullName("")
                }
                saveIsLoggedIn(true)
                saveLoggedInTime(Calendar.getInstance().timeInMillis)
                saveAccessToken(data?.accessToken)
                saveRefreshToken(data?.refreshToken)
                // The in-memory copies fall back to an empty string when the token is null, while
                // the preference calls above receive the nullable value.
                AuthHelper.accessToken = data?.accessToken ?: ""
                AuthHelper.refreshToken = data?.refreshToken ?: ""
                saveIsEmailVerified(response.isEmailVerified)
            }
            Log.d(
                "LoginViewModel",
                "saveDataInLocal: ${data?.userRole} ${data?.masjidName}  ${data?.masjidId} ${data?.phoneNumber} ${data?.userName} ${data?.firstName} ${data?.fullName} "
            )
            // The masjid name is written only when present, so a null name leaves any earlier
            // stored value in place.
            data?.masjidName?.let { userPrefHelper.saveMasjidName(it) }
            data?.userRole?.let { userPrefHelper.saveUserRole(it) }
            Log.d(
                "LoginViewModel",
                "saveDataInLocal: ${data?.userRole} ${data?.masjidName}  ${data?.masjidId} ${data?.phoneNumber} ${data?.userName} ${data?.firstName} ${data?.fullName} "
            )
            // Reads the values back from preferences, so this log shows what was actually stored
            // rather than what the response held.
            Log.d(
                "LoginViewModel -- pref",
                "saveDataInLocal: ${userPrefHelper.getUserRole()} ${userPrefHelper.isLoggedIn()} ${userPrefHelper.getMasjidName()}  ${userPrefHelper.getMasjidId()} ${userPrefHelper.getPhoneNumber()} ${userPrefHelper.getUserName()} ${userPrefHelper.getFirstName()} ${userPrefHelper.getFullName()} "
            )


        }
    }

    /**
     * email and otp can be null and are placed into the request as they are; every resulting state
     * is sent on setForgotResponseFlow.
     */
    fun setPassword(email: String?, otp: String?, password: String, confirmPassword: String) {
        ioJob {
            val userPasswordRequest = SetPasswordRequest(
                email = email,
                code = otp,
                password = password,
                confirmPassword = confirmPassword
            )
            repository.userSetPassword(userPasswordRequest).onEach {
                _setForgotResponseFlow.emit(it)
            }.launchIn(this)


        }
    }

    @SuppressLint("LogNotTimber")
    fun userForgotPassword(email: String) {
        ioJob {
            repository.userForgotPassword(
                UserForgotPasswordByEmail(
                    email = email
                )
            ).onEach {
                // Logs each state before it is emitted, so the log records even states that no
                // collector receives.
                Log.d("LoginViewModel", "userForgotPassword: $it")
                _userForgotPasswordByEmailFlow.emit(it)
            }.launchIn(this)
        }


    }
}
