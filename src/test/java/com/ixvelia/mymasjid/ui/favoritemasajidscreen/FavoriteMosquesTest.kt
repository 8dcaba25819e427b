/*
 * Checks the favourite-masjid flows in Robolectric against the StandInServer rule. Before each
 * test, the server's URL is written to shared preferences and Copenhagen Central is set as the
 * selected masjid; after each test, Koin is stopped. A flow passes from one activity to the next
 * by handing the intent from next() to start(). Favourites are read both from DataBaseRepository
 * and from the server's stored "favorites" record. Changes sent to the server are waited for with
 * idleUntil, since Retrofit's answers arrive on the main looper.
 */
package com.ixvelia.mymasjid.ui.favoritemasajidscreen

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.idleUntil
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.next
import com.ixvelia.mymasjid.ui.masjidselectionscreen.rows
import com.ixvelia.mymasjid.ui.masjidselectionscreen.start
import com.ixvelia.mymasjid.ui.masjidselectionscreen.tap
import com.ixvelia.mymasjid.ui.masjidselectionscreen.texts
import com.ixvelia.mymasjid.ui.online
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The favourite masjids: the favourites screen, adding one through the masjid list, and the main screen's sheet. */
@RunWith(RobolectricTestRunner::class)
class FavoriteMosquesTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests both set and read the selected masjid and the Firebase token through prefs.
     */
    private val prefs = SharedPrefRepository(app)
    /**
     * Masjid GUIDs: ccm is the masjid selected before each test, and amager is the one added,
     * picked or removed as a favourite.
     */
    private val ccm = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
    private val amager = "8a9b0c1d-2e3f-4a5b-8c6d-7e8f9a0b1c22"

    @Before
    fun selectCopenhagenCentral() {
        prefs.serverURL = server.url
        prefs.setSelectedMasjidModel(MasjidModel(101, ccm, "Copenhagen Central Masjid", false, 11, 1, "Copenhagen", "Denmark", ""))
    }

    @After
    fun stop() = stopKoin()

    /**
     * The names in the favourites screen's list, read from each row's tv_masjid_name view through
     * texts.
     */
    private fun Activity.favourites() =
        findViewById<RecyclerView>(R.id.rv_fav_mosque).texts(R.id.tv_masjid_name)

    private fun MainActivity.openSheet(): BottomSheetDialogFragment {
        // Tapping the toolbar's favourite item opens the sheet, and sheet() then waits for it.
        shadowOf(this).clickMenuItem(R.id.action_favorite)
        return sheet()
    }

    /** The favourites sheet, once it is shown. */
    private fun MainActivity.sheet(): BottomSheetDialogFragment {
        // The fragment is looked up by its tag and counts as shown only once its view is attached
        // to the window. If it never is, idleUntil fails after ten seconds.
        idleUntil { supportFragmentManager.findFragmentByTag("modalSheetDialog")?.view?.isAttachedToWindow == true }
        return supportFragmentManager.findFragmentByTag("modalSheetDialog") as BottomSheetDialogFragment
    }

    /**
     * The server's record of favourites as text; the tests look for a masjid GUID in it.
     */
    private fun favouritesOnTheServer() = server.stored("favorites")

    @Test
    fun aFavouriteIsAddedFromTheCitysMasjidsListedSentAndRemoved() {
        val empty = start(FavoriteMosquesActivity::class.java)
        // With no favourites, the empty hint is visible, and the add button closes this screen to
        // open the masjid list.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tv_add_fav_mosque).visibility)
        empty.findViewById<View>(R.id.fab).performClick()
        assertTrue(empty.isFinishing)
        // The list opens with the intent the favourites screen started. The checks below show that
        // its tap adds a favourite while the selection stays on ccm.
        val masjids = start(MasjidSelectionActivity::class.java, empty.next())
        masjids.rows()
        masjids.tap("Amager Islamic Centre")

        assertTrue(DataBaseRepository.isMasjidFav(amager))
        assertEquals(ccm, prefs.selectedMasjidId)
        val favourites = start(FavoriteMosquesActivity::class.java, masjids.next())
        // A height above zero shows that the row was laid out and not just bound.
        assertTrue("The row with its star is laid out", favourites.findViewById<View>(R.id.cl_fav_masjid_container).height > 0)
        assertEquals(listOf("Amager Islamic Centre"), favourites.favourites())
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.tv_add_fav_mosque).visibility)
        // The local change is immediate, but the server's copy has to be waited for because the
        // request's answer comes back on the main looper.
        idleUntil { favouritesOnTheServer().contains(amager) }

        // Tapping the star removes the favourite locally at once and shows the empty hint again;
        // the deletion on the server follows later.
        favourites.findViewById<View>(R.id.tb_fav_mosque).performClick()
        assertFalse(DataBaseRepository.isMasjidFav(amager))
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.tv_add_fav_mosque).visibility)
        assertEquals(emptyList<String>(), favourites.favourites())
        idleUntil { !favouritesOnTheServer().contains(amager) }
    }

    @Test
    fun aMasjidAlreadyAFavouriteIsNotAddedAgain() {
        // Amager is stored as a favourite before the list opens in add-favourite mode.
        DataBaseRepository.setFavoriteMosque(MasjidModel(102, amager, "Amager Islamic Centre", true, 11, 1, "Copenhagen", "Denmark", ""))
        val masjids = start(MasjidSelectionActivity::class.java,
            Intent(app, MasjidSelectionActivity::class.java).putExtra("addFavMosque", true))
        masjids.rows()
        masjids.tap("Amager Islamic Centre")

        // Picking it again only shows the toast: no activity follows, the list closes, and the
        // add-to-favourite flag is left false.
        assertEquals(app.getString(R.string.masjid_already_fav), ShadowToast.getTextOfLatestToast())
        assertNull(masjids.next())
        assertTrue(masjids.isFinishing)
        assertFalse(AppElements.addToFavorite)
    }

    @Test
    fun leavingTheFavouritePickWithoutAChoiceLetsTheNextTapSelect() {
        // The first list opens in add-favourite mode and is left with the back press, then fully
        // torn down without a pick.
        val pick = Robolectric.buildActivity(MasjidSelectionActivity::class.java,
            Intent(app, MasjidSelectionActivity::class.java).putExtra("addFavMosque", true)).setup()
        pick.get().onBackPressedDispatcher.onBackPressed()
        pick.pause().stop().destroy()
        // The second list is opened for choosing from the navigation. Its tap must select Amager
        // without adding it, so the add-favourite mode must not outlast the first list.
        val masjids = start(MasjidSelectionActivity::class.java,
            Intent(app, MasjidSelectionActivity::class.java).putExtra("isSelectingFromNav", true))
        masjids.rows()
        masjids.tap("Amager Islamic Centre")

        assertEquals(amager, prefs.selectedMasjidId)
        assertFalse(DataBaseRepository.isMasjidFav(amager))
    }

    @Test
    fun theMainScreensSheetListsTheFavouritesAndAPickSelectsIt() {
        // Both sheet tests run with the device off the network and Amager stored as the only
        // favourite.
        online(false)
        DataBaseRepository.setFavoriteMosque(MasjidModel(102, amager, "Amager Islamic Centre", true, 11, 1, "Copenhagen", "Denmark", ""))
        val main = start(MainActivity::class.java)
        // The sheet's manage button starts the favourites screen; the sheet is then opened a
        // second time for the pick.
        main.openSheet().requireView().findViewById<View>(R.id.btn_manage_favorites).performClick()
        assertEquals(FavoriteMosquesActivity::class.java.name, main.next()!!.component!!.className)

        val sheet = main.openSheet()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_fav_mosque_bottom_sheet)
        assertEquals(listOf("Amager Islamic Centre"), list.texts(R.id.textViewMasjidName))
        // Earlier broadcasts are cleared so that the widget update found below can only come from
        // the pick.
        shadowOf(app).clearBroadcastIntents()
        // A token is set before the pick so its clearing can be seen: after another masjid is
        // selected, the token reads as empty.
        prefs.firebaseToken = "token-registered-for-copenhagen-central"
        list.getChildAt(0).performClick()
        // The pick is complete once the sheet is removed from its activity.
        idleUntil { !sheet.isAdded }

        assertEquals(listOf(amager, "Amager Islamic Centre", ""), listOf(prefs.selectedMasjidId, prefs.selectedMasjidName, prefs.firebaseToken))
        // The sheet's dismissal ran the timing screen's resume, which reloads the masjid and its widgets once.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
        // The selected-masjid-updated flag ends false after the reload.
        assertFalse(AppElements.selectedMasjidUpdated)
    }

    @Test
    fun theSheetStillListsAndSelectsAfterTheTimingScreenIsRecreated() {
        online(false)
        DataBaseRepository.setFavoriteMosque(MasjidModel(102, amager, "Amager Islamic Centre", true, 11, 1, "Copenhagen", "Denmark", ""))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().openSheet()
        // recreate() builds a new MainActivity while the sheet is open. sheet() then finds the
        // restored fragment by its tag on the new activity, and its list must still list and
        // select.
        val sheet = screen.recreate().get().sheet()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_fav_mosque_bottom_sheet)
        assertEquals(listOf("Amager Islamic Centre"), list.texts(R.id.textViewMasjidName))
        list.getChildAt(0).performClick()
        idleUntil { !sheet.isAdded }

        assertEquals(amager, prefs.selectedMasjidId)
        assertFalse(AppElements.selectedMasjidUpdated)
    }
}
