/*
 * These tests run each APIManager request against a local server rule and collect what reaches the
 * listener. Results are stored under their request code, and one APIManager is built per call. The
 * helper result() waits until its code appears, then removes it, so codes can be reused. The tests
 * cover mosque lookup, storing salah data and messages, device and feedback posts, read-only
 * endpoints and the failure paths.
 */
package com.ixvelia.mymasjid.network

import android.os.Looper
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
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.startFirebaseAfresh
import java.io.File
import java.io.IOException
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class APIManagerTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    private val elm = "d4e5f6a7-b8c9-4d0e-9f1a-3b4c5d6e7f85"

    /** What reached the listener, by request code: a Response, a Throwable or an HTTP status. */
    private val results = mutableMapOf<Int, Any>()
    /**
     * The two onFailure overloads split network or parsing errors, which arrive as a Throwable,
     * from HTTP errors, which arrive as the status code.
     */
    private val listener = object : APIResponseListener {
        override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) = record(requestCode, response)
        override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) = record(requestCode, t)
        override fun onFailure(code: Int, message: String, requestCode: Int) = record(requestCode, code)
    }

    private fun record(requestCode: Int, result: Any) {
        // check() throws IllegalStateException if a callback arrives on any thread but the main
        // one.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Results must reach the listener on the main thread" }
        results[requestCode] = result
    }

    @Before
    fun pointAtTheServer() {
        // Runs before every test, so each APIManager call goes to this test's server.
        prefs.serverURL = server.url
    }

    private fun result(requestCode: Int, send: APIManager.() -> Unit): Any {
        APIManager(listener).send()
        // Idling keeps the main looper running, which the callbacks are posted to, until the code
        // shows up.
        idleUntil { requestCode in results }
        // Removing the entry lets a later call under the same code wait for a fresh result.
        return results.remove(requestCode)!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> body(requestCode: Int, send: APIManager.() -> Unit): T =
        (result(requestCode, send) as Response<T>).body()!!

    @Test
    fun choosesAMosqueByCountryCityAndSearch() {
        // The country's id feeds the city lookup, and both ids feed the mosque lookup.
        val denmark = body<CountriesModel>(1) { getAllCountries(1) }.model.first { it.name == "Denmark" }
        val copenhagen = body<CityModel>(2) { getCitiesList(denmark.id, 2) }.model.first { it.name == "Copenhagen" }
        val mosques = body<MasjidSelectionModel>(3) { getMosquesByLocation(copenhagen.id, denmark.id, 3) }.model

        assertEquals(listOf("Copenhagen Central Masjid", "Amager Islamic Centre"), mosques.map { it.name })
        assertEquals(listOf(2, 1), mosques.map { it.messageCount })
        val found = body<FilterMasjidResponseDto>(4) { filterMasjid("vesterbro", 4) }
        assertEquals(1, found.model!!.masjidList!!.size)
        // The only match is unpublished, so the list holds just the blank last row.
        assertEquals(listOf(""), found.toMasjidSelectionModel().model.map { it.name })
    }

    @Test
    fun storesTheMasjidsSalahDataAndItsMessages() {
        // The raw Response is stored the same way the timetable helper stores its parsed JSON.
        DataBaseRepository.insertSalahRootModel(prefs, result(2) { getSalahData(ccm, 2) } as Response<*>)
        val today = Calendar.getInstance()

        assertEquals(today.get(Calendar.DAY_OF_MONTH), DataBaseRepository.getTodaySalahTiming(ccm)!!.day)
        assertEquals(20, DataBaseRepository.getIqamahTimingsOffsets(ccm)!!.fajr)
        assertEquals("Copenhagen", DataBaseRepository.getMasjidDetails(ccm)!!.city)
        val sync = body<SyncDto>(19) { getUpdatedSystemTimes(ccm, 19) }.model!!
        // The stored last-sync time is the settings modification time, not the messages one.
        assertEquals(sync.masjidSettingsLastModificationTime, DataBaseRepository.getLastSyncTime(ccm))
        assertEquals("2024-05-20T17:30:00", sync.masjidMessagesLastModificationTime)

        assertEquals(3, body<MessageCountModel>(24) { getMessageCount(ccm, elm, 24) }.messageCount)
        DataBaseRepository.saveMessages(body<MessageCenter>(25) { getAllMessages(ccm, "device-1", elm, 25) }.model)
        // Titles come back in this order from the saved messages.
        assertEquals(listOf("Eid prayer times", "Quran classes"), DataBaseRepository.getAllMessages(ccm, null).map { it.title })
    }

    @Test
    fun registersTheDeviceAndSendsFavouritesAndFeedback() {
        assertFalse(body<GeneralApiResponseModel>(9) { deleteFCMToken(DeviceIdModel("old-token"), 9) }.hasError)
        assertFalse(body<GeneralApiResponseModel>(6) {
            postFCMToken(DefaultMosqueModel("new-token", 1, "Pixel", ccm, elm), 6)
        }.hasError)
        body<GeneralApiResponseModel>(10) { postFavoriteMosque(FavoriteMosqueModel("new-token", 1, "Pixel", elm), 10) }
        // A feedback type is picked by its display text, and its value is posted.
        val type = body<FeedbackTypes>(22) { fetchFeedbackTypes(22) }.model.first { it.toString() == "Wrong prayer times" }
        body<GeneralApiResponseModel>(23) {
            postFeedback(23, PostFeedbackModel().apply {
                feedbackTypeId = type.feedbackTypeValue
                userComments = "Fajr is a minute early"
                masjidGuid = ccm
            })
        }

        assertTrue(server.stored("devices").contains("\"defaultMasjid\": \"$ccm\""))
        assertTrue(server.stored("favorites").contains(elm))
        assertTrue(server.stored("feedback").contains("Fajr is a minute early"))
    }

    @Test
    fun readsTheAppVersionAndTheMasjidsDetails() {
        assertEquals("1", body<AppVersion>(1) { fetchAppVersion(1) }.model!!.androidAppMinimumVersion)
        assertEquals("Copenhagen", body<MasjidDetailsByGuid>(2) { fetchMasjidDetails(ccm, 2) }.cityName)
        assertEquals("East London Masjid", body<MasjidNameModel>(3) { getMasjidDetails(elm, 3) }.name)
        assertFalse(body<MasjidRootModel>(4) { getAllMasjids(4) }.hasError)
        assertEquals(elm, body<SalahRootModel>(5) { logOut(elm, 5) }.model!!.masjidDetails!!.guidId)
        // The second argument is 3, but the result arrives under code 28, so this call sets its
        // own request code.
        val march = body<MultipleSalah>(28) { fetchFullMonthMultipleSalah(ccm, 3) }.model!!
        assertEquals(31, march.size)
        // Iqamah comes 20 minutes after the adhan, as the masjid's offsets say.
        assertEquals(march[0].fajr!![0].salahTime, minutesBefore(march[0].fajr!![0].iqamahTime, 20))
    }

    /**
     * For example, "04:50" with 20 gives 4 × 60 + 50 − 20 = 270 minutes, formatted as "04:30".
     */
    private fun minutesBefore(time: String?, minutes: Int): String {
        val (h, m) = time!!.split(":").map { it.toInt() }
        val t = h * 60 + m - minutes
        return "%02d:%02d".format(t / 60, t % 60)
    }

    @Test
    fun aFailedCallReachesTheListenersFailurePath() {
        // Firebase and FirebaseEventLogger keep their instances in statics that outlive a test's application:
        // start them afresh, as in a new process.
        startFirebaseAfresh()
        // Clearing the logger's static Crashlytics field makes it fetch the instance again from
        // the fresh Firebase.
        FirebaseEventLogger::class.java.getDeclaredField("firebaseCrashlytics").apply { isAccessible = true }.set(null, null)
        // A 404 comes back through the code-only onFailure, so the recorded result is the integer.
        assertEquals(404, result(2) { getSalahData("no-such-masjid", 2) })
        // Crashlytics (the real library) keeps the failure as a non-fatal of this session, with its keys.
        val keys = { app.filesDir.walk().firstOrNull { it.name == "keys" }?.readText().orEmpty() }
        val deadline = System.currentTimeMillis() + 10_000
        // Crashlytics writes its keys off the test thread, so this polls every 5 ms for up to 10
        // s.
        while ("API_GET_MASJID_SALAH" !in keys() && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertTrue(keys().contains("\"http_error_code\":\"404\""))

        // With no server at this address, the call fails before any HTTP status and reaches the
        // Throwable path.
        prefs.serverURL = "http://127.0.0.1:1/"
        assertTrue(result(1) { getAllCountries(1) } is IOException)
        // That failure is also written to the app's log file, under the API's name.
        assertTrue(File(app.filesDir, LogUtils.FILE_NAME).readText().contains("API_GET_ALL_COUNTRIES"))

        prefs.serverURL = server.url
        // Pointing back at the server shows a failed call leaves later calls working.
        assertTrue(result(1) { getAllCountries(1) } is Response<*>)
    }
}
