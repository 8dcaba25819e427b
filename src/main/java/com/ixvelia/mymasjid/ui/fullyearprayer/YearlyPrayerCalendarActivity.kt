/*
 * Shows one month of prayer times for the selected masjid and lets the user step through the
 * months of the year with previous and next arrows. The activity owns the view state and passes
 * data work to YearlyPrayerPresenter, calling it with the masjid id and a 0-based month index.
 * Results come back through the YearlyPrayerView callbacks populateMultipleSalah,
 * noInternetConnectivity and showAPIError. The isApiCallInProgress flag is raised before each
 * fetch and cleared by any of those callbacks, so arrow taps are ignored while a request is
 * outstanding.
 */
package com.ixvelia.mymasjid.ui.fullyearprayer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityYearlyPrayerCalendarBinding
import com.ixvelia.mymasjid.models.MultipleSalah
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.valdesekamdem.library.mdtoast.MDToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class YearlyPrayerCalendarActivity : Hilt_YearlyPrayerCalendarActivity(), YearlyPrayerView {

    private lateinit var presenter: YearlyPrayerPresenter
    private lateinit var binding: ActivityYearlyPrayerCalendarBinding

    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository

    /**
     * Index from Calendar.MONTH, so 0 is January and 11 is December; it starts at the current
     * month and the arrows keep it within 0..11.
     */
    private var monthOffset = Calendar.getInstance()[Calendar.MONTH]
    /**
     * Captured once at creation and used only to scroll the current month's list to today's row.
     */
    private var dayOfMonth = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

    /**
     * Set by fetchMonthlyMultipleSalah and reset by each view callback; while it is true, both
     * arrow listeners do nothing.
     */
    private var isApiCallInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills sharedPrefRepository during the super call, so the repository is used only
        // after it.
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_activity_yearly_calendar)

        binding = DataBindingUtil.setContentView(
            this@YearlyPrayerCalendarActivity,
            R.layout.activity_yearly_prayer_calendar
        )

        // The presenter is created before setupUi because setupUi reads the header language and
        // the month text from it.
        presenter = YearlyPrayerPresenter(this@YearlyPrayerCalendarActivity, this, sharedPrefRepository)

        setupUi()
    }

    private fun setupUi() {
        val selectedMasjidLogo = sharedPrefRepository.selectedMasjidLogo
        val primaryLanguage = presenter.getPrimaryLanguage()
        if (primaryLanguage != null) {
            // Each header label takes the presenter's word with its first character uppercased, so
            // fajr becomes Fajr; a null word sets the text to null, and a null language leaves the
            // layout's own labels in place.
            binding.layoutHeader.tvFajr.text =
                primaryLanguage.fajr?.replaceFirstChar { it.uppercase() }
            binding.layoutHeader.tvSunrise.text =
                primaryLanguage.shouruq?.replaceFirstChar { it.uppercase() }
            binding.layoutHeader.tvZuhr.text =
                primaryLanguage.zuhr?.replaceFirstChar { it.uppercase() }
            binding.layoutHeader.tvAsr.text =
                primaryLanguage.asr?.replaceFirstChar { it.uppercase() }
            binding.layoutHeader.tvMaghrib.text =
                primaryLanguage.maghrib?.replaceFirstChar { it.uppercase() }
            binding.layoutHeader.tvIsha.text =
                primaryLanguage.isha?.replaceFirstChar { it.uppercase() }
        }
        // The logo path is appended to the server URL to form the image address; an empty path
        // falls back to the bundled app logo.
        if (selectedMasjidLogo.isNotEmpty()) {
            val imagePath = "${sharedPrefRepository.serverURL}${sharedPrefRepository.selectedMasjidLogo}"
            Glide.with(this@YearlyPrayerCalendarActivity).load(imagePath).into(binding.ivMasjidLogo)
        } else {
            binding.ivMasjidLogo.setImageResource(R.drawable.app_logo)
        }

        binding.tvMonthName.text = presenter.getMonthInformation(monthOffset).strInfo

        // At the ends of the year the arrow is made invisible rather than gone, so it keeps its
        // space and the header does not shift.
        when (monthOffset) {
            0 -> binding.ivPreviousMonth.visibility = View.INVISIBLE
            else -> binding.ivPreviousMonth.visibility = View.VISIBLE
        }

        when (monthOffset) {
            11 -> binding.ivNextMonth.visibility = View.INVISIBLE
            else -> binding.ivNextMonth.visibility = View.VISIBLE
        }

        binding.ivPreviousMonth.setOnClickListener { v: View? ->
            if (!isApiCallInProgress) {
                // A tap at offset 0 changes no month and starts no fetch; it only refreshes the
                // arrow visibility.
                if (monthOffset > 0) {
                    monthOffset--
                    binding.tvMonthName.text = presenter.getMonthInformation(monthOffset).strInfo
                    fetchMonthlyMultipleSalah()
                }
                if (monthOffset == 0) binding.ivPreviousMonth.visibility = View.INVISIBLE
                else binding.ivPreviousMonth.visibility = View.VISIBLE
                // After any step back a later month exists, so the next arrow is shown without a
                // check.
                binding.ivNextMonth.visibility = View.VISIBLE
            }
        }
        binding.ivNextMonth.setOnClickListener { v: View? ->
            if (!isApiCallInProgress) {
                if (monthOffset < 11) {
                    monthOffset++
                    binding.tvMonthName.text = presenter.getMonthInformation(monthOffset).strInfo
                    fetchMonthlyMultipleSalah()
                }
                if (monthOffset == 11) binding.ivNextMonth.visibility = View.INVISIBLE
                else binding.ivNextMonth.visibility = View.VISIBLE
                binding.ivPreviousMonth.visibility = View.VISIBLE
            }
        }
        fetchMonthlyMultipleSalah()
    }

    /**
     * The list is hidden and the progress bar shown until populateMultipleSalah swaps them back.
     */
    private fun fetchMonthlyMultipleSalah() {
        binding.pbYearlySalah.visibility = View.VISIBLE
        binding.rvPrayers.visibility = View.GONE

        isApiCallInProgress = true

        presenter.fetchMonthlyMultipleSalah(sharedPrefRepository.selectedMasjidId, monthOffset)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_full_year, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both branches still fall through to the superclass result.
            android.R.id.home -> finish()
            R.id.action_share -> presenter.shareCalendar(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun populateMultipleSalah(response: MultipleSalah) {
        isApiCallInProgress = false

        // With a null model the progress bar stays visible and the list stays hidden; an empty
        // list keeps whatever adapter was set before.
        if (response.model != null) {
            binding.pbYearlySalah.visibility = View.GONE
            binding.rvPrayers.visibility = View.VISIBLE

            val salahList = response.model!!.toMutableList()

            if (salahList.isNotEmpty()) {
                binding.rvPrayers.adapter = YearlyPrayerAdapter(
                    monthOffset, salahList, sharedPrefRepository.getIsCalendarDSTEnabled()
                )
                // Only the current month scrolls to today's row
                if (monthOffset == Calendar.getInstance()[Calendar.MONTH]) {
                    // Rows are 0-based, so on the 15th the list scrolls to position 14.
                    binding.rvPrayers.scrollToPosition(dayOfMonth - 1)
                }
            }
        }
    }

    override fun noInternetConnectivity() {
        // Clearing the flag lets the arrows start a new fetch.
        isApiCallInProgress = false

        MDToast.makeText(this, getString(R.string.internet_connection_is_required), MDToast.LENGTH_SHORT, 3).show()
    }

    override fun showAPIError(errorMessage: String) {
        isApiCallInProgress = false

        MDToast.makeText(this, errorMessage, MDToast.LENGTH_SHORT, 3).show()
    }
}
