/*
 * Retrofit declarations of the legacy API's endpoints: masjid lists and search, salah data and
 * monthly timetables, device tokens, favourites, messages, countries and cities, sync times,
 * feedback and app version. Each method returns a Call that sends nothing until it is executed or
 * enqueued. Query parameters go into the URL, and POST bodies are turned into JSON by the Retrofit
 * instance's converter.
 */
package com.ixvelia.mymasjid.network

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The legacy API, relative to SharedPrefRepository.serverURL. Masjids are named by their guid,
 * favourites as comma-separated guids.
 */
interface APIInterface {

    @GET("api/Masjid/GetAll")
    fun getAllMasjid(): Call<MasjidRootModel?>

    /**
     * The reply carries the timetable, iqamah offsets, settings and labels that SalahRootModel
     * holds.
     */
    @GET("api/Masjid/GetSalahData")
    fun getMasjidSalahData(@Query("masjidId") masjidId: String): Call<SalahRootModel?>

    /**
     * Sent as a JSON body; the reply only tells success or an error message.
     */
    @POST("api/Device/PostToken")
    fun postFCMToken(@Body postParameters: DefaultMosqueModel): Call<GeneralApiResponseModel?>

    @POST("api/Device/PostFavoriteMasjids")
    fun postFavoriteMosque(@Body postParameter: FavoriteMosqueModel): Call<GeneralApiResponseModel?>

    /**
     * The selected masjid and the favourites go in one request, so one reply holds all their
     * messages.
     */
    @GET("api/Message/GetAll")
    fun getAllMessages(
        @Query("masjidId") masjidId: String,
        @Query("userUniqueIdentifier") userUniqueIdentifier: String,
        @Query("favMasjids") favMosquesIds: String,
    ): Call<MessageCenter?>

    /**
     * Same parameters as getAllMessages without the device identifier; the reply is only a count.
     */
    @GET("api/Message/GetCount")
    fun fetchMasjidMessageCount(
        @Query("masjidId") masjidId: String,
        @Query("favMasjids") favMasjids: String,
    ): Call<MessageCountModel?>

    @GET("api/Masjid/GetName")
    fun getMasjidDetails(@Query("masjidId") masjidId: String): Call<MasjidNameModel?>

    /**
     * The counterpart of postFCMToken, posting the device's id model.
     */
    @POST("api/Device/DeleteToken")
    fun deleteFCMToken(@Body model: DeviceIdModel): Call<GeneralApiResponseModel?>

    @GET("api/Country/GetAll")
    fun getAllCountries(): Call<CountriesModel?>

    @GET("api/City/GetByCountry")
    fun getCities(@Query("countryId") countryId: Int): Call<CityModel?>

    /**
     * Cities and countries are named by numeric ids here, not by guids.
     */
    @GET("api/Masjid/GetByLocation")
    fun getMosquesByLocation(
        @Query("cityId") cityId: Int,
        @Query("countryId") countryId: Int,
    ): Call<MasjidSelectionModel?>

    /**
     * The reply holds modification times only, not the data they describe.
     */
    @GET("api/Masjid/GetUpdatedSystemTimes")
    fun getUpdatedSystemTimes(@Query("masjidId") masjidId: String): Call<SyncDto?>

    @GET("api/Masjid/GetDetailsByGuid")
    fun fetchMasjidDetails(@Query("masjidGuid") masjidGuidID: String): Call<MasjidDetailsByGuid?>

    @GET("api/Feedback/GetTypes")
    fun fetchFeedbackTypes(): Call<FeedbackTypes?>

    @POST("api/Feedback/Post")
    fun postFeedback(@Body postFeedbackModel: PostFeedbackModel): Call<GeneralApiResponseModel?>

    @GET("api/App/GetVersion")
    fun fetchAppVersion(): Call<AppVersion?>

    /**
     * Retrofit URL-encodes searchString, so spaces and symbols reach the server intact.
     */
    @GET("api/Masjid/Filter")
    fun filterMasjid(@Query("searchString") searchString: String): Call<FilterMasjidResponseDto?>

    @GET("api/Salah/GetFullMonth")
    fun fetchFullMonthMultiplePrayer(
        @Query("masjidGuid") masjidGuid: String,
        @Query("month") month: Int,
    ): Call<MultipleSalah?>
}
