/*
 * Loads one month of multiple-salah timings for a masjid through APIManager, with this presenter
 * acting as the response listener, and hands results or errors to YearlyPrayerView. A successful
 * response reaches populateMultipleSalah only for request code 28, and either failure overload
 * becomes a showAPIError call. The presenter also reads the selected masjid's primary language and
 * month calendar data, and builds a share intent from the masjid id, name and server URL held in
 * SharedPrefRepository.
 */
package com.ixvelia.mymasjid.ui.fullyearprayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.CalendarUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.MultipleSalah
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import retrofit2.Call
import retrofit2.Response

class YearlyPrayerPresenter(

    private val context: Context,
    private val mainView: YearlyPrayerView,
    private val sharedPrefRepository: SharedPrefRepository

) : APIResponseListener {

    fun fetchMonthlyMultipleSalah(masjidGuid: String, month: Int) {
        if (Utils.isConnectingToInternet(context))
            // The month passed in is raised by one before sending, so a month of 0 is requested as
            // 1. Without a connection no request is made and the view is told instead.
            APIManager(this).fetchFullMonthMultipleSalah(masjidGuid, month + 1)
        else
            mainView.noInternetConnectivity()
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {

        // A success carrying any other request code is ignored.
        when(requestCode){
            28 -> {
                val multipleSalah = response.body() as MultipleSalah
                mainView.populateMultipleSalah(multipleSalah)
            }
        }
    }

    /**
     * A transport failure shows a fixed message, while the overload below passes on the message it
     * receives.
     */
    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        mainView.showAPIError("Unknown error occurred")

    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {
        mainView.showAPIError(message)
    }

    fun getPrimaryLanguage(): PrimaryLanguage? {
        // Looks up the language by the stored selected masjid id, and the result may be null.
        return DataBaseRepository.getMasjidPrimaryLanguage(sharedPrefRepository.selectedMasjidId)
    }

    fun getMonthInformation(monthOffset: Int): CalendarUtils.CalenderInfo {
        return CalendarUtils.getMonthInformation(monthOffset)
    }

    fun shareCalendar(activity: Activity) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.resources.getString(R.string.share_my_masjid_app)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, createShareBody())
        activity.startActivity(
            Intent.createChooser(
                shareIntent, context.resources.getString(
                    R.string.share_my_masjid_app
                )
            )
        )

    }

    /**
     * serverURL is joined directly to "sharescreen/", so it needs a trailing slash for the link to
     * form; the masjid id ends the path.
     */
    fun createShareBody() = "Download the full year salah calendar for ${sharedPrefRepository.selectedMasjidName} from ${sharedPrefRepository.serverURL}sharescreen/${sharedPrefRepository.selectedMasjidId}"
}
