package com.ixvelia.mymasjid.ui.feedbackscreen

import android.content.Context

/** The feedback screen as FeedbackPresenter drives it; request codes 22 (types) and 23 (post). */
interface FeedbackView {
    val context: Context
    fun feedbackSubmittedSuccessfully()
    fun requestFailed(requestCode: Int)
    fun requestFailed(requestCode: Int, errorMessage: String)
    fun showLoader()
}
