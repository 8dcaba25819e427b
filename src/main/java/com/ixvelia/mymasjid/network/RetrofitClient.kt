package com.ixvelia.mymasjid.network

import android.os.Handler
import android.os.Looper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import io.realm.internal.SyncObjectServerFacade
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The legacy API's Retrofit, on the server URL setting; it is built again when that setting
 * changes. Results are delivered on the main thread, where the listeners touch views and LiveData.
 */
object RetrofitClient {
    private var retrofit: Retrofit? = null

    @JvmStatic
    @Synchronized
    fun getRetrofitInstance(): Retrofit {
        val serverURL = SharedPrefRepository(SyncObjectServerFacade.getApplicationContext()).serverURL
        retrofit?.let { if (it.baseUrl().toString() == serverURL) return it }
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(serverURL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
            .also { retrofit = it }
    }
}
