/*
 * Builds a TV navigation screen that lists five fixed entries in a three-column grid through
 * TVNavAdapter. The action bar's up arrow closes the screen. The order of the entries matters,
 * because the adapter picks the badge, the masjid selection launch and the two web links by
 * position (1, 0, 3, 4).
 */
package com.ixvelia.mymasjid.ui.tvnavigationscreen

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityTvnavigationBinding
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.feedbackscreen.FeedbackActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.ixvelia.mymasjid.ui.tvnavigationscreen.TVNavAdapter.ListModel

class TVNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tvnavigation)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // rvGrid is taken from this binding, whose inflation replaces the layout set above, so the
        // adapter is attached to the views actually shown.
        val binding: ActivityTvnavigationBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_tvnavigation
        )
        val listItems = arrayListOf<ListModel>()
        // The name is read once when the activity is created, so the first entry's title shows the
        // masjid selected at that moment.
        val selectedMasjidName: String = SharedPrefRepository(this).selectedMasjidName
        listItems.run {
            // Position 0: the adapter only checks this class for null and launches masjid
            // selection instead.
            add(
                ListModel(
                    "${getString(R.string.selected_masjid)} - $selectedMasjidName",
                    R.drawable.nav_select_masjid_outline,
                    CountrySelectionActivity::class.java
                )
            )
            add(
                ListModel(
                    getString(R.string.settings),
                    R.drawable.ic_settings_outlined,
                    PreferenceActivity::class.java
                )
            )

            add(
                ListModel(
                    getString(R.string.feedback),
                    R.drawable.ic_feedback_outlined,
                    FeedbackActivity::class.java
                )
            )
            // Position 3, with no class: the adapter opens the registration web page.
            add(
                ListModel(
                    getString(R.string.register_mosque),
                    R.drawable.register_form, null
                )
            )
            // Position 4, with no class: the adapter opens the privacy policy page.
            add(
                ListModel(
                    getString(R.string.privacy_policy),
                    R.drawable.ic_privacy_policy_24dp, null
                )
            )
        }

        val adapter = TVNavAdapter(this, listItems)
        binding.rvGrid.adapter = adapter
        // With three columns, the five entries fill two rows: three items, then two.
        binding.rvGrid.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled above. The screen finishes, and the event is
        // still passed to the superclass.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
