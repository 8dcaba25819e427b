package com.ixvelia.mymasjid.network

import retrofit2.Call
import retrofit2.Response

/**
 * Receives APIManager's results on the main thread, tagged with the caller's request code: a 2xx
 * reply, a reply with another status, or no reply at all.
 */
interface APIResponseListener {
    fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int)
    fun onFailure(call: Call<*>, t: Throwable, requestCode: Int)
    fun onFailure(code: Int, message: String, requestCode: Int)
}
