/*
 * Handles a link to a masjid by showing a welcome that names the masjid from the intent extras. On
 * OK it asks APIManager for the masjid's details by guid, with this activity as listener. A
 * successful answer builds a MasjidModel, selects it, updates the stored favourite location and
 * opens the timing screen as the only task. Any failure re-enables OK and shows a toast, so the
 * user can try again. Cancel opens the timing screen when a masjid was already selected, and
 * otherwise the country selection.
 */
package com.ixvelia.mymasjid.ui.dynamiclinkscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityDynamicLinksBinding
import com.ixvelia.mymasjid.models.MasjidDetailsByGuid
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.openTimingScreen
import com.ixvelia.mymasjid.ui.masjidselectionscreen.selectMasjid
import retrofit2.Call
import retrofit2.Response

/**
 * Opened by a shared link to a masjid other than the selected one: OK fetches the masjid's
 * details and selects it, cancel keeps things as they were.
 */
class DynamicLinksActivity : AppCompatActivity(), APIResponseListener {

    companion object {
        /**
         * Passed with the request and handed back to the callbacks, which do not check it because
         * this activity makes only one kind of call.
         */
        private const val REQUEST_MASJID_DETAILS = 1
    }

    private lateinit var binding: ActivityDynamicLinksBinding
    /**
     * Read from the extras and false when absent. False leaves OK's label unchanged and sends
     * cancel to the country selection.
     */
    private var previousMosqueSelected = false
    private var masjidGuidId = ""
    private var masjidName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_links)

        previousMosqueSelected = intent.getBooleanExtra("previousMosqueSelected", false)
        masjidGuidId = intent.getStringExtra("masjidGuidId") ?: ""
        masjidName = intent.getStringExtra("masjidName") ?: ""

        binding.tvWelcome.text = getString(R.string.mosque_welcome_message, masjidName)
        if (previousMosqueSelected) binding.btnOkay.setText(R.string.switch_mosque)
        binding.btnOkay.setOnClickListener {
            // OK stays disabled while the request runs, so a second tap cannot start another one;
            // only onFailure re-enables it.
            binding.btnOkay.isEnabled = false
            binding.progressbarDynamicLink.visibility = View.VISIBLE
            APIManager(this).fetchMasjidDetails(masjidGuidId, REQUEST_MASJID_DETAILS)
        }
        // With a masjid already selected its screen opens as usual; without one the user picks one.
        binding.btnCancel.setOnClickListener {
            if (previousMosqueSelected) openTimingScreen()
            else startActivity(Intent(this, CountrySelectionActivity::class.java))
            finish()
        }
    }

    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        // A response with no body is treated as a failure with its HTTP code and message.
        val details = response.body() as MasjidDetailsByGuid?
        if (details == null) {
            onFailure(response.code(), response.message(), requestCode)
            return
        }
        val model = MasjidModel()
        model.guidId = masjidGuidId
        // Missing fields fall back to the name from the link, to 0 for the ids and to empty
        // strings for the rest.
        model.name = details.name ?: masjidName
        model.cityId = details.cityId ?: 0
        model.countryId = details.countryId ?: 0
        model.cityName = details.cityName ?: ""
        model.countryName = details.countryName ?: ""
        model.masjidLogo = details.image ?: ""
        // selectMasjid also resets the reminder set count and the stored push token before the
        // timing screen opens.
        selectMasjid(model)
        DataBaseRepository.updateFavouriteMosqueLocation(masjidGuidId, details)
        openTimingScreen()
        finish()
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        // Network errors go through the same path with code 0 and the throwable's message; neither
        // is shown, because the toast is generic.
        onFailure(0, t.message ?: "", requestCode)
    }

    override fun onFailure(code: Int, message: String, requestCode: Int) {
        binding.progressbarDynamicLink.visibility = View.GONE
        binding.btnOkay.isEnabled = true
        Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show()
    }
}
