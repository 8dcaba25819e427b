/*
 * Generic response wrapper; the success flag, message, typed payload and error fields may each be
 * absent.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

data class BaseResponse<T>(
    val success: Boolean?,
    val message: String?,
    val data: T?,
    val errors: List<String>?,
    val error: String?
)
