/*
 * Decides how the launch goes on. Online, it asks APIManager for the app version with itself as
 * listener. Only a body without an error whose Android minimum version parses as an integer
 * reaches updateServerAppVersion. Being offline, a failure, an error flag or an unreadable version
 * all call proceed, so each fetch ends in one of the two view calls.
 */
package com.ixvelia.mymasjid.ui.launchscreen

import android.content.Context
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.AppVersion
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import retrofit2.Call
import retrofit2.Response

/**
 * Asks the server for the app version it requires and hands it to the launch screen; offline or
 * on any failure the screen just proceeds.
 */
class LaunchPresenter(private val view: LaunchView) : APIResponseListener {

    companion object {
        private const val REQUEST_APP_VERSION = 1
    }

    fun fetchAppVersion(context: Context) {
        if (Utils.isConnectingToInternet(context)) {
            APIManager(this).fetchAppVersion(REQUEST_APP_VERSION)
        } else {
            view.proceed()
        }
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        val appVersion = response.body() as AppVersion?
        val version = appVersion?.model?.androidAppMinimumVersion?.toIntOrNull()
        if (appVersion != null && !appVersion.hasError && version != null) {
            view.updateServerAppVersion(version)
        } else {
            view.proceed()
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        view.proceed()
    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {
        view.proceed()
    }
}
