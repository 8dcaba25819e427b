/*
 * Lists the favourite masjids from the database and keeps the list, the empty hint and the server
 * in step. onResume reloads the list from the database each time the screen returns. A star tap
 * removes the masjid from the database, then from the list and the adapter, and posts the new
 * favourites. The floating button leaves for MasjidSelectionActivity with addFavMosque and
 * finishes this screen. The favourites are also posted in onCreate, but only when online.
 */
package com.ixvelia.mymasjid.ui.favoritemasajidscreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityFavoriteMosquesBinding
import com.ixvelia.mymasjid.databinding.ItemFavoriteMosqueBinding
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.FavoriteMosqueModel
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity

/**
 * The favourite masjids: the star removes one, the button adds one through the masjid list of
 * the selected city. The server is told the favourites whenever this screen opens or one is removed.
 */
class FavoriteMosquesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFavoriteMosquesBinding
    /**
     * The adapter's only data, filled in onResume and shrunk by star taps; every change must be
     * followed by a notify call and showEmptyHint.
     */
    private val favorites = mutableListOf<MasjidModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_mosques)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.contentFavMosques.rvFavMosque.layoutManager = LinearLayoutManager(this)
        // The adapter reads favorites directly, so it can be attached while the list is still
        // empty and filled later.
        binding.contentFavMosques.rvFavMosque.adapter = FavoritesAdapter()
        binding.fab.setOnClickListener {
            // The masjid list reopens this screen once the favourite is added.
            startActivity(Intent(this, MasjidSelectionActivity::class.java).putExtra("addFavMosque", true))
            finish()
        }
        sendFavoritesToServer()
    }

    override fun onResume() {
        super.onResume()
        favorites.clear()
        // A null from the database gives an empty list, so the hint shows.
        favorites.addAll(DataBaseRepository.allFavoriteMosques ?: emptyList())
        binding.contentFavMosques.rvFavMosque.adapter?.notifyDataSetChanged()
        showEmptyHint()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showEmptyHint() {
        binding.contentFavMosques.tvAddFavMosque.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun sendFavoritesToServer() {
        // Offline nothing is sent and nothing is queued; the next open or removal posts the full
        // list again.
        if (Utils.isConnectingToInternet(this)) {
            // Posts the stored push token, the device name and the favourites joined by commas,
            // under request code 10. APIManager gets null where other screens pass themselves as
            // listener.
            APIManager(null).postFavoriteMosque(
                FavoriteMosqueModel(
                    SharedPrefRepository(this).firebaseToken, 1, Utils.getDeviceName(),
                    StringUtils.getFavMasjidsCommaSeparated(DataBaseRepository.allFavoriteMosques)
                ), 10
            )
        }
    }

    inner class FavoritesAdapter : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemFavoriteMosqueBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemFavoriteMosqueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val masjid = favorites[position]
            holder.binding.tvMasjidName.text = masjid.name
            holder.binding.tvMasjidCity.text = masjid.cityName
            holder.binding.tvMasjidCountry.text = masjid.countryName
            /**
             * Every row is a favourite, so the toggle is always drawn checked.
             */
            holder.binding.tbFavMosque.isChecked = true
            holder.binding.tbFavMosque.setOnClickListener {
                // The database removal comes first and happens even if the index lookup below
                // finds nothing.
                DataBaseRepository.removeFromFavorites(masjid.guidId)
                // Looked up at tap time instead of using position, because a removal shifts the
                // rows after it without rebinding them. After row 0 is removed, the masjid bound
                // at position 2 sits at index 1.
                val index = favorites.indexOf(masjid)
                // A masjid already gone from the list, as after a second quick tap, stops here.
                if (index < 0) return@setOnClickListener
                favorites.removeAt(index)
                notifyItemRemoved(index)
                showEmptyHint()
                sendFavoritesToServer()
            }
        }

        override fun getItemCount() = favorites.size
    }
}
