package com.ixvelia.mymasjid.ui.timingscreen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.media.AudioManager
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.messagecenterscreen.MessageCenterActivity
import com.ixvelia.mymasjid.ui.timingscreen.favbottomsheet.FavBottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    private var wvMain: WebView? = null

    private var toolbar: Toolbar? = null
    private var mDrawerLayout: DrawerLayout? = null
    private var actionFavorite: MenuItem? = null
    private var actionMessage: MenuItem? = null
    private var actionReminder: MenuItem? = null
    private var actionProfile: MenuItem? = null
    private var actionSettings: MenuItem? = null
    private var actionCart: MenuItem? = null

    private lateinit var textViewCount: TextView

    private var ivMasjidSettings: ImageView? = null
    private var ivLocation: ImageView? = null
    private var locationProgress: ProgressBar? = null

    private var presenter: MainActivityPresenter? = null

    private lateinit var sharedPrefRepository: SharedPrefRepository

    private var masjidId: String? = null

    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        actionMessage = menu?.findItem(R.id.action_message)
        actionFavorite = menu?.findItem(R.id.action_favorite)
        actionProfile = menu?.findItem(R.id.action_profile)
        actionCart = menu?.findItem(R.id.action_cart)

        //Favorite icon depends on whether any mosque is marked as favorite
        val favCount = DataBaseRepository.getFavoriteMosqueCount()
        if (favCount > 0) {
            actionFavorite?.setIcon(R.drawable.ic_star_white_24dp)
        } else {
            actionFavorite?.setIcon(R.drawable.ic_star_border_white_24dp)
        }
        setupCartAndLoginMenuItem()
        if (actionProfile != null) {

            val repository = SharedPrefRepository(this)

            if (repository.isObservingSilentMode) {
                actionProfile?.setIcon(R.drawable.ic_silent_24dp)
                actionProfile?.setTitle(R.string.observing_silent_mode)
                actionProfile?.titleCondensed = getString(R.string.observing_silent_mode)
            } else {
                actionProfile?.setIcon(R.drawable.ic_normal_mode_24dp)
                actionProfile?.setTitle(R.string.observing_normal_mode)
                actionProfile?.titleCondensed = getString(R.string.observing_normal_mode)
            }
        }
        //text view
        val menuItem = MenuItemCompat.getActionView(actionMessage!!)
        // The unread count stays hidden until the presenter reports active messages.
        textViewCount = menuItem.findViewById(R.id.tvMessageCount)
        textViewCount.visibility = View.GONE

        // A custom action view receives its own clicks, so the message item needs this listener.
        // The action_message branch of onOptionsItemSelected does not handle this tap.
        menuItem.setOnClickListener {
            startActivity(Intent(this, MessageCenterActivity::class.java))
        }


        ivMasjidSettings?.setOnClickListener {
            showSettingDialog()
        }

        ivLocation?.setOnClickListener {
            val selectedMasjidId = sharedPrefRepository.selectedMasjidId
            val masjidDetails = getDailyWorshipViewModel().getMasjidDetails(selectedMasjidId)
            if (masjidDetails != null) {
                navigateAddress(this, masjidDetails.country!!, masjidDetails.city, masjidDetails.house)
            }else{
                Toast.makeText(this,"No Data Found",Toast.LENGTH_SHORT).show()
            }
        }

        // Throws if masjidId has not been assigned before the menu is prepared.
        presenter?.getActiveMessageCountFromDB(masjidId!!)

        return super.onPrepareOptionsMenu(menu)
    }


    fun navigateAddress(
        context: Context,
        country: String,
        city: String?,
        address: String?
    ) {
        // The launched block runs on the activity's main dispatcher, so the progress bar and map
        // launch touch views on the UI thread. Only the geocoder lookup is moved to IO.
        lifecycleScope.launch {
            locationProgress?.visible()
            // Geocoder lookups block, so the address is resolved off the main thread
            val queryToNavigate = withContext(Dispatchers.IO) {
                validateAddress(country, city, address)
            }
            locationProgress?.gone()
            openMap(this@MainActivity, queryToNavigate)
        }
    }


    /**
     * Resolves the most specific query the platform geocoder can match, falling back from full
     * address to "city, country" to the bare country. For example, address "12 High St", city
     * "Leeds" and country "UK" first try "12 High St, Leeds, UK". Null parts are dropped from the
     * full query, but empty strings are kept.
     */
    fun validateAddress(
        country: String,
        city: String?,
        address: String?
    ): String {

        val geocoder = Geocoder(this, Locale.getDefault())

        try {
            // ---------- 1️⃣ Full Address ----------
            val fullQuery = listOfNotNull(address, city, country)
                .joinToString(", ")

            // Only one match is requested because any non-empty result is enough to accept the
            // query. The query string is returned, not the coordinates.
            val fullResult = geocoder.getFromLocationName(fullQuery, 1)
            if (!fullResult.isNullOrEmpty()) {
                return fullQuery
            }

            // ---------- 2️⃣ City + Country ----------
            if (!city.isNullOrEmpty()) {
                val cityQuery = "$city, $country"
                val cityResult = geocoder.getFromLocationName(cityQuery, 1)
                if (!cityResult.isNullOrEmpty()) {
                    return cityQuery
                }
            }

            // ---------- 3️⃣ Country Only ----------
            return country

        } catch (e: Exception) {
            // Any geocoder failure, such as no backend or no network, still yields a usable query,
            // so the map always opens with at least the country.
            return country
        }
    }

    /**
     * "geo:0,0?q=" asks the map app to search for the query text instead of fixed coordinates.
     */
    fun openMap(context: Context, query: String) {
        Log.e("mapAddress", query)

        // First try Google Maps app
        val gmmIntentUri = "geo:0,0?q=${Uri.encode(query)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricting the intent to the Maps package makes startActivity throw
        // ActivityNotFoundException when that app is absent, which triggers the browser fallback.
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {

            // If Google Maps not installed → open browser
            val webUri = "https://www.google.com/maps/search/?api=1&query=${Uri.encode(query)}".toUri()
            // This browser intent is not guarded, so a device with no handler for https throws
            // from here.
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            context.startActivity(webIntent)
        }
    }

    /**
     * Starts turn-by-turn navigation to the query, or opens the web directions page when the Maps
     * app is missing.
     */
    fun openMapOld(context: Context, query: String) {
        Log.e("mapAddress", query)
        val gmmIntentUri = "google.navigation:q=${Uri.encode(query)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            // Google Maps app abhi open
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {

            // App nahi hai to browser me open
            val webUri = "https://www.google.com/maps/dir/?api=1&destination=${Uri.encode(query)}".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            context.startActivity(webIntent)
        }
    }

    /**
     * Menu items are left untouched while the toolbar itself is hidden.
     */
    private fun setToolBarMenuVisible(isVisible: Boolean?) {
        if (this.toolbar!!.visibility == View.GONE) {
            return
        }
        // Throws when isVisible is null, even though the parameter is nullable.
        actionReminder?.isVisible = isVisible!!
        actionSettings?.isVisible = isVisible!!
        actionFavorite?.isVisible = isVisible!!
        actionMessage?.isVisible = isVisible!!
        actionProfile?.isVisible = isVisible!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            mDrawerLayout!!.openDrawer(GravityCompat.START)
            return true
        } else if (id == R.id.action_message) {
            startActivity(Intent(this, MessageCenterActivity::class.java))
        } else if (id == R.id.action_favorite) {

            val mSheetDialog = FavBottomSheetDialogFragment.newInstance(presenter) {
                //Reload the screen if another masjid was selected in the sheet
                if (AppElements.selectedMasjidUpdated) {
                    // Reruns this activity's resume logic directly so the newly selected masjid is
                    // shown.
                    onResume()
                }
            }
            mSheetDialog.show(supportFragmentManager, "modalSheetDialog")
        } else if (id == R.id.action_profile) {

            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val mSharedPrefRepository = SharedPrefRepository(this)

            // The current state is read from the menu item's title, so these strings must match
            // the ones set in onPrepareOptionsMenu.
            if (actionProfile!!.title.toString().equals(getString(R.string.observing_normal_mode), ignoreCase = true)) {

                // A ringer already set to full silent is left alone. Otherwise observing silent
                // mode switches to vibrate.
                if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT)
                    audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE

                mSharedPrefRepository.isObservingSilentMode = true
                actionProfile!!.setIcon(R.drawable.ic_silent_24dp)
                actionProfile!!.setTitle(R.string.observing_silent_mode)
                actionProfile!!.titleCondensed = getString(R.string.observing_silent_mode)
                if (wvMain != null)
                    Utils.showCustomSnackBar(this, wvMain!!,
                        getString(R.string.silent_mode_activated),
                        android.R.color.holo_red_dark)

                else
                    Toast.makeText(this, getString(R.string.silent_mode_activated),
                        Toast.LENGTH_SHORT).show()

            } else {

                // Leaving the mode restores normal ringing unless the device is in full silent.
                if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                    audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                }

                mSharedPrefRepository.isObservingSilentMode = false
                actionProfile!!.setIcon(R.drawable.ic_normal_mode_24dp)
                actionProfile!!.setTitle(R.string.observing_normal_mode)
                actionProfile!!.titleCondensed = getString(R.string.observing_normal_mode)
                if (wvMain != null)
                    Utils.showCustomSnackBar(this, wvMain!!,
                        getString(R.string.normal_mode_activated),
                        R.color.blue_alert_message)
                else
                    Toast.makeText(this, getString(R.string.normal_mode_activated),
                        Toast.LENGTH_SHORT).show()
            }

        }else if (id == R.id.action_cart) {
            startActivity(
                Intent(applicationContext, SingleActivityBasedFragments::class.java)
                .putExtra(getString(R.string.isactioncart_key), true))
        }
        // Only the drawer branch returns true directly. Every other item also falls through to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

}
