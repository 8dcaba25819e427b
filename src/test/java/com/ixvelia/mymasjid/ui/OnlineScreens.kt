package com.ixvelia.mymasjid.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response

/** Robolectric's device starts online (a mobile network); this takes it off the network or back. */
fun online(connected: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(manager).setDefaultNetworkActive(connected)
}

/** Runs the main looper, where Retrofit's callbacks come, until done() holds (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The server's response to one call that send() makes through APIManager. */
fun respond(send: APIManager.() -> Unit): Response<*> {
    var answer: Response<*>? = null
    APIManager(object : APIResponseListener {
        override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) { answer = response }
        override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) = throw t
        override fun onFailure(code: Int, message: String, requestCode: Int) = error("HTTP $code $message")
    }).send()
    idleUntil { answer != null }
    return answer!!
}
