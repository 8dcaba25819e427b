package com.ixvelia.mymasjid.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response

/** Robolectric's device starts online (a mobile network); this takes it off the network or back. */
fun online(connected: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(manager).setDefaultNetworkActive(connected)
}

/**
 * Runs the main looper, where Retrofit's callbacks come, until done() holds (10 s at most); with a step, its
 * clock moves on by that much each round.
 */
fun idleUntil(what: String = "the main looper", step: Duration? = null, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
}

/** Firebase keeps its apps and Remote Config's stores in statics that outlive a test's application: start afresh. */
fun startFirebaseAfresh() {
    FirebaseApp.clearInstancesForTest()
    ConfigCacheClient.clearInstancesForTest()
    ConfigStorageClient.clearInstancesForTest()
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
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
