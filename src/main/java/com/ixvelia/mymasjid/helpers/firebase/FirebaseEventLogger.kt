/*
 * Reports app problems to Firebase Crashlytics as non-fatal events. For API calls, an ApiLogger
 * value's fields become custom keys, and then a generic throwable is recorded so those keys get
 * sent. Other failures are logged with an event label and the selected masjid id attached. Both
 * paths get the Crashlytics instance lazily through one private getter, so no setup call is needed
 * before first use.
 */
package com.ixvelia.mymasjid.helpers.firebase

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseEventLogger {
    /**
     * Every field is written as a key on each call, so an unset field is still sent as zero or an
     * empty string.
     */
    data class ApiLogger(
        var apiName: String,
        var timeTaken: Long = 0,
        var httpErrorCode: Int = 0,
        var errorMessage: String = "",
        var queryParams: String = ""
    )

    /**
     * Assigned on first use by getFirebaseCrashlytics; read it only through that getter.
     */
    private lateinit var firebaseCrashlytics: FirebaseCrashlytics

    enum class FirebaseEvents {
        API_GET_ALL_COUNTRIES,
        API_GET_ALL_CITIES,
        API_GET_ALL_MASJIDS,
        API_GET_UPDATED_SYSTEM_TIMES,
        API_GET_MASJID_SALAH,

        ALARM_SET,

        ALARM_CANCEL,

        ALARM_RECEIVER,

        MEDIA_PLAYBACK_CLR_RES,
        MEDIA_PLAYBACK_PLAY,
        NOTIFICATION_SHOW,
        NOTIFICATION_SHOW_FULL,

        WIDGET_BAR_STYLE,
        WIDGET_UP_COMING
    }

    /**
     * Any failure while setting keys or recording is printed and swallowed, so the caller never
     * sees an exception from this method.
     */
    fun logApiEvent(apiLogger: ApiLogger) {
        try {
            getFirebaseCrashlytics().setCustomKeys(
                CustomKeysAndValues.Builder().apply {
                    putString("api_name", apiLogger.apiName)
                    putLong("time_taken", apiLogger.timeTaken)
                    putInt("http_error_code", apiLogger.httpErrorCode)
                    putString("error_message", apiLogger.errorMessage)
                    putString("query_params", apiLogger.queryParams)
                }.build()
            )
            // Record a non-fatal so the custom keys above are reported
            getFirebaseCrashlytics().recordException(Throwable("API_FAILURE"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Unlike logApiEvent there is no try/catch here, so a Crashlytics failure reaches the caller.
     * An omitted masjid id is sent as an empty string.
     */
    fun logGenericException(
        label: FirebaseEvents,
        e: Exception,
        selectedMasjidId: String = ""
    ) {
        getFirebaseCrashlytics().log(label.name)
        getFirebaseCrashlytics().setCustomKeys(
            CustomKeysAndValues.Builder().apply {
                putString("selected_masjid", selectedMasjidId)
            }.build()
        )
        getFirebaseCrashlytics().recordException(e)
    }

    private fun getFirebaseCrashlytics(): FirebaseCrashlytics {
        // The isInitialized check is needed because reading an unassigned lateinit property
        // throws.
        if (!this::firebaseCrashlytics.isInitialized)
            firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        return firebaseCrashlytics
    }
}
