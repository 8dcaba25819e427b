/*
 * Runs the email sign-up screen: it collects a name, email, password and confirmation, validates
 * them, and asks SignupViewModel to register. onViewCreated resolves the NavController, wires the
 * click and back handlers, starts collecting the view model's sign-up and OTP flows, and then
 * attaches the text watchers. Live validation while typing stays off until the first press of the
 * sign-up button flips signUpClicked. A successful sign-up moves to the OTP screen with the email
 * and password in a Bundle, and errors show a dialog. The binding lives as long as the fragment,
 * so the same views and watchers survive view recreation.
 */
package com.ixvelia.mymasjid.revamp.ui.signup.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentSignupwithemailBinding
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.core.utils.validateEmail
import com.ixvelia.mymasjid.revamp.core.utils.validateNonEmpty
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.validatePasswordStrength
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.signup.presentation.SignupViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWithEmailFragment : Fragment() {
    /**
     * Koin supplies the view model, scoped to this fragment. Both flows collected in setListeners
     * come from it.
     */
    private val viewModel: SignupViewModel by viewModel()

    /**
     * Starts false and is set true on the first sign-up press and never reset. From then on every
     * keystroke in any of the four fields revalidates that field.
     */
    var signUpClicked = false
    /**
     * Inflated from the fragment's layoutInflater on first access and kept for the fragment's
     * lifetime. onCreateView returns this same root each time the view is created.
     */
    private val binding: FragmentSignupwithemailBinding by lazy {
        FragmentSignupwithemailBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in init(). showSuccess navigates with it, so init() must have run before a sign-up
     * success arrives.
     */
    private lateinit var navController: NavController
    /**
     * Replaced with a fresh dialog on every showError call.
     */
    private lateinit var errorDialog: Dialog
    /**
     * Because the lazy binding outlives the view, a second onViewCreated would otherwise stack
     * duplicate watchers on the same EditTexts.
     */
    private var textWatchersAdded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflater and container are ignored, and the lazily created binding root is returned
        // instead.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs first so navController is set before any collector started in setListeners can
        // reach showSuccess.
        init()
        setListeners()
        setEditTextWatcher()

    }

    private fun setEditTextWatcher() {
        // Returns early on later calls, so each EditText gets exactly one watcher.
        if (textWatchersAdded) return
        textWatchersAdded = true
        binding.nameInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Until the first submit, typing shows no errors at all.
                if (signUpClicked) {
                    validateNonEmpty(
                        binding.nameInputEditText,
                        binding.tvNameError,
                        getString(R.string.name_validation_error_str)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.emailInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (signUpClicked) {
                    validateEmail(
                        binding.emailInputEditText,
                        binding.tvEmailError,
                        getString(R.string.email_is_required_str)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.passwordInputNewEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The password and mismatch results are written to the confirm field's error view, not
            // this field's. For example, a new password of "abc" against a confirm of "abcd" gives
            // doMatch false and newPassValid true, so the mismatch text appears. If this field is
            // empty, newPassValid is false and the confirm error view is left as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (signUpClicked) {
                    val newPassValid = validateNonEmpty(
                        binding.passwordInputNewEditText,
                        binding.tvPasswordNewError,
                        getString(R.string.password_is_required_str)
                    )
                    val doMatch =
                        binding.passwordInputNewEditText.text.toString() == binding.passwordInputConfirmEditText.text.toString()
                    val strongPass =
                        binding.passwordInputNewEditText.text.toString().validatePasswordStrength()

                    if (doMatch == false && newPassValid) {
                        binding.tvConfirmPasswordError.visibility = View.VISIBLE
                        binding.tvConfirmPasswordError.text = getString(R.string.passwords_do_not_match)

                    } else if (strongPass == false && newPassValid) {
                        binding.tvConfirmPasswordError.visibility = View.VISIBLE
                        binding.tvConfirmPasswordError.text = getString(R.string.password_strength_error)
                    } else if (newPassValid) {
                        // This field is non-empty, matches the confirm field and passes the
                        // strength check, so the confirm error is hidden.
                        binding.tvConfirmPasswordError.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.passwordInputConfirmEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This mirrors the new-password watcher, but its checks run against the confirm
            // field's emptiness. The strength check still uses the new-password text. No branch
            // here hides the error view: when the passwords match and are strong, its state is
            // whatever validateNonEmpty leaves.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (signUpClicked) {
                    val newPassValid = validateNonEmpty(
                        binding.passwordInputConfirmEditText,
                        binding.tvConfirmPasswordError,
                        getString(R.string.confirm_password_is_required_str)
                    )
                    val doMatch =
                        binding.passwordInputNewEditText.text.toString() == binding.passwordInputConfirmEditText.text.toString()
                    val strongPass =
                        binding.passwordInputNewEditText.text.toString().validatePasswordStrength()

                    if (doMatch == false && newPassValid) {
                        binding.tvConfirmPasswordError.visibility = View.VISIBLE
                        binding.tvConfirmPasswordError.text =
                            getString(R.string.passwords_do_not_match)

                    } else if (strongPass == false && newPassValid) {
                        binding.tvConfirmPasswordError.visibility = View.VISIBLE
                        binding.tvConfirmPasswordError.text =
                            getString(R.string.password_strength_error)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * The cast throws if the activity has no NavHostFragment under nav_host_fragment.
     */
    fun init() {
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun setListeners() {

        binding.signupButton.singleClickListener {
            signUpClicked = true
            // All four validators are called into separate vals before being combined, so every
            // field shows its error at once instead of stopping at the first failure.
            val nameValid = validateNonEmpty(
                binding.nameInputEditText,
                binding.tvNameError,
                getString(R.string.name_validation_error_str)
            )
            val emailValid = validateEmail(
                binding.emailInputEditText,
                binding.tvEmailError,
                getString(R.string.email_is_required_str)
            )
            val newPassValid = validateNonEmpty(
                binding.passwordInputNewEditText,
                binding.tvPasswordNewError,
                getString(R.string.password_is_required_str)
            )
            val confirmPassValid = validateNonEmpty(
                binding.passwordInputConfirmEditText,
                binding.tvConfirmPasswordError,
                getString(R.string.confirm_password_is_required_str)
            )

            val doMatch =
                binding.passwordInputNewEditText.text.toString() == binding.passwordInputConfirmEditText.text.toString()

            val strongPass =
                binding.passwordInputNewEditText.text.toString().validatePasswordStrength()
            // Registration needs all six checks. Otherwise, a mismatch wins over a weak password,
            // and both messages appear only when the confirm field is non-empty. For example,
            // matching but weak passwords give the strength error, while an empty confirm field
            // keeps the "required" text set by validateNonEmpty.
            if (nameValid && emailValid && newPassValid && confirmPassValid && doMatch && strongPass) {
                // Both the password and its confirmation are passed on, in field order: name,
                // email, new password, confirm password.
                viewModel.registerWithEmail(
                    binding.nameInputEditText.text.toString(),
                    binding.emailInputEditText.text.toString(),
                    binding.passwordInputNewEditText.text.toString(),
                    binding.passwordInputConfirmEditText.text.toString(),

                )
            } else if (doMatch == false && confirmPassValid) {
                binding.tvConfirmPasswordError.visibility = View.VISIBLE
                binding.tvConfirmPasswordError.text =
                    getString(R.string.passwords_do_not_match)
            } else if (strongPass == false && confirmPassValid) {
                binding.tvConfirmPasswordError.visibility = View.VISIBLE
                binding.tvConfirmPasswordError.text =
                    getString(R.string.password_strength_error)
            }
        }

        binding.toolbarBackPress.singleClickListener {
            findNavController().navigate(R.id.action_registerEmailFragment_to_loginWithEmailFragment)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back goes to the login screen, the same as the toolbar arrow and the login text.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the press action here
            findNavController().navigate(R.id.action_registerEmailFragment_to_loginWithEmailFragment)

        }

        binding.loginText.setOnClickListener {
            findNavController().navigate(R.id.action_registerEmailFragment_to_loginWithEmailFragment)
        }


        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. Loading shows the progress bar. Success hides it and opens OTP verification.
        // Error logs the message and shows a dialog. Any other state is reported as "Unknown
        // error".
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.signUpResponseFlow.collect { uiState ->
                when (uiState) {
                    is UiState.Loading -> showLoading()
                    is UiState.Success<*> -> {
                        hideLoading()
                        showSuccess()
                    }

                    is UiState.Error -> {
                        Log.e("SignupViewModel error..", "registerWithEmail: ${uiState.message}")
                        hideLoading()
                        showError(uiState.message)
                    }

                    else -> {
                        hideLoading()
                        showError("Unknown error")
                    }
                }
            }
        }


        // Handled the same way as the sign-up flow, except that success calls
        // navigateLoginScreenAndDisableTimer. Its body is empty, so a successful OTP result here
        // only hides the progress bar.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verifyOtpResponseFlow.collect { uiState ->
                when (uiState) {
                    is UiState.Loading -> showLoading()
                    is UiState.Success<*> -> {
                        hideLoading()
                        navigateLoginScreenAndDisableTimer()
                    }

                    is UiState.Error -> {
                        Log.e("SignupViewModel error..", "registerWithEmail: ${uiState.message}")
                        hideLoading()
                        showError(uiState.message)
                    }

                    else -> {
                        hideLoading()
                        showError("Unknown error")
                    }
                }
            }
        }
    }


    /**
     * Has an empty body and does nothing when called.
     */
    fun navigateLoginScreenAndDisableTimer() {
    }


    fun showLoading() {
        visible(binding.progressBar.progressBar)
    }

    fun hideLoading() {
        gone(binding.progressBar.progressBar)
    }

    /**
     * Reads the fields at the moment success arrives, not the values that were submitted. Text
     * edited after the press would be the text passed on, under the keys "email" and "password".
     */
    fun showSuccess() {
        gone(binding.progressBar.progressBar)
        val bundle = Bundle()
        bundle.putString("email", binding.emailInputEditText.text.toString())
        bundle.putString("password", binding.passwordInputNewEditText.text.toString())
        navController.navigate(R.id.action_registerEmailFragment_to_verifyOtpFragment, bundle)

    }

    /**
     * Each call builds a new dialog through Dialogs. The isShowing check applies only to that new
     * instance, so it is shown unless the helper already showed it. Dialogs from earlier errors
     * are not dismissed here.
     */
    fun showError(message: String) {
        gone(binding.progressBar.progressBar)
        Log.e("SignupViewModel error..ddd", "registerWithEmail: $message")

        errorDialog =
            Dialogs.showErrorMessageOkDialog(
                requireContext(), message
            )
        if (!errorDialog.isShowing)
            errorDialog.show()
    }

}
