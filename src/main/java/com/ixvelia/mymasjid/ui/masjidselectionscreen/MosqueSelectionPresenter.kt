/*
 * Drives the country, city and masjid lists of the selection screens. Each fetch first checks the
 * connection and shows the retry view with a message when offline. Otherwise it shows the loader
 * and calls APIManager with its RequestTypes ordinal as request code. onSuccess and onFailure turn
 * that code back into a RequestTypes. List answers hide the loader and fill the list, search
 * answers go to showFilterResults, and favourite updates are ignored either way.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen

import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.FavoriteMosqueModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches countries, cities, the masjids of a city and search results from the server and hands
 * them to the view. Each request uses the ordinal of its RequestTypes as request code.
 */
class MosqueSelectionPresenter(private val mainView: MosqueSelectionView) : APIResponseListener {

    enum class RequestTypes { Countries, Cities, Masjids, Search, UpdateFavorite }

    /**
     * Built once with this presenter as listener, so every answer is routed by its request code
     * alone.
     */
    private val apiManager = APIManager(this)

    fun getAllCountries() {
        if (isOnline(RequestTypes.Countries)) {
            mainView.showProgressDialog()
            apiManager.getAllCountries(RequestTypes.Countries.ordinal)
        }
    }

    fun getCities(countryId: Int) {
        if (isOnline(RequestTypes.Cities)) {
            mainView.showProgressDialog()
            apiManager.getCitiesList(countryId, RequestTypes.Cities.ordinal)
        }
    }

    fun getMosquesByLocation(cityId: Int, countryId: Int) {
        if (isOnline(RequestTypes.Masjids)) {
            mainView.showProgressDialog()
            apiManager.getMosquesByLocation(cityId, countryId, RequestTypes.Masjids.ordinal)
        }
    }

    /** The server's search across all masjids; the results go to showFilterResults. */
    fun searchMosque(searchTerm: String) {
        // No loader is shown for a search, so none is dismissed when it answers.
        if (isOnline(RequestTypes.Search)) {
            apiManager.filterMasjid(searchTerm, RequestTypes.Search.ordinal)
        }
    }

    /** Sends the comma-separated guids of the favourite masjids for this device's token. */
    fun updateFavoriteMosque(favMosqueString: String) {
        // Unlike the fetches, this posts without a connection check, and a failure is dropped by
        // onFailure.
        val sharedPrefRepository = SharedPrefRepository(mainView.getContext())
        apiManager.postFavoriteMosque(
            FavoriteMosqueModel(sharedPrefRepository.firebaseToken, 1, Utils.getDeviceName(), favMosqueString),
            RequestTypes.UpdateFavorite.ordinal
        )
    }

    private fun isOnline(requestType: RequestTypes): Boolean {
        val online = Utils.isConnectingToInternet(mainView.getContext())
        if (!online) {
            mainView.showRetryButton(
                requestType, mainView.getContext().getString(R.string.internet_connection_is_required)
            )
        }
        return online
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        // Only the ordinals this presenter sent are valid here; code 5 or above would make the
        // lookup throw.
        when (RequestTypes.values()[requestCode]) {
            RequestTypes.Search -> mainView.showFilterResults(response.body())
            RequestTypes.UpdateFavorite -> {}
            else -> {
                mainView.dismissProgressDialog()
                mainView.populateRecyclerView(response.body())
            }
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        // -1 marks a failure without an HTTP response, and a null message falls back to the
        // generic error text.
        onFailure(-1, t.message ?: mainView.getContext().getString(R.string.generic_error), requestCode)
    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {
        // A failed favourite update shows nothing. Any other failure shows retry for the same
        // request type, so code 1 gives Cities.
        if (requestCode != RequestTypes.UpdateFavorite.ordinal) {
            mainView.showRetryButton(RequestTypes.values()[requestCode], message)
        }
    }
}
