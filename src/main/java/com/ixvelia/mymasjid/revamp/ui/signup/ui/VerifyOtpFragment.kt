/*
 * Wires six one-digit boxes into a code field, checks the code's length before sending it, and
 * runs a 60-second timer that gates the resend link. onViewCreated chains the boxes, sets both
 * taps, starts the first countdown and begins collecting the verify and resend streams. Each
 * resend tap restarts the countdown, and the timer is cancelled with the view.
 */
package com.ixvelia.mymasjid.revamp.ui.signup.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentVerifyOtpBinding
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.moveFocusOnInput
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.signup.presentation.SignupViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The second sign-up step: the 6-digit code emailed to the new account is checked at the server,
 * then the login screen opens with the email and password filled in. A new code can be asked for
 * once a minute.
 */
class VerifyOtpFragment : BaseFragment() {
    override val viewModel: SignupViewModel by viewModel()

    private val binding by lazy { FragmentVerifyOtpBinding.inflate(layoutInflater) }
    /**
     * Held so that startTimer can cancel a running countdown before starting another, and so
     * onDestroyView can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the arguments on each access; a missing argument gives an empty string, not null.
     */
    private val email get() = arguments?.getString("email", "") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each box is given its right neighbour and then its left one, with null at the two
            // ends of the row.
            otpDigit1.moveFocusOnInput(otpDigit2, null)
            otpDigit2.moveFocusOnInput(otpDigit3, otpDigit1)
            otpDigit3.moveFocusOnInput(otpDigit4, otpDigit2)
            otpDigit4.moveFocusOnInput(otpDigit5, otpDigit3)
            otpDigit5.moveFocusOnInput(otpDigit6, otpDigit4)
            otpDigit6.moveFocusOnInput(null, otpDigit5)
            btnVerify.singleClickListener {
                // The digits are joined in box order, so an empty box makes the code shorter. With
                // five boxes filled the code has 5 characters, and the error shows without any
                // request being sent.
                val otp = listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6)
                    .joinToString("") { it.text.toString() }
                if (otp.length == 6) viewModel.verifyOtpWithEmail(email, otp) else showError(getString(R.string.otp_is_incorrect_str))
            }
            tvResendCode.singleClickListener {
                // Clickability serves as the timer's lock: it is false from startTimer until
                // onFinish, so taps during the countdown do nothing.
                if (tvResendCode.isClickable) {
                    viewModel.resendOtpWithEmail(email)
                    startTimer()
                }
            }
        }
        // The resend link also starts locked for the first minute.
        startTimer()
        observe()
    }

    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Success passes this fragment's own arguments on, so the login screen gets the same
            // email, and any password, this screen was opened with.
            viewModel.verifyOtpResponseFlow.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.tvError.gone()
                    is UiState.Success -> findNavController().navigate(
                        R.id.action_verifyOtpFragment_to_loginWithEmailFragment, arguments
                    )
                    is UiState.Error -> showError(state.message)
                }
            }
        }
        // A second coroutine is needed because collecting a shared flow never returns, so the
        // first launch never gets past its collect.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resendOtpResponseFlow.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.tvError.gone()
                    is UiState.Success -> Toast.makeText(
                        requireContext(), R.string.otp_has_been_successfully_resent_to_your_email_str, Toast.LENGTH_SHORT
                    ).show()
                    is UiState.Error -> showError(state.message)
                }
            }
        }
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visible()
    }

    private fun startTimer() {
        binding.tvResendCode.isClickable = false
        binding.tvCodeSent.text =
            getString(R.string.resend_code_message_with_email, getString(R.string.resend_code_message), email)
        countDownTimer?.cancel()
        // Counts down 60000 ms in 1000 ms ticks. With 59500 ms left, seconds is 59, which is
        // passed as 0 minutes and 59 seconds.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvResendCode.text = getString(R.string.resend_code_timer, seconds / 60, seconds % 60)
            }

            // The link becomes clickable again only here.
            override fun onFinish() {
                binding.tvResendCode.text = getString(R.string.resend_new_code_str)
                binding.tvResendCode.isClickable = true
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown once the view is gone, so no later tick or finish writes to the
        // binding.
        countDownTimer?.cancel()
    }
}
