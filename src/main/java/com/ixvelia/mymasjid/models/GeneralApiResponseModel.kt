package com.ixvelia.mymasjid.models

/**
 * The server's reply to a post: whether it failed, and its message.
 */
data class GeneralApiResponseModel(
    var hasError: Boolean = false,
    var message: String? = ""
)
