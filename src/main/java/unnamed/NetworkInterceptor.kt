/*
 * Fails each OkHttp call early with an IOException when NetworkUtils reports no internet, and
 * otherwise forwards the request unchanged. The dialog is posted to the main looper because
 * intercept may run on a background thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixvelia.mymasjid.revamp.core.dialogs.Dialogs
import com.ixvelia.mymasjid.revamp.core.utils.NetworkUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isInternetAvailable(context)) {
            Handler(Looper.getMainLooper()).post {
                // This check runs when the posted block executes, so an activity that finished
                // after posting gets no dialog.
                if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                    Dialogs.showWhenNoInternetDialog(context)
                }
            }
            // The exception is thrown at once on the calling thread, whether or not the dialog is
            // shown later.
            throw IOException("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}
