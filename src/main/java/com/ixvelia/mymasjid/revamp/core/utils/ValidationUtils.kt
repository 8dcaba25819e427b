package com.ixvelia.mymasjid.revamp.core.utils

import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible

/**
 * Shows errorMessage in errorView while the field is blank (spaces count as blank) and hides it
 * otherwise; returns whether the field is filled.
 */
fun validateNonEmpty(editText: EditText, errorView: TextView, errorMessage: String): Boolean =
    showErrorUnless(editText.text.toString().isNotBlank(), errorView, errorMessage)

/**
 * Like validateNonEmpty, for an email address.
 */
fun validateEmail(editText: EditText, errorView: TextView, errorMessage: String): Boolean =
    showErrorUnless(Patterns.EMAIL_ADDRESS.matcher(editText.text.toString().trim()).matches(), errorView, errorMessage)

private fun showErrorUnless(valid: Boolean, errorView: TextView, errorMessage: String): Boolean {
    if (valid) {
        errorView.gone()
    } else {
        errorView.text = errorMessage
        errorView.visible()
    }
    return valid
}
