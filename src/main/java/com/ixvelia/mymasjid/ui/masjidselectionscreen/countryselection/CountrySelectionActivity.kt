/*
 * Shows a list of countries and lets the user pick one or search for masjids. Once a country or
 * masjid is chosen, it moves on to the next screen, saves a default masjid, or adds a favourite.
 * MosqueSelectionPresenter loads data and calls back through the MosqueSelectionView methods:
 * populateRecyclerView for countries, showFilterResults for searches, and the progress and retry
 * methods for loading state. The search box decides which list is shown, because empty text
 * reloads countries and any other text runs a masjid search. Row taps arrive through
 * onItemClicked, which branches on the type of the response the adapter was built from.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityMosqueSelectionBinding
import com.ixvelia.mymasjid.databinding.ListitemMasjidSelectionNewBinding
import com.ixvelia.mymasjid.helpers.firebase.FirebaseProperties
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.CountriesModel
import com.ixvelia.mymasjid.models.FilterMasjidResponseDto
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MasjidSelectionModel
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.favoritemasajidscreen.FavoriteMosquesActivity
import com.ixvelia.mymasjid.ui.loggeractivity.LoggerActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.MosqueSelectionPresenter
import com.ixvelia.mymasjid.ui.masjidselectionscreen.MosqueSelectionView
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.MosqueSelectionAdapter
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.RVMosqueSelectionClickListener
import com.ixvelia.mymasjid.ui.masjidselectionscreen.cityselection.CitySelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import com.ixvelia.mymasjid.ui.timingscreen.tv.MainActivityTv

class CountrySelectionActivity : AppCompatActivity(), MosqueSelectionView,
    RVMosqueSelectionClickListener {

    /**
     * Set in onCreate before setupUi runs, because setupUi and every view callback read views
     * through it.
     */
    private lateinit var binding: ActivityMosqueSelectionBinding
    private lateinit var presenter: MosqueSelectionPresenter
    private lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * Assigned only when a country row is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryName: String
    /**
     * Stays 0 until a country row is tapped.
     */
    private var countryId: Int = 0

    /**
     * Holds the last country response, including the blank entry that populateRecyclerView
     * appends.
     */
    private var countriesList: CountriesModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mosque_selection)
        // The presenter gets this activity as its view, so its results come back through the
        // overrides below.
        presenter = MosqueSelectionPresenter(this)
        sharedPrefRepository = SharedPrefRepository(this)
        setupUi()
        // With the exit transition set to null, this window plays no shared-element exit animation
        // when it opens the city screen.
        window.sharedElementExitTransition = null
    }

    private fun setupUi() {
        supportActionBar?.hide()
        // Loads the country list first, before the user types anything.
        presenter.getAllCountries()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // The text is checked on every edit: any non-empty text starts a masjid search, and
            // empty text goes back to the country list.
            override fun onTextChanged(searchTerm: CharSequence?, start: Int, before: Int, count: Int) {
                if (searchTerm?.isNotEmpty() == true)
                    presenter.searchMosque(searchTerm.toString())
                else
                    presenter.getAllCountries()
            }

            // This runs after onTextChanged for the same edit, so an empty query asks for
            // countries a second time.
            override fun afterTextChanged(query: Editable?) {
                if (query.isNullOrEmpty()) {
                    presenter.getAllCountries()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After finishing, it still calls through to super and returns super's result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * A null response is ignored, so the previous list stays on screen. Each call builds a new
     * adapter and layout manager instead of updating the old ones. A CountriesModel is changed in
     * place: a default-constructed Model is appended, so 5 countries reach the adapter as 6
     * entries, with the blank one last.
     */
    override fun populateRecyclerView(response: Any?) {
        if (response != null) {
            if (response is CountriesModel) {
                response.model.add(CountriesModel.Model())
                countriesList = response
            }
            binding.tilSearch.visibility = View.VISIBLE
            binding.retryLayout.root.visibility = View.GONE
            binding.rvMosqueSelection.visibility = View.VISIBLE
            binding.rvMosqueSelection.adapter =
                MosqueSelectionAdapter(
                    this, response, this
                )
            binding.rvMosqueSelection.layoutManager = LinearLayoutManager(this)
        }
    }

    override fun showFilterResults(response: Any?) {
        // If the search box was cleared before this result arrived, the result is dropped, so a
        // late search cannot replace the country list.
        if (response != null && !binding.etSearch.text.isNullOrEmpty()) {
            if (response is FilterMasjidResponseDto) {
                // A DTO with a null model leaves the current list and retry state unchanged.
                if (response.model != null) {
                    binding.retryLayout.root.visibility = View.GONE
                    binding.rvMosqueSelection.adapter = MosqueSelectionAdapter(
                        this,
                        response.toMasjidSelectionModel(), this
                    )
                    binding.rvMosqueSelection.layoutManager = LinearLayoutManager(this)
                }
            } else {
                // Any non-null response that is not a FilterMasjidResponseDto only shows this
                // toast.
                Toast.makeText(this, "Unknown error occurred", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the masjid's guidId and name back to the activity that started this one, then closes.
     */
    override fun onItemClicked(item: MasjidModel) {
        val returnIntent = Intent()
        returnIntent.putExtra("masjidId", item.guidId)
        returnIntent.putExtra("masjidName", item.name)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onItemClicked(
        listBinding: ListitemMasjidSelectionNewBinding,
        position: Int,
        response: Any
    ) {
        // Country branch: position indexes response.model. The name is saved to preferences, and
        // the tapped row's tvPlaceName is the shared element for the animated move to
        // CitySelectionActivity.
        if (response is CountriesModel) {
            countryId = response.model[position].id
            countryName = response.model[position].name
            sharedPrefRepository.selectedMasjidCountryName = response.model[position].name
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                listBinding.tvPlaceName,
                "countryNameTransition"
            )
            val intent = Intent(this, CitySelectionActivity::class.java)
            intent.putExtra("countryName", countryName)
            intent.putExtra("countryId", countryId)
            startActivity(intent, options.toBundle())
        }
        // Masjid branch: the row's fields are copied into a new MasjidModel, which is stored
        // either as the default masjid or as a favourite.
        if (response is MasjidSelectionModel) {
            val model = MasjidModel()
            model.id = response.model[position].id
            model.countryName = response.model[position].country
            model.cityName = response.model[position].city
            model.countryId = response.model[position].countryId
            model.cityId = response.model[position].cityId
            model.guidId = response.model[position].guidId
            model.name = response.model[position].name
            model.isFavorite = false

            // A null image becomes an empty string, so the model never holds a null logo.
            if (response.model[position].image != null) {
                model.masjidLogo = response.model[position].image
            } else {
                model.masjidLogo = ""
            }
            // When no favourite is being added, the tap makes this masjid the default. That needs
            // a connection; with none, only an error toast appears and the screen stays open.
            if (!AppElements.addToFavorite) {
                if (Utils.isConnectingToInternet(this)) {
                    sharedPrefRepository.selectedMasjidId = response.model[position].guidId
                    sharedPrefRepository.selectedMasjidLongId = model.id.toString()
                    sharedPrefRepository.selectedMasjidCountryId = response.model[position].countryId
                    sharedPrefRepository.selectedMasjidCountryName =
                        response.model[position].country
                    sharedPrefRepository.selectedMasjidCityId = response.model[position].cityId
                    sharedPrefRepository.selectedMasjidCityName = response.model[position].city
                    sharedPrefRepository.selectedMasjidName = response.model[position].name
                    // Every preference for the new masjid is written, the reminder count is reset
                    // to 0, and the Firebase token is cleared before the timing screen starts.
                    sharedPrefRepository.defaultReminderSetsCount = 0
                    if (response.model[position].image != null) {
                        sharedPrefRepository.setSelectedMasjidLogo(response.model[position].image)
                    } else {
                        sharedPrefRepository.setSelectedMasjidLogo("")
                    }
                    DataBaseRepository.insertMasjidModel(model)
                    sharedPrefRepository.firebaseToken = ""
                    FirebaseAnalytics.getInstance(this).setUserProperty(
                        FirebaseProperties.defaultMasjid,
                        response.model[position].guidId
                    )

                    // Android TV gets MainActivityTv, and other devices get MainActivity.
                    // CLEAR_TASK together with NEW_TASK starts it as the root of a fresh task and
                    // removes this screen and everything before it.
                    val intent = if (DisplayUtils.isAndroidTV()) {
                        Intent(this, MainActivityTv::class.java)
                    } else Intent(this, MainActivity::class.java)
                    startActivity(
                        intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    )
                    finish()
                } else {
                    Utils.showErrorToast(this, R.string.internet_connection_is_required)
                }
            } else {
                // Favourite flow: if the masjid's guidId is already in the favourites, a toast
                // appears; otherwise the masjid is stored and the favourites screen opens.
                model.isFavorite = true
                if (DataBaseRepository.isMasjidFav(response.model[position].guidId)) {
                    Toast.makeText(
                        this,
                        getString(R.string.masjid_already_fav),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    DataBaseRepository.setFavoriteMosque(model)
                    startActivity(
                        Intent(
                            this,
                            FavoriteMosquesActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                // finish does not stop this method, so the flag is still reset, and later taps
                // take the default-masjid path again.
                finish()
                AppElements.addToFavorite = false
            }
        }
    }

    override fun updateFavoriteMosque(favMosqueString: String) {
        // Only passes the string on to the presenter.
        presenter.updateFavoriteMosque(favMosqueString)
    }

    override fun showProgressDialog() {
        // The list is hidden while the loader shows, and dismissProgressDialog reverses both.
        binding.rvMosqueSelection.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    override fun dismissProgressDialog() {
        binding.rvMosqueSelection.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    override fun showRetryButton(requestType: MosqueSelectionPresenter.RequestTypes, errorMessage: String) {
        binding.loader.visibility = View.GONE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.rvMosqueSelection.visibility = View.GONE
        binding.retryLayout.tvRetryText.text = errorMessage
        // Retry only reloads countries, whatever request failed, and the retry panel is hidden
        // before the new call starts.
        binding.retryLayout.ibRetry.setOnClickListener {
            binding.retryLayout.root.visibility = View.GONE
            presenter.getAllCountries()
        }
        // The send-logs button is always hidden on this screen.
        binding.retryLayout.btnSendLogs.visibility = View.GONE
    }

    private fun openLogger(view: View) {
        startActivity(Intent(this, LoggerActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the loader, so a load that was still running does not leave it showing.
        binding.loader.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back with empty search text leaves normally. Otherwise it clears the text, which through
        // the watcher reloads the country list, and the screen stays open.
        if (binding.etSearch.text.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            binding.etSearch.text?.clear()
        }
    }
}
