/*
 * Drives the email login screen. onViewCreated fills the fields from the arguments, wires the taps
 * and then starts collecting the view model's login stream. A login tap checks both fields and
 * asks the view model to log in only if both pass. The stream's Loading, Success and Error states
 * then drive the spinner, the hand-off to MainActivity and the account error line.
 */
package com.ixvelia.mymasjid.revamp.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentLoginWithEmailBinding
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.core.utils.validateEmail
import com.ixvelia.mymasjid.revamp.core.utils.validateNonEmpty
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Logs a masjid admin or donor in with email and password. On success the user and the tokens are
 * stored and the main screen opens again; from here the user can also sign up, reset the password
 * or open the masjid's control panel. The email and password given by the sign-up steps are filled
 * in.
 */
class LoginWithEmailFragment : BaseFragment() {
    override val viewModel: LoginViewModel by viewModel()

    private val binding by lazy { FragmentLoginWithEmailBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are optional, and a missing one leaves its field untouched.
        arguments?.getString("email")?.let { binding.emailInputEditText.setText(it) }
        arguments?.getString("password")?.let { binding.passwordInputEditText.setText(it) }
        setListeners()
        observeLogin()
    }

    private fun setListeners() = with(binding) {
        // The old account error is hidden first so it does not linger. Both validators run into
        // separate values so each field shows its own error at once; a short-circuiting && would
        // leave the password unchecked while the email is invalid.
        loginButton.singleClickListener {
            tvAccountError.gone()
            val emailValid = validateEmail(emailInputEditText, tvEmailError, getString(R.string.email_is_required_str))
            val passwordValid =
                validateNonEmpty(passwordInputEditText, tvPasswordError, getString(R.string.password_is_required_str))
            if (emailValid && passwordValid) {
                // Only the email is trimmed, so leading or trailing spaces in the password are
                // sent as typed.
                viewModel.loginWithEmail(
                    emailInputEditText.text.toString().trim(),
                    passwordInputEditText.text.toString()
                )
            }
        }
        forgotPasswordEmailTv.setOnClickListener {
            findNavController().navigate(R.id.action_loginWithEmailFragment_to_forgotPasswordFragment)
        }
        signupLink.setOnClickListener {
            findNavController().navigate(R.id.action_loginWithEmailFragment_to_registerEmailFragment)
        }
        manageMasjid.setOnClickListener {
            findNavController().navigate(R.id.action_loginWithEmailFragment_to_manageMasjidFragment)
        }
        // The toolbar arrow and the system back button both call clearTaskAndOpenActivity with
        // MainActivity rather than popping the back stack. The back callback is tied to
        // viewLifecycleOwner, so it is removed with the view.
        toolbarBackPress.setOnClickListener { clearTaskAndOpenActivity(MainActivity::class.java) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            clearTaskAndOpenActivity(MainActivity::class.java)
        }
    }

    private fun observeLogin() {
        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed. A
        // recreated view starts collecting again through onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginResponseFlow.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.progressBar.progressBar.visible()
                    is UiState.Success -> {
                        binding.progressBar.progressBar.gone()
                        // The response goes to saveDataInLocal before clearTaskAndOpenActivity is
                        // called, while this fragment and its view model still exist.
                        viewModel.saveDataInLocal(state.data)
                        clearTaskAndOpenActivity(MainActivity::class.java)
                    }
                    is UiState.Error -> {
                        binding.progressBar.progressBar.gone()
                        // The server's message goes on the account error line, which the next
                        // login tap hides again.
                        binding.tvAccountError.text = state.message
                        binding.tvAccountError.visible()
                    }
                }
            }
        }
    }
}
