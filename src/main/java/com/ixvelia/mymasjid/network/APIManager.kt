/*
 * Sends backend requests through a Retrofit interface and reports each outcome to one listener,
 * tagged with a request code the caller chooses so that one listener can tell the answers apart.
 * Each public method builds a new Call from the shared client, enqueues it and routes the result
 * one of three ways. An HTTP 2xx goes to onSuccess, any other HTTP status goes to the
 * code-and-message onFailure, and a transport-level error goes to the Call-and-Throwable
 * onFailure. Several methods also time the request and record failures through
 * FirebaseEventLogger, and some also write the same record through LogUtils. No method waits for a
 * result, so callbacks from overlapping requests may arrive in any order.
 */
package com.ixvelia.mymasjid.network

import com.google.gson.Gson
import com.ixvelia.mymasjid.helpers.firebase.FirebaseEventLogger
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.models.AppVersion
import com.ixvelia.mymasjid.models.CityModel
import com.ixvelia.mymasjid.models.CountriesModel
import com.ixvelia.mymasjid.models.DefaultMosqueModel
import com.ixvelia.mymasjid.models.DeviceIdModel
import com.ixvelia.mymasjid.models.FavoriteMosqueModel
import com.ixvelia.mymasjid.models.FeedbackTypes
import com.ixvelia.mymasjid.models.FilterMasjidResponseDto
import com.ixvelia.mymasjid.models.GeneralApiResponseModel
import com.ixvelia.mymasjid.models.MasjidDetailsByGuid
import com.ixvelia.mymasjid.models.MasjidNameModel
import com.ixvelia.mymasjid.models.MasjidRootModel
import com.ixvelia.mymasjid.models.MasjidSelectionModel
import com.ixvelia.mymasjid.models.MessageCenter
import com.ixvelia.mymasjid.models.MessageCountModel
import com.ixvelia.mymasjid.models.MultipleSalah
import com.ixvelia.mymasjid.models.PostFeedbackModel
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SyncDto
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listener is nullable. With null, requests are still sent and failures are still logged, but
 * every result is dropped without notice. The listener receives the raw Call and Response rather
 * than an unwrapped body, so it reads response.body() itself, and that body can be null even on
 * success.
 */
class APIManager(private val responseListener: APIResponseListener?) {
    /**
     * Built once per APIManager from RetrofitClient's instance. Each method asks it for a fresh
     * Call because a Retrofit Call can be executed only once.
     */
    private val client: APIInterface = RetrofitClient.getRetrofitInstance().create(
        APIInterface::class.java
    )

    /**
     * Shows the pattern repeated by the methods that do no logging: enqueue, then forward to the
     * listener with the same requestCode. It needs no argument beyond the request code.
     */
    fun getAllMasjids(requestCode: Int) {
        val call = client.getAllMasjid()
        call.enqueue(object : Callback<MasjidRootModel?> {
            override fun onResponse(call: Call<MasjidRootModel?>, response: Response<MasjidRootModel?>) {
                // isSuccessful is true only for HTTP codes 200 to 299. A 404 therefore takes the
                // else branch, not onFailure(call, t).
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    // Server-side errors use the Int-code overload, so the listener gets the
                    // status (for example 500) and its reason phrase but no Throwable.
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            // Reached when no usable HTTP response arrived, such as no connection, a timeout, a
            // cancelled call or a body that could not be converted.
            override fun onFailure(call: Call<MasjidRootModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Follows the same flow as getAllMasjids, plus a failure event carrying the elapsed time and
     * the masjidId, so a failed lookup can be traced to one mosque.
     */
    fun getSalahData(masjidId: String, requestCode: Int) {
        // Taken before enqueue, so the logged duration covers time waiting in the dispatcher queue
        // as well as the network round trip. For example, a start at 10,000 ms and a failure at
        // 10,420 ms logs 420.
        val startTime = System.currentTimeMillis()
        val call = client.getMasjidSalahData(masjidId)
        call.enqueue(object : Callback<SalahRootModel?> {
            override fun onResponse(call: Call<SalahRootModel?>, response: Response<SalahRootModel?>) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    // The event is logged before the listener is told, so it is recorded even if
                    // the listener then throws.
                    FirebaseEventLogger.logApiEvent(
                        FirebaseEventLogger.ApiLogger(
                            "API_GET_MASJID_SALAH",
                            System.currentTimeMillis() - startTime,
                            response.code(),
                            response.message(),
                            "masjidId: $masjidId",
                        )
                    )
                    // Status code and reason phrase are read from the same response object that
                    // was just logged, so the listener and the event report identical values.
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<SalahRootModel?>, t: Throwable) {
                // -1 marks the case with no HTTP response and keeps it apart from real status
                // codes. The message falls back to a fixed text when the Throwable carries none.
                FirebaseEventLogger.logApiEvent(
                    FirebaseEventLogger.ApiLogger(
                        "API_GET_MASJID_SALAH",
                        System.currentTimeMillis() - startTime,
                        -1,
                        t.message ?: "Unknown error occurred",
                        "masjidId: $masjidId",
                    )
                )
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Enqueues the same getMasjidSalahData request for masjidId as getSalahData, then reports and
     * logs it the same way under the same event name.
     */
    fun logOut(masjidId: String, requestCode: Int) {
        val startTime = System.currentTimeMillis()
        val call = client.getMasjidSalahData(masjidId)
        call.enqueue(object : Callback<SalahRootModel?> {
            override fun onResponse(call: Call<SalahRootModel?>, response: Response<SalahRootModel?>) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    FirebaseEventLogger.logApiEvent(
                        FirebaseEventLogger.ApiLogger(
                            "API_GET_MASJID_SALAH",
                            System.currentTimeMillis() - startTime,
                            response.code(),
                            response.message(),
                            "masjidId: $masjidId"
                        )
                    )
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<SalahRootModel?>, t: Throwable) {
                FirebaseEventLogger.logApiEvent(
                    FirebaseEventLogger.ApiLogger(
                        "API_GET_MASJID_SALAH",
                        System.currentTimeMillis() - startTime,
                        -1,
                        t.message ?: "Unknown error occurred",
                        "masjidId: $masjidId"
                    )
                )
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Posts the DefaultMosqueModel body unchanged. There is no failure logging here, so an error
     * reaches only the listener.
     */
    fun postFCMToken(postParameters: DefaultMosqueModel, requestCode: Int) {
        val call = client.postFCMToken(postParameters)
        call.enqueue(object : Callback<GeneralApiResponseModel?> {
            override fun onResponse(
                call: Call<GeneralApiResponseModel?>,
                response: Response<GeneralApiResponseModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<GeneralApiResponseModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Same unlogged flow for a FavoriteMosqueModel. If responseListener is null the outcome is
     * lost entirely, since nothing else records it.
     */
    fun postFavoriteMosque(postParameter: FavoriteMosqueModel, requestCode: Int) {
        val call = client.postFavoriteMosque(postParameter)
        call.enqueue(object : Callback<GeneralApiResponseModel?> {
            override fun onResponse(
                call: Call<GeneralApiResponseModel?>,
                response: Response<GeneralApiResponseModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<GeneralApiResponseModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }


    /**
     * All three strings go to the interface unchanged. favMosquesIds is a single string, so any
     * joining of several ids must happen in the caller.
     */
    fun getAllMessages(
        masjidId: String,
        userUniqueIdentifier: String,
        favMosquesIds: String,
        requestCode: Int,
    ) {
        val call = client.getAllMessages(masjidId, userUniqueIdentifier, favMosquesIds)
        call.enqueue(object : Callback<MessageCenter?> {
            override fun onResponse(
                call: Call<MessageCenter?>,
                response: Response<MessageCenter?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<MessageCenter?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Works like getAllMessages but fetches a count. favMasjids is likewise a single string built
     * by the caller.
     */
    fun getMessageCount(masjidId: String, favMasjids: String, requestCode: Int) {
        val call = client.fetchMasjidMessageCount(masjidId, favMasjids)
        call.enqueue(object : Callback<MessageCountModel?> {
            override fun onResponse(
                call: Call<MessageCountModel?>,
                response: Response<MessageCountModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<MessageCountModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Looks up by masjidId and yields a MasjidNameModel response. Compare fetchMasjidDetails,
     * which takes a GUID string and yields MasjidDetailsByGuid.
     */
    fun getMasjidDetails(masjidId: String, requestCode: Int) {
        val call = client.getMasjidDetails(masjidId)
        call.enqueue(object : Callback<MasjidNameModel?> {
            override fun onResponse(
                call: Call<MasjidNameModel?>,
                response: Response<MasjidNameModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<MasjidNameModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Sends a DeviceIdModel to the delete endpoint. A failure is reported but not retried here, so
     * a caller who needs the delete to happen must resend it.
     */
    fun deleteFCMToken(model: DeviceIdModel, requestCode: Int) {
        val call = client.deleteFCMToken(model)
        call.enqueue(object : Callback<GeneralApiResponseModel?> {
            override fun onResponse(
                call: Call<GeneralApiResponseModel?>,
                response: Response<GeneralApiResponseModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<GeneralApiResponseModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Logged variant: failures go to FirebaseEventLogger and also, serialized as JSON, to
     * LogUtils, before the listener is called.
     */
    fun getAllCountries(requestCode: Int) {
        val startTime = System.currentTimeMillis()
        val call = client.getAllCountries()
        call.enqueue(object : Callback<CountriesModel?> {
            override fun onResponse(
                call: Call<CountriesModel?>,
                response: Response<CountriesModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    // No context string is passed here, unlike the cities and mosques calls,
                    // because this request takes no parameters.
                    val apiLog = FirebaseEventLogger.ApiLogger(
                        "API_GET_ALL_COUNTRIES",
                        System.currentTimeMillis() - startTime,
                        response.code(),
                        response.message()
                    )
                    FirebaseEventLogger.logApiEvent(apiLog)
                    // Gson serializes the same ApiLogger object that was sent to Firebase, so both
                    // records carry identical fields and the same duration.
                    LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<CountriesModel?>, t: Throwable) {
                // Elapsed time is computed when the callback runs, so HTTP failures and transport
                // failures measure the same span from startTime.
                val apiLog = FirebaseEventLogger.ApiLogger(
                    "API_GET_ALL_COUNTRIES",
                    System.currentTimeMillis() - startTime,
                    -1,
                    t.message ?: "Unknown error occurred"
                )
                FirebaseEventLogger.logApiEvent(apiLog)
                LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * countryId goes into both the request and the log context, so 7 is logged as "CountryId: 7"
     * and a failed city lookup shows which country it was for.
     */
    fun getCitiesList(countryId: Int, requestCode: Int) {
        val startTime = System.currentTimeMillis()
        val call = client.getCities(countryId)
        call.enqueue(object : Callback<CityModel?> {
            override fun onResponse(call: Call<CityModel?>, response: Response<CityModel?>) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    // Both failure branches share this event name; only the code (-1 for
                    // transport) and the message tell them apart.
                    val apiLog = FirebaseEventLogger.ApiLogger(
                        "API_GET_ALL_CITIES",
                        System.currentTimeMillis() - startTime,
                        response.code(),
                        response.message(),
                        "CountryId: $countryId"
                    )
                    FirebaseEventLogger.logApiEvent(apiLog)
                    LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<CityModel?>, t: Throwable) {
                val apiLog = FirebaseEventLogger.ApiLogger(
                    "API_GET_ALL_CITIES",
                    System.currentTimeMillis() - startTime,
                    -1,
                    t.message ?: "Unknown error occurred",
                    "CountryId: $countryId"
                )
                FirebaseEventLogger.logApiEvent(apiLog)
                LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Both ids travel in one context string; cityId 3 and countryId 12 give "CityId: 3; CountryId:
     * 12".
     */
    fun getMosquesByLocation(cityId: Int, countryId: Int, requestCode: Int) {
        val startTime = System.currentTimeMillis()
        val call = client.getMosquesByLocation(cityId, countryId)
        call.enqueue(object : Callback<MasjidSelectionModel?> {
            override fun onResponse(
                call: Call<MasjidSelectionModel?>,
                response: Response<MasjidSelectionModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    val apiLog = FirebaseEventLogger.ApiLogger(
                        "API_GET_ALL_MASJIDS",
                        System.currentTimeMillis() - startTime,
                        response.code(),
                        response.message(),
                        "CityId: $cityId; CountryId: $countryId"
                    )
                    FirebaseEventLogger.logApiEvent(apiLog)
                    LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<MasjidSelectionModel?>, t: Throwable) {
                val apiLog = FirebaseEventLogger.ApiLogger(
                    "API_GET_ALL_MASJIDS",
                    System.currentTimeMillis() - startTime,
                    -1,
                    t.message ?: "Unknown error occurred",
                    "CityId: $cityId; CountryId: $countryId"
                )
                FirebaseEventLogger.logApiEvent(apiLog)
                LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Fetches a SyncDto for masjidId with the same timed failure handling as getAllCountries,
     * written to both Firebase and LogUtils.
     */
    fun getUpdatedSystemTimes(masjidId: String, requestCode: Int) {
        val startTime = System.currentTimeMillis()
        val call = client.getUpdatedSystemTimes(masjidId)
        call.enqueue(object : Callback<SyncDto?> {
            override fun onResponse(call: Call<SyncDto?>, response: Response<SyncDto?>) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    val apiLog = FirebaseEventLogger.ApiLogger(
                        "API_GET_UPDATED_SYSTEM_TIMES",
                        System.currentTimeMillis() - startTime,
                        response.code(),
                        response.message(),
                        "masjidId: $masjidId"
                    )
                    FirebaseEventLogger.logApiEvent(apiLog)
                    LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<SyncDto?>, t: Throwable) {
                val apiLog = FirebaseEventLogger.ApiLogger(
                    "API_GET_UPDATED_SYSTEM_TIMES",
                    System.currentTimeMillis() - startTime,
                    -1,
                    t.message ?: "Unknown error occurred",
                    "masjidId: $masjidId"
                )
                FirebaseEventLogger.logApiEvent(apiLog)
                LogUtils.writeLog(message = Gson().toJson(apiLog).toString())
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * No failure logging here; only the listener hears of an error, as either an HTTP code or a
     * Throwable.
     */
    fun fetchMasjidDetails(masjidGuidID: String, requestCode: Int) {
        val call = client.fetchMasjidDetails(masjidGuidID)
        call.enqueue(object : Callback<MasjidDetailsByGuid?> {
            override fun onResponse(
                call: Call<MasjidDetailsByGuid?>,
                response: Response<MasjidDetailsByGuid?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<MasjidDetailsByGuid?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Takes no parameters, so the listener can tell this answer apart only by requestCode, since
     * it sees nothing but the Call and the Response.
     */
    fun fetchFeedbackTypes(requestCode: Int) {
        val call = client.fetchFeedbackTypes()
        call.enqueue(object : Callback<FeedbackTypes?> {
            override fun onResponse(
                call: Call<FeedbackTypes?>,
                response: Response<FeedbackTypes?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<FeedbackTypes?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Parameter order is reversed here: requestCode comes first and the body second, unlike the
     * other methods that post a body.
     */
    fun postFeedback(requestCode: Int, postFeedbackModel: PostFeedbackModel) {
        val call = client.postFeedback(postFeedbackModel)
        call.enqueue(object : Callback<GeneralApiResponseModel?> {
            override fun onResponse(
                call: Call<GeneralApiResponseModel?>,
                response: Response<GeneralApiResponseModel?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<GeneralApiResponseModel?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Same unlogged pattern; the listener decides what to do with the AppVersion body, which may
     * be null.
     */
    fun fetchAppVersion(requestCode: Int) {
        val call = client.fetchAppVersion()
        call.enqueue(object : Callback<AppVersion?> {
            override fun onResponse(call: Call<AppVersion?>, response: Response<AppVersion?>) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<AppVersion?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    /**
     * Each call sends its own request. Rapid repeated searches can leave several in flight, and
     * their callbacks return in any order under the same requestCode, so the listener cannot tell
     * them apart by code alone.
     */
    fun filterMasjid(searchString: String, requestCode: Int) {
        val call = client.filterMasjid(searchString)
        call.enqueue(object : Callback<FilterMasjidResponseDto?> {
            override fun onResponse(
                call: Call<FilterMasjidResponseDto?>,
                response: Response<FilterMasjidResponseDto?>,
            ) {
                if (response.isSuccessful) {
                    responseListener?.onSuccess(call, response, requestCode)
                } else {
                    responseListener?.onFailure(response.code(), response.message(), requestCode)
                }
            }

            override fun onFailure(call: Call<FilterMasjidResponseDto?>, t: Throwable) {
                responseListener?.onFailure(call, t, requestCode)
            }
        })
    }

    // Always reports its result with request code 28
    fun fetchFullMonthMultipleSalah(masjidGuid: String, month: Int) {
        // month is passed straight through with no range check, so the server receives whatever
        // int the caller supplies.
        val call = client.fetchFullMonthMultiplePrayer(masjidGuid, month)
        call.enqueue(object : Callback<MultipleSalah?> {
            override fun onResponse(call: Call<MultipleSalah?>, response: Response<MultipleSalah?>) {
                // There is no requestCode parameter, so the listener must treat 28 as this
                // method's code. Any other request started with 28 would be indistinguishable from
                // this one.
                if (response.isSuccessful) {
                    responseListener?.onSuccess(
                        call,
                        response,
                        28
                    )
                } else {
                    responseListener?.onFailure(
                        response.code(),
                        response.message(),
                        28
                    )
                }
            }

            // Transport failures go unlogged here, as in the other methods without
            // FirebaseEventLogger calls.
            override fun onFailure(call: Call<MultipleSalah?>, t: Throwable) {
                responseListener?.onFailure(call, t, 28)
            }
        })
    }
}
