package com.ixvelia.mymasjid.revamp.data.network.dto.errormodels

/**
 * The body of a non-2xx reply; ApiCallAdapterFactory puts it in Resource.Error.data.
 */
data class ErrorResponse(
    val message: String?
)
