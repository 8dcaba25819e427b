/*
 * Shows the mosques of one city and country. setupUi takes the country and city from saved
 * preferences when the screen is opened from navigation or to add a favourite, and otherwise from
 * the intent extras. It then puts the city name in the title and calls callApi. After that, each
 * change in the search box is passed to the list adapter as a search query.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.ui.masjidselectionscreen.BaseSelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.MosqueSelectionPresenter
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.MosqueSelectionAdapter

/** Responsible for presenting Mosques that belong to a specific city and country.*/

class MasjidSelectionActivity : BaseSelectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The request type is set before super.onCreate so that it is already in place while the
        // base class's onCreate runs.
        setRequestType(MosqueSelectionPresenter.RequestTypes.Masjids)
        super.onCreate(savedInstanceState)
        Log.e("MasjidSelection class"," class onCreate")
    }

    override fun setupUi() {
        val extras = intent.extras

        // With no extras at all, countryId, cityId and the names keep whatever values they already
        // had.
        if (extras != null) {
            // If both flags are present, isSelectingFromNav wins and the add-favourite branch is
            // skipped.
            if (intent.hasExtra("isSelectingFromNav")) {
                countryId = sharedPreferences.selectedMasjidCountryId
                cityId = sharedPreferences.selectedMasjidCityId
                cityName = sharedPreferences.selectedMasjidCityName
                countryName = sharedPreferences.selectedMasjidCountryName
                selectingFromNav = extras.getBoolean("isSelectingFromNav")
                showSharedElementTransition = false
            } else if (intent.hasExtra("addFavMosque")) {
                countryId = sharedPreferences.selectedMasjidCountryId
                cityId = sharedPreferences.selectedMasjidCityId
                cityName = sharedPreferences.selectedMasjidCityName
                countryName = sharedPreferences.selectedMasjidCountryName
                // This shared flag is set to true here and is not reset anywhere in this class.
                AppElements.addToFavorite = true
                showSharedElementTransition = false
            } else {
                // getInt returns 0 for a missing key, but a missing cityName or countryName makes
                // the !! throw.
                countryId = extras.getInt("countryId")
                cityId = extras.getInt("cityId")
                cityName = extras.getString("cityName")!!
                countryName = extras.getString("countryName")!!
            }
        }
        binding.tvWelcomeSubTitle.visibility = View.GONE
        binding.tvWelcomeTitle.text = cityName
        // The API call starts before the search watcher is attached, so typing can begin while
        // results are still loading.
        callApi()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or blank text searches with an empty query and returns early.
                if (s.isNullOrBlank()) {
                    // Until an adapter is attached, typed text is ignored rather than queued.
                    binding.rvMosqueSelection.adapter?.let { adapter ->
                        (adapter as MosqueSelectionAdapter).doMasjidSearch("")
                    }
                    return
                }

                binding.rvMosqueSelection.adapter?.let { adapter ->
                    (adapter as MosqueSelectionAdapter).doMasjidSearch(s.toString())
                }
            }
        })
    }
}
