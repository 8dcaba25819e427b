/*
 * Builds the Koin HTTP stack: one factory makes an OkHttpClient, a parameterised factory wraps a
 * client in Retrofit for a given base URL, and two singles turn that into the auth and payments
 * services. Because the client and Retrofit are factories, each resolution builds new instances.
 */
package com.ixvelia.mymasjid.revamp.core.di

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.network.ApiCallAdapterFactory
import com.ixvelia.mymasjid.revamp.core.utils.NoConnectionInterceptor
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.data.network.services.PaymentsApiService

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

import retrofit2.Retrofit

import unnamed.LenientGsonConverterFactory
import unnamed.NetworkInterceptor

val networkModule = module {

    // Interceptors run in the order added, so NetworkInterceptor and NoConnectionInterceptor see
    // each request before the auth interceptor does. The two-minute call timeout bounds the whole
    // call, while each one-minute limit bounds a single connect, read or write wait.
    factory {
        //region Enqueue data to Chucker
        val collector = ChuckerCollector(
            context = androidContext(),
            // Toggles visibility of the notification
            showNotification = true,
            // Allows to customize the retention period of collected data
            retentionPeriod = RetentionManager.Period.ONE_WEEK
        )

        ChuckerInterceptor.Builder(androidContext()).apply {
            collector(collector)
            maxContentLength(250_000L)
            redactHeaders(emptySet())
            alwaysReadResponseBody(false)
        }.build()
        //endregion
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // Level NONE makes this interceptor log nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
        val headerInterceptor = Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder.addHeader("Accept", "application/json")
            return@Interceptor chain.proceed(builder.build())
        }
        //--------------- rest and perform request ------------------
        OkHttpClient.Builder()
            .addInterceptor(NetworkInterceptor(androidContext()))
            .addInterceptor(NoConnectionInterceptor(androidContext()))
            .addInterceptor(AuthHelper(get<UserPrefHelper>(), androidContext()).authInterceptor())
            .addInterceptor(loggingInterceptor)
            .readTimeout(1, TimeUnit.MINUTES)
            .callTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    // The base URL comes in as a resolution parameter, and Retrofit rejects it with
    // IllegalArgumentException if it is not a valid HTTP(S) URL or its path does not end in '/'.
    factory { (baseUrl:String) ->
        val gson = LenientGsonConverterFactory.create()
        // get() here resolves the client factory, so each Retrofit gets a newly built
        // OkHttpClient.
        Retrofit.Builder()
            .client(get())
            .baseUrl(baseUrl)
            .addConverterFactory(gson)
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .build()
    }
    // Held as singles, so each service is created once, each over its own Retrofit and client.
    // The base URL is the setting apiServerURL.
    single {
        get<Retrofit> {
            // The URL is read once, when the single is first created, so changing the stored
            // setting later does not redirect an existing service.
            parametersOf(SharedPrefRepository(androidContext()).apiServerURL)
        }.create(AuthApiService::class.java)
    }
    single {
        get<Retrofit> {
            parametersOf(SharedPrefRepository(androidContext()).apiServerURL)
        }.create(PaymentsApiService::class.java)
    }
}
