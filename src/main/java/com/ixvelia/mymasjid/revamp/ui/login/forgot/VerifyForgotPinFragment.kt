/*
 * Runs the password-recovery code screen. It reads the email passed in its arguments, runs a
 * one-minute countdown that blocks the resend link, and moves focus between six single-digit
 * boxes. onViewCreated calls init before setListeners and startTimer because the listeners and the
 * timer text use navController and email. Tapping resend asks the view model to send a new code
 * and restarts the countdown. Tapping verify joins the six digits and passes them, with the email,
 * to the change-password screen.
 */
package com.ixvelia.mymasjid.revamp.ui.login.forgot

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentVerifyForgotPinBinding
import com.ixvelia.mymasjid.revamp.core.base.BaseFragment
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.ui.extensions.moveFocusOnInput
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyForgotPinFragment : BaseFragment() {

    override val viewModel: LoginViewModel by viewModel()


    private lateinit var navController: NavController
    /**
     * Holds only the most recently started timer. It is lateinit, so startTimer must run before
     * onDestroyView cancels it.
     */
    private lateinit var countDownTimer: CountDownTimer
    var dialog: Dialog? = null
    /**
     * Inflated on first use and reused afterwards, so onCreateView returns the same root view
     * every time.
     */
    private val binding by lazy { FragmentVerifyForgotPinBinding.inflate(layoutInflater) }
    private var email: String? = null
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
        setListeners()
        startTimer()
        setUpOtpInputs()
    }

    fun init() {
        val navHost =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // Stays null when the fragment has no arguments, and becomes empty when the key is
        // missing.
        email = arguments?.getString("email", "")
    }

    private fun navigateLoginScreenAndDisableTimer() {
        navController.navigate(R.id.action_verifyOtpFragment_to_loginWithEmailFragment)
        countDownTimer.cancel()
    }

    private fun hideError() {
        binding.tvError.visibility = View.GONE
    }

    private fun showError(message: String) {
        Log.e("VerifyOtpFragment", "showError: $message")
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    private fun showLoading() {
    }

    private fun hideLoading() {
    }

    private fun showSuccess() {
    }

    private fun setListeners() {
        binding.tvResendCode.singleClickListener {
            // The link is clickable only after onFinish, so a new code is requested only once the
            // countdown has ended. The timer still restarts on every tap.
            if (binding.tvResendCode.isClickable) {
                viewModel.userForgotPassword(email ?: "")
            }
            startTimer()
            // Hidden until the next onTick makes it visible again.
            binding.tvResendCode.visibility = View.GONE
        }

        binding.btnVerify.singleClickListener {
            val otp = buildString {
                with(binding) {
                    append(otpDigit1.text)
                    append(otpDigit2.text)
                    append(otpDigit3.text)
                    append(otpDigit4.text)
                    append(otpDigit5.text)
                    append(otpDigit6.text)
                }
            }
            // The code typed goes with the new password, and the server checks it.
            if (otp.length == 6) {
                // Reached only when the joined text has exactly six characters. Otherwise the tap
                // does nothing.
                val args=Bundle()
                args.putString("email",email)
                args.putString("code",otp)
                navController.navigate(R.id.action_verifyForgotPinFragment_to_changePasswordFragment,args)
            }
        }
    }

    private fun setUpOtpInputs() {
        // The first box has no previous box and the last has no next box, which ends the focus
        // chain at both sides.
        binding.otpDigit1.moveFocusOnInput(binding.otpDigit2, null)
        binding.otpDigit2.moveFocusOnInput(binding.otpDigit3, binding.otpDigit1)
        binding.otpDigit3.moveFocusOnInput(binding.otpDigit4, binding.otpDigit2)
        binding.otpDigit4.moveFocusOnInput(binding.otpDigit5, binding.otpDigit3)
        binding.otpDigit5.moveFocusOnInput(binding.otpDigit6, binding.otpDigit4)
        binding.otpDigit6.moveFocusOnInput(null, binding.otpDigit5)
    }

    private fun startTimer() {
        binding.tvResendCode.isClickable = false
        val time = 60000L
        countDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 45,300 ms left becomes 45 s, shown as 0 minutes and 45 seconds.
                // With a 60,000 ms total and 1,000 ms ticks, the minute value never goes above 1.
                val remainingTimeInSeconds = millisUntilFinished / 1000
                val minutes = remainingTimeInSeconds / 60
                val seconds = remainingTimeInSeconds % 60
                binding.tvResendCode.text = getString(R.string.resend_code_timer, minutes, seconds)
                binding.tvResendCode.visible()
                binding.tvCodeSent.text =
                    getString(
                        R.string.resend_code_message_with_email,
                        getString(R.string.resend_code_message),
                        hideEmail()
                    )
            }

            // Makes resend clickable again; this state is what the resend listener checks.
            override fun onFinish() {
                binding.tvResendCode.text = getString(R.string.resend_new_code_str)
                binding.tvResendCode.isClickable = true
            }
        }
        countDownTimer.start()
    }

    fun hideEmail(): String? {
        val parts = email?.split("@")
        return if (parts?.size == 2) {
            val emailName = parts[0]
            val emailDomain = parts[1]
            val maskedName = if (emailName.length > 1) {
                "${emailName.first()}****"
            } else {
                "*"
            }
            "$maskedName@$emailDomain"
        } else {
            email
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from writing to the binding after the view is gone.
        countDownTimer.cancel()
    }

}
