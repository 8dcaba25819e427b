/*
 * Carries one error as a code and message, with an optional target and untyped details.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.errormodels

data class ErrorMessage(
    val code: String,
    val message: String,
    val target: String?,
    val details: Any?
)
