package com.ixvelia.mymasjid.ui.masjidselectionscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityMosqueSelectionBinding
import com.ixvelia.mymasjid.databinding.ListitemMasjidSelectionNewBinding
import com.ixvelia.mymasjid.helpers.firebase.FirebaseProperties
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.CityModel
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MasjidSelectionModel
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.favoritemasajidscreen.FavoriteMosquesActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.MosqueSelectionAdapter
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.RVMosqueSelectionClickListener
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import com.ixvelia.mymasjid.ui.timingscreen.tv.MainActivityTv

/**
 * Selects the masjid as the selection screens do: the reminder sets and the device's push
 * registration (the stored token) belonged to the previous masjid.
 */
fun Context.selectMasjid(model: MasjidModel) {
    val prefs = SharedPrefRepository(this)
    prefs.setSelectedMasjidModel(model)
    prefs.defaultReminderSetsCount = 0
    prefs.firebaseToken = ""
    FirebaseAnalytics.getInstance(this).setUserProperty(FirebaseProperties.defaultMasjid, model.guidId)
}

/** Opens the selected masjid's timing screen (the TV's on a television) as the only task. */
fun Context.openTimingScreen() {
    val screen = if (DisplayUtils.isAndroidTV()) MainActivityTv::class.java else MainActivity::class.java
    startActivity(Intent(this, screen).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The city and masjid steps of the selection: the subclass sets the request type before onCreate
 * and fills the ids and names in setupUi; callApi then loads the list. A tapped city opens its
 * masjids; a tapped masjid becomes the selected one (or a favourite, with addFavMosque).
 */
open class BaseSelectionActivity : AppCompatActivity(), MosqueSelectionView,
    RVMosqueSelectionClickListener {

    lateinit var binding: ActivityMosqueSelectionBinding
    lateinit var sharedPreferences: SharedPrefRepository
    private lateinit var presenter: MosqueSelectionPresenter
    private var requestType = MosqueSelectionPresenter.RequestTypes.Countries

    var countryId: Int = 0
    var cityId: Int = 0
    var cityName: String = ""
    var countryName: String = ""
    var selectingFromNav = false
    var showSharedElementTransition = true

    fun setRequestType(requestType: MosqueSelectionPresenter.RequestTypes) {
        this.requestType = requestType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mosque_selection)
        sharedPreferences = SharedPrefRepository(this)
        presenter = MosqueSelectionPresenter(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUi()
        // The country name tapped on the previous screen moves into this title.
        if (showSharedElementTransition) binding.tvWelcomeTitle.transitionName = "countryNameTransition"
    }

    open fun setupUi() {}

    fun callApi() {
        when (requestType) {
            MosqueSelectionPresenter.RequestTypes.Cities -> presenter.getCities(countryId)
            MosqueSelectionPresenter.RequestTypes.Masjids -> presenter.getMosquesByLocation(cityId, countryId)
            else -> presenter.getAllCountries()
        }
    }

    /** Leaving the favourite pick without a choice ends it, so a later tap selects again. */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) AppElements.addToFavorite = false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun getContext(): Context = this

    override fun populateRecyclerView(response: Any?) {
        if (response != null) {
            // The adapter keeps its copy for searching first; the blank last row, added to the list it
            // shows, is drawn as the register prompt, as on the country screen.
            val adapter = MosqueSelectionAdapter(this, response, this)
            if (response is CityModel) response.model.add(CityModel.Model())
            if (response is MasjidSelectionModel) response.model.add(MasjidSelectionModel.Model())
            binding.retryLayout.root.visibility = View.GONE
            binding.rvMosqueSelection.visibility = View.VISIBLE
            binding.rvMosqueSelection.adapter = adapter
            binding.rvMosqueSelection.layoutManager = LinearLayoutManager(this)
        }
    }

    /** These screens search their own list, so no server results arrive here. */
    override fun showFilterResults(response: Any?) {}

    override fun onItemClicked(item: MasjidModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra("masjidId", item.guidId).putExtra("masjidName", item.name))
        finish()
    }

    override fun onItemClicked(listBinding: ListitemMasjidSelectionNewBinding, position: Int, response: Any) {
        if (response is CityModel) {
            startActivity(
                Intent(this, MasjidSelectionActivity::class.java)
                    .putExtra("countryId", countryId)
                    .putExtra("countryName", countryName)
                    .putExtra("cityId", response.model[position].id)
                    .putExtra("cityName", response.model[position].name)
            )
        }
        if (response is MasjidSelectionModel) {
            val item = response.model[position]
            val model = MasjidModel(
                item.id, item.guidId, item.name, false, item.cityId, item.countryId, item.city, item.country, item.image
            )
            if (AppElements.addToFavorite) {
                model.isFavorite = true
                if (DataBaseRepository.isMasjidFav(item.guidId)) {
                    Toast.makeText(this, getString(R.string.masjid_already_fav), Toast.LENGTH_SHORT).show()
                } else {
                    DataBaseRepository.setFavoriteMosque(model)
                    startActivity(Intent(this, FavoriteMosquesActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                finish()
                AppElements.addToFavorite = false
            } else if (Utils.isConnectingToInternet(this)) {
                saveSelectedMasjid(model)
                if (selectingFromNav) {
                    // The main screen is still open below and reloads the new masjid on resume.
                    AppElements.selectedMasjidUpdated = true
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    openTimingScreen()
                    finish()
                }
            } else {
                Utils.showErrorToast(this, R.string.internet_connection_is_required)
            }
        }
    }

    private fun saveSelectedMasjid(model: MasjidModel) {
        selectMasjid(model)
        DataBaseRepository.insertMasjidModel(model)
    }

    override fun updateFavoriteMosque(favMosqueString: String) {
        presenter.updateFavoriteMosque(favMosqueString)
    }

    override fun showProgressDialog() {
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
        binding.retryLayout.ibRetry.setOnClickListener {
            binding.retryLayout.root.visibility = View.GONE
            callApi()
        }
        binding.retryLayout.btnSendLogs.visibility = View.GONE
    }
}
