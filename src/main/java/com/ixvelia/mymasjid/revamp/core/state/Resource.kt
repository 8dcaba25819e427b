package com.ixvelia.mymasjid.revamp.core.state

/**
 * One service call as ApiCallAdapterFactory emits it: Loading, then Success with the body or Error
 * with a message. For an HTTP error, data holds the server's error body (an ErrorResponse).
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)
    class Loading<T> : Resource<T>()
}

/**
 * Runs block for a Success and tells whether this is one.
 */
fun <T> Resource<T>.isSuccess(block: () -> Unit): Boolean {
    if (this is Resource.Success) block()
    return this is Resource.Success
}
