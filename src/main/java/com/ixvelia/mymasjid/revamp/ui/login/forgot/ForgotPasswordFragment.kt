/*
 * Runs the forgot-password screen: it checks a typed email against the platform email pattern and
 * asks the shared login view model to send a reset. onViewCreated wires the click and back
 * handlers, starts collecting the view model's forgot-password state, and attaches a live
 * validator to the email field. The error label only reacts to typing after the first submit
 * press. A success state opens an OK dialog whose button moves to the pin verification screen with
 * the typed email. The toolbar arrow, system back and the back-to-login link all lead to the email
 * login screen.
 */
package com.ixvelia.mymasjid.revamp.ui.login.forgot

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentForgotPasswordBinding
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : Fragment() {
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same view each time it
     * runs; the guard in setTextFieldWatcher keeps a second watcher off this reused field.
     */
    private val binding by lazy {
        FragmentForgotPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Set on the first submit press and never cleared, so every later edit revalidates the field.
     */
    private var submittedClicked = false
    private var textWatchersAdded = false

    /**
     * Assigned only when a success state arrives; its own button callback reads it to dismiss it.
     */
    lateinit var dialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initSetClickListener()
        setTextFieldWatcher()
    }

    private fun init() = with(binding) {
        submitButton.setOnClickListener {
            submittedClicked = true
            val email = binding.emailAddress.text.toString()

            if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailError.visibility = View.GONE
                viewModel.userForgotPassword(email)
            } else {
                emailError.visibility = View.VISIBLE
            }
        }

        toolbarBackPress.singleClickListener({
            navigateToPreviousScreen()
        })

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToPreviousScreen()
        }

        backToLogin.setOnClickListener {
            navigateToPreviousScreen()
        }
    }

    private fun setTextFieldWatcher() {
        if (textWatchersAdded) return
        textWatchersAdded = true
        binding.emailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Before any submit, typing never toggles the error; an empty field fails the
                // pattern, so clearing the text after a submit shows it.
                if (submittedClicked) {
                    if (Patterns.EMAIL_ADDRESS.matcher(binding.emailAddress.text.toString())
                            .matches()
                    ) {
                        binding.emailError.gone()
                    } else {
                        binding.emailError.visible()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initSetClickListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so state changes are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userForgotPasswordByEmailFlow.collect { result ->
                    when (result) {
                        is UiState.Loading -> {
                            binding.progressBar.progressBar.visible()
                        }

                        is UiState.Success -> {
                            Log.d(
                                "ForgotPasswordFragment-----",
                                "initSetClickListener: forgot password code received"
                            )
                            binding.progressBar.progressBar.gone()
                            dialog =
                                Dialogs.showOkDialog(
                                    requireContext(),
                                    "Success",
                                    "Please check your email for the reset password link."
                                ) {
                                    // The email is read when the dialog button is pressed, so it
                                    // is whatever the field holds then, not necessarily the
                                    // submitted value.
                                    val bundle = Bundle().apply {
                                        putString("email", binding.emailAddress.text.toString())
                                    }
                                    findNavController().navigate(
                                        R.id.action_forgotPasswordFragment_to_verifyForgotPinFragment,
                                        bundle
                                    )
                                    dialog.dismiss()
                                }
                            dialog.show()
                        }

                        is UiState.Error -> {
                            // Failure only hides the spinner and toasts the message; the user
                            // stays here to retry.
                            binding.progressBar.progressBar.gone()
                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    private fun navigateToPreviousScreen() {
        // Goes forward through a navigation action rather than popping the back stack.
        findNavController().navigate(R.id.action_forgotPasswordFragment_to_loginWithEmailFragment)
    }
}
