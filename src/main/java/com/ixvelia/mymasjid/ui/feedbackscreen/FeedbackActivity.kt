/*
 * Runs the feedback form screen. It waits for the presenter to load feedback categories into a
 * spinner, checks the email and comment fields, then passes the entry to the presenter and shows
 * the result. The presenter is built only after the binding and the retry views are set up,
 * because its constructor starts a fetch at once that may call showLoader or requestFailed.
 * Results come back through the FeedbackView callbacks and the presenter's LiveData. A failed
 * request shows a retry panel, and its button repeats the call that matches the request code.
 */
package com.ixvelia.mymasjid.ui.feedbackscreen

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityFeedbackBinding
import com.ixvelia.mymasjid.models.FeedbackTypesModel

class FeedbackActivity : AppCompatActivity(), FeedbackView {

    override val context: Context
        get() = this

    lateinit var binding: ActivityFeedbackBinding
    private lateinit var presenter: FeedbackPresenter
    /**
     * Only the feedbackTypes observer fills this. postFeedback and the retry button read it, and
     * reading it before the first load throws UninitializedPropertyAccessException.
     */
    private lateinit var feedbackTypesModel: List<FeedbackTypesModel>
    private lateinit var internetLayout: View
    private lateinit var btnRetryInternet: Button
    private lateinit var tvRetryMessage: TextView
    private lateinit var adapter: ArrayAdapter<FeedbackTypesModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing it, so the focused field stays visible above the
        // soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Must run before the presenter is created, because the presenter's constructor can call
        // requestFailed at once, and that writes tvRetryMessage.
        setupUI()
        presenter = FeedbackPresenter(this)

        // Runs for each new list, including a reload after a retry. It rebuilds the adapter and
        // enables submit, so the spinner always shows the latest list.
        presenter.feedbackTypes.observe(this, {
            binding.btnSubmit.isEnabled = true
            binding.progressSpinner.visibility = View.GONE
            binding.spinnerFeedbackTypes.visibility = View.VISIBLE
            feedbackTypesModel = it.model
            adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, feedbackTypesModel)
            binding.spinnerFeedbackTypes.adapter = adapter
        })
    }

    private fun setupUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        internetLayout = binding.layoutInternetConnection.root
        btnRetryInternet = internetLayout.findViewById(R.id.btn_retry)
        tvRetryMessage = internetLayout.findViewById(R.id.tv_retry_message)
        binding.btnSubmit.setOnClickListener {
            postFeedback(feedbackTypesModel)
        }
    }

    /**
     * Checks run in order and stop at the first problem: empty email, then the Patterns-based
     * format, then empty comments. Only when all of them pass are the errors cleared. The selected
     * spinner position is then used as an index into the list to pick the type value; for example,
     * position 2 sends feedbackTypesModel[2].feedbackTypeValue.
     */
    fun postFeedback(feedbackTypesModel: List<FeedbackTypesModel>) {
        if (binding.etEmailAddress.text.toString().isEmpty()) {
            binding.etEmailAddress.error = getString(R.string.empty_email_address)
        } else if (!presenter.isValidEmailAddress(binding.etEmailAddress.text.toString())) {
            binding.etEmailAddress.error = getString(R.string.invalid_email_address)
        } else {
            binding.etEmailAddress.error = null
            if (binding.etFeedback.text.toString().isEmpty()) {
                binding.etFeedback.error = getString(R.string.provide_comments)
            } else {
                binding.etFeedback.error = null
                presenter.sendFeedback(
                    binding.etEmailAddress.text.toString(),
                    binding.etFeedback.text.toString(),
                    feedbackTypesModel[binding.spinnerFeedbackTypes.selectedItemPosition].feedbackTypeValue
                )
                // Hides submit and shows progress until feedbackSubmittedSuccessfully or
                // requestFailed brings them back.
                binding.btnSubmit.visibility = View.INVISIBLE
                binding.progressSubmitFeedback.visibility = View.VISIBLE
            }
        }
    }

    override fun feedbackSubmittedSuccessfully() {
        binding.btnSubmit.visibility = View.VISIBLE
        binding.progressSubmitFeedback.visibility = View.GONE
        MaterialDialog(this).show {
            title(R.string.thank_you)
            icon(R.drawable.ic_check_circle)
            setTitleColor(R.color.colorAccent)
            message(R.string.feedback_submitted_message)
            // Only the negative button closes the screen; choosing to rate leaves the activity
            // open behind the store.
            positiveButton(R.string.rate_it_now) {
                presenter.takeMeToStore()
            }
            negativeButton(R.string.no_thanks) {
                it.dismiss()
                this@FeedbackActivity.finish()
            }
        }
    }

    /**
     * Carries no message, so the retry text keeps whatever it showed last.
     */
    override fun requestFailed(requestCode: Int) {
        binding.btnSubmit.visibility = View.VISIBLE
        binding.progressSubmitFeedback.visibility = View.GONE
        binding.progressSpinner.visibility = View.GONE
        binding.layoutInternetConnection.root.visibility = View.VISIBLE
        handleRetryButton(requestCode)
    }

    override fun requestFailed(requestCode: Int, errorMessage: String) {
        binding.btnSubmit.visibility = View.VISIBLE
        binding.progressSubmitFeedback.visibility = View.GONE
        binding.progressSpinner.visibility = View.GONE
        binding.layoutInternetConnection.root.visibility = View.VISIBLE
        tvRetryMessage.text = errorMessage
        handleRetryButton(requestCode)
    }

    override fun showLoader() {
        binding.progressSpinner.visibility = View.VISIBLE
    }

    /**
     * Sets a new listener on each failure, so the button repeats only the most recent failed
     * request. A retried submit goes through postFeedback again, so the form is checked again with
     * its current contents.
     */
    private fun handleRetryButton(requestCode: Int) {
        btnRetryInternet.setOnClickListener {
            binding.layoutInternetConnection.root.visibility = View.GONE
            when (requestCode) {
                // 22: fetching feedback types, 23: posting feedback
                22 -> presenter.fetchFeedbackTypes()
                23 -> postFeedback(feedbackTypesModel)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the event is still passed on to super.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

}
