/*
 * Runs the new-password form. submit checks the two fields locally and asks the view model to set
 * the password only when every check passes. The view model's UiState stream for that call is
 * collected for as long as the view lives. Success leads to the login screen, and every failure,
 * local or from the server, is written under the confirm field. The back button and the toolbar
 * arrow also lead to login.
 */
package com.ixvelia.mymasjid.revamp.ui.login.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentChangePasswordBinding
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.core.utils.validateNonEmpty
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.validatePasswordStrength
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The last step of a forgotten password: a new, strong password is set at the server with the
 * email and the verified code ("email", "code"), then the login screen opens.
 */
class ChangePasswordFragment : BaseFragment() {
    override val viewModel: LoginViewModel by viewModel()

    private val binding by lazy { FragmentChangePasswordBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signupButton.singleClickListener { submit() }
        binding.toolbarBackPress.setOnClickListener { navigateToLogin() }
        // System back is overridden to go to login rather than popping the back stack, and the
        // callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateToLogin() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setForgotResponseFlow.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.progressBar.progressBar.visible()
                    is UiState.Success -> {
                        binding.progressBar.progressBar.gone()
                        navigateToLogin()
                    }
                    is UiState.Error -> {
                        binding.progressBar.progressBar.gone()
                        showConfirmError(state.message)
                    }
                }
            }
        }
    }

    private fun submit() = with(binding) {
        val password = passwordInputNewEditText.text.toString()
        val confirmPassword = passwordInputConfirmEditText.text.toString()
        // Both fields are checked before the when, so each shows its own required message even if
        // the other is empty.
        val passwordGiven =
            validateNonEmpty(passwordInputNewEditText, tvPasswordError, getString(R.string.password_is_required_str))
        val confirmGiven = validateNonEmpty(
            passwordInputConfirmEditText, tvConfirmPasswordError, getString(R.string.confirm_password_is_required_str)
        )
        // The branches run in order and stop at the first failure. For example, "abc" and "abd"
        // report a mismatch before strength is ever tested, and two empty fields show only the
        // required messages.
        when {
            !passwordGiven || !confirmGiven -> Unit
            password != confirmPassword -> showConfirmError(getString(R.string.passwords_do_not_match))
            // Strength is checked on the new password alone; by this branch it already equals the
            // confirmation.
            !password.validatePasswordStrength() -> showConfirmError(getString(R.string.password_strength_error))
            else -> viewModel.setPassword(
                arguments?.getString("email"), arguments?.getString("code"), password, confirmPassword
            )
        }
    }

    /**
     * Mismatch, strength and server errors all share the line under the confirm field.
     */
    private fun showConfirmError(message: String) {
        binding.tvConfirmPasswordError.text = message
        binding.tvConfirmPasswordError.visible()
    }

    /**
     * Goes to login through this screen's own navigation action; the toolbar arrow, system back
     * and a successful reset all end here.
     */
    private fun navigateToLogin() {
        findNavController().navigate(R.id.action_changePasswordFragment_to_loginWithEmailFragment)
    }
}
