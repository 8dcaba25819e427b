/*
 * Backs the feedback screen. It fetches the list of feedback categories, builds and posts a
 * feedback record with device details and the selected masjid, and opens the app's store page.
 * Both network calls go through APIManager, which reports back through the APIResponseListener
 * methods tagged with the request code each call started with. A successful 22 sets the
 * feedbackTypes LiveData that the activity observes, and a successful 23 triggers the success
 * dialog. Any failure is passed to the view with the same code, so its retry button can repeat the
 * right call.
 */
package com.ixvelia.mymasjid.ui.feedbackscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.FeedbackTypes
import com.ixvelia.mymasjid.models.PostFeedbackModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import retrofit2.Call
import retrofit2.Response

class FeedbackPresenter(val mainView: FeedbackView) : APIResponseListener {
    private lateinit var apiManager: APIManager
    private lateinit var postFeedbackModel: PostFeedbackModel
    /**
     * The activity observes this, and each successful fetch replaces its value.
     */
    var feedbackTypes: MutableLiveData<FeedbackTypes>

    init {
        apiManager = APIManager(this)
        feedbackTypes = MutableLiveData()
        // Runs during construction, so showLoader or requestFailed can reach the view before the
        // constructor returns.
        fetchFeedbackTypes()
    }

    fun fetchFeedbackTypes() {
        // 22: request code for fetching feedback types
        if (Utils.isConnectingToInternet(mainView.context)) {
            mainView.showLoader()
            apiManager.fetchFeedbackTypes(22)
        } else
            mainView.requestFailed(22, mainView.context.getString(R.string.internet_connection_is_required))
    }

    fun sendFeedback(userEmail: String, comments: String, feedbackType: Int) {
        // When offline, only a toast is shown: no request is made and no view callback fires.
        if (Utils.isConnectingToInternet(mainView.context)) {
            postFeedbackModel = PostFeedbackModel()
            postFeedbackModel.feedbackTypeId = feedbackType
            postFeedbackModel.userComments = comments
            postFeedbackModel.userEmail = userEmail
            setDeviceInfo(postFeedbackModel)
            // The stored masjid id and name are read at send time, so the record names the masjid
            // selected when the user submits.
            postFeedbackModel.masjidGuid = SharedPrefRepository(mainView.context).selectedMasjidId
            postFeedbackModel.masjidName = SharedPrefRepository(mainView.context).selectedMasjidName
            // 23: request code for posting feedback
            apiManager.postFeedback(23, postFeedbackModel)
        } else
            Utils.showErrorToast(mainView.context, R.string.internet_connection_is_required)
    }

    private fun setDeviceInfo(postFeedbackModel: PostFeedbackModel) {
        postFeedbackModel.userDeviceName = getDeviceName()
        postFeedbackModel.userAppVersion = "4.9.7"
        postFeedbackModel.userDeviceOS = getOSName()
    }

    // Looks up the VERSION_CODES constant name matching the running SDK level
    private fun getOSName(): String {
        // Several VERSION_CODES names can share one value. The loop keeps the last match in
        // getFields order, and "UNKNOWN" remains when none match. For example, SDK_INT 30 gives
        // "Android R".
        // Only the static constants: a runtime may add instance fields of its own (Robolectric does).
        val fields: Array<Field> = Build.VERSION_CODES::class.java.getFields().filter { Modifier.isStatic(it.modifiers) }.toTypedArray()
        var osName = "UNKNOWN"

        for (field: Field in fields) {
            val fieldName: String = field.getName()
            // For a static field the getInt argument is ignored, so passing the class object reads
            // the constant itself.
            val fieldValue: Int = field.getInt(Build.VERSION_CODES::class)

            if (fieldValue == Build.VERSION.SDK_INT)
                osName = fieldName
        }

        return "Android $osName"
    }

    private fun getDeviceName(): String {
        return Utils.getDeviceName() + " - Android Device"
    }

    fun isValidEmailAddress(emailAddress: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
    }

    /**
     * A request code other than 22 or 23 is ignored.
     */
    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        if (requestCode == 22)
            this.feedbackTypes.value = response.body() as FeedbackTypes
        if (requestCode == 23)
            mainView.feedbackSubmittedSuccessfully()
    }

    /**
     * A transport failure carries no message, so the view's one-argument requestFailed is used.
     */
    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        mainView.requestFailed(requestCode)
    }

    /**
     * A failure with a message passes that message to the view, where it replaces the retry
     * panel's text.
     */
    override fun onFailure(code: Int, message: String, requestCode: Int) {
        mainView.requestFailed(requestCode, message)
    }

    fun takeMeToStore() {
        val uri = Uri.parse("market://details?id=${mainView.context.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store activity out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // If no app handles the market scheme, ActivityNotFoundException switches to the web store
        // page for the same package name.
        try {
            mainView.context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            mainView.context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${mainView.context.packageName}")))
        }
    }

}
