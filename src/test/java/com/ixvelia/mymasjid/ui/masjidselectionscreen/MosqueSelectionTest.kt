/*
 * Walks the country, city and masjid selection screens against the StandInServer rule using the
 * start, rows, tap, search and next helpers of the same package. Each screen is built with the
 * intent the previous one started, so the test follows the user's path. Tapping a masjid writes
 * the selection into the prefs and the Realm database and opens the timing screen in a fresh task.
 * Further tests cover the server-wide search box, choosing from the drawer for a result, going
 * offline, the register row and the on-screen city filter. Koin is stopped after each test.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.masjidselectionscreen.cityselection.CitySelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.online
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing the masjid: country, city and masjid screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MosqueSelectionTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    /**
     * Two masjid ids of the same city: the first is pre-selected in the drawer test, and the
     * second is the one every test selects.
     */
    private val amager = "8a9b0c1d-2e3f-4a5b-8c6d-7e8f9a0b1c22"

    @Before
    fun pointAtTheServer() {
        prefs.serverURL = server.url
    }

    @After
    fun stop() = stopKoin()

    /**
     * The box's whole text is replaced at once rather than typed key by key.
     */
    private fun Activity.search(text: String) = findViewById<EditText>(R.id.etSearch).setText(text)

    @Test
    fun choosesACountryItsCityAndAMasjidThenOpensTheTimingScreen() {
        val countries = start(CountrySelectionActivity::class.java)
        // Each list ends with a register row, read through its title because that row has no place
        // name.
        assertEquals(listOf("Denmark", "United Kingdom", "Pakistan", "Didn't find your Country on the list?"), countries.rows())
        countries.tap("Denmark")
        val cities = start(CitySelectionActivity::class.java, countries.next())
        assertEquals(listOf("Copenhagen", "Aarhus", "Didn't find your City on the list?"), cities.rows())
        cities.tap("Copenhagen")
        val masjids = start(MasjidSelectionActivity::class.java, cities.next())
        assertEquals(listOf("Copenhagen Central Masjid", "Amager Islamic Centre", "Didn't find your Masjid on the list?"), masjids.rows())
        // A token is set just before the tap so that the check afterwards proves that choosing a
        // masjid empties it.
        prefs.firebaseToken = "token-of-the-last-masjid"
        masjids.tap("Amager Islamic Centre")

        val main = masjids.next()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Exactly these two flags are expected, so the timing screen starts a new task and the
        // selection screens are cleared from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, main.flags)
        // Expected values in the same order as the prefs read below; the last one is the emptied
        // token.
        assertEquals(listOf(amager, "102", "Amager Islamic Centre", "Copenhagen", "Denmark", "images/masjid-102.png", ""),
            listOf(prefs.selectedMasjidId, prefs.selectedMasjidLongId, prefs.selectedMasjidName, prefs.selectedMasjidCityName,
                prefs.selectedMasjidCountryName, prefs.selectedMasjidLogo, prefs.firebaseToken))
        // findFirst returns null when no masjid with that guidId was stored, and the double bang
        // then fails the test.
        val stored = Realm.getDefaultInstance().where(MasjidModel::class.java).equalTo("guidId", amager).findFirst()!!
        assertEquals("Amager Islamic Centre", stored.name)
    }

    @Test
    fun theSearchBoxSearchesAllMasjidsOnTheServer() {
        val countries = start(CountrySelectionActivity::class.java)
        val all = countries.rows()
        countries.search("islamic")
        // rows(all) waits until the list differs from the unfiltered one, because search results
        // arrive asynchronously from the server.
        assertEquals(listOf("Amager Islamic Centre", "Didn't find your Masjid on the list?"), countries.rows(all))
        countries.search("no such masjid")
        // Passing the currently shown rows makes rows wait for the next change instead of
        // returning at once.
        assertEquals(listOf("Didn't find your Masjid on the list?"), countries.rows(countries.shownRows()))
        countries.search("")
        assertEquals(all, countries.rows(countries.shownRows()))
    }

    @Test
    fun fromTheDrawerTheCurrentCitysMasjidsReplaceTheSelection() {
        // The selection flag is reset afterwards so that the later assertTrue shows the drawer
        // flow set it.
        prefs.setSelectedMasjidModel(MasjidModel(101, ccm, "Copenhagen Central Masjid", false, 11, 1, "Copenhagen", "Denmark", ""))
        AppElements.selectedMasjidUpdated = false
        val main = start(MainActivity::class.java)
        main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.llSelectMasjid).performClick()
        val fromDrawer = shadowOf(main).nextStartedActivityForResult
        // The drawer starts the masjid list for a result with request code 11.
        assertEquals(11, fromDrawer.requestCode)
        val masjids = start(MasjidSelectionActivity::class.java, fromDrawer.intent)
        assertEquals(listOf("Copenhagen Central Masjid", "Amager Islamic Centre", "Didn't find your Masjid on the list?"), masjids.rows())
        masjids.search("amag")
        // shownRows reads without waiting, so this filter of the current city's masjids must apply
        // at once on the screen.
        assertEquals(listOf("Amager Islamic Centre", "Didn't find your Masjid on the list?"), masjids.shownRows())
        masjids.tap("Amager Islamic Centre")

        assertEquals(amager, prefs.selectedMasjidId)
        assertTrue(AppElements.selectedMasjidUpdated)
        // From the drawer the screen returns RESULT_OK and finishes instead of starting the timing
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(masjids).resultCode)
        assertTrue(masjids.isFinishing)
    }

    @Test
    fun offlineTheRetryLayoutShowsAndRetryLoadsTheList() {
        online(false)
        val countries = start(CountrySelectionActivity::class.java)
        val retry = countries.findViewById<View>(R.id.retry_layout)
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(app.getString(R.string.internet_connection_is_required), countries.findViewById<TextView>(R.id.tv_retry_text).text)

        online(true)
        // Back online, one tap hides the retry layout at once, and rows then waits for the list to
        // arrive.
        countries.findViewById<View>(R.id.ib_retry).performClick()
        assertEquals(View.GONE, retry.visibility)
        assertEquals("Denmark", countries.rows().first())
    }

    @Test
    fun offlineAMasjidIsNotSelected() {
        // These extras match the ones the city screen passes, so the masjid list loads without
        // going through the earlier screens.
        val masjids = start(MasjidSelectionActivity::class.java, Intent(app, MasjidSelectionActivity::class.java)
            .putExtra("countryId", 1).putExtra("cityId", 11).putExtra("cityName", "Copenhagen").putExtra("countryName", "Denmark"))
        // The rows load while still online; only the tap happens offline.
        masjids.rows()
        online(false)
        masjids.tap("Amager Islamic Centre")

        // Nothing is stored, the screen stays open and no activity is started.
        assertEquals("", prefs.selectedMasjidId)
        assertFalse(masjids.isFinishing)
        assertNull(masjids.next())
    }

    @Test
    fun theRegisterRowOpensTheRegistrationPage() {
        val countries = start(CountrySelectionActivity::class.java)
        countries.rows()
        val rv = countries.list()
        // The register row is the last child once rows has laid the list out.
        rv.getChildAt(rv.childCount - 1).findViewById<View>(R.id.btn_register).performClick()
        val page = countries.next()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The register row opens the registration page with a plain ACTION_VIEW intent.
        assertEquals(Uri.parse("https://mosque-registry.example/register/"), page.data)
    }

    @Test
    fun theCityListIsSearchedOnTheScreenAndClearingTheBoxRestoresIt() {
        val cities = start(CitySelectionActivity::class.java,
            Intent(app, CitySelectionActivity::class.java).putExtra("countryId", 1).putExtra("countryName", "Denmark"))
        val all = cities.rows()
        // shownRows does not wait, so the city list must be filtered on the screen and not by the
        // server.
        cities.search("aar")
        assertEquals(listOf("Aarhus", "Didn't find your City on the list?"), cities.shownRows())
        cities.search("")
        assertEquals(all, cities.shownRows())
    }
}
