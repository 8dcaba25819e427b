/*
 * Models an email sign-up reply: a success flag, a message, and nested error data, all defaulted.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.errormodels

data class SignUpByEmailResponse(
    val success: Boolean = false,
    val message: String = "",
    val error: ErrorDetails = ErrorDetails("", "", null)
) {
    data class ErrorDetails(
        val code: String,
        val message: String,
        val details: Details?
    ) {
        /**
         * Value and errors are typed Any?, so readers must cast them.
         */
        data class Details(
            val requestId: String?,
            val value: Any?,
            val showRequestId: Boolean,
            val errors: Any?
        )
    }
}
