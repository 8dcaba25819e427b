/*
 * Reads the country id and name from the intent extras and puts the name in the title. It asks for
 * the list as soon as the UI is set up, and every change in the search box filters the adapter's
 * cities again.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen.cityselection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.ixvelia.mymasjid.ui.masjidselectionscreen.BaseSelectionActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.MosqueSelectionPresenter
import com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter.MosqueSelectionAdapter

/** The cities of the country chosen on CountrySelectionActivity. */
class CitySelectionActivity : BaseSelectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The request type is set before super.onCreate, so it is already in place while the base
        // class creates the screen.
        setRequestType(MosqueSelectionPresenter.RequestTypes.Cities)
        super.onCreate(savedInstanceState)
    }

    override fun setupUi() {
        // A missing countryId extra reads as 0, and a missing countryName as an empty title.
        countryId = intent.getIntExtra("countryId", 0)
        countryName = intent.getStringExtra("countryName") ?: ""
        binding.tvWelcomeTitle.text = countryName
        callApi()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Each keystroke passes the whole current text. The nullable cast means a list without
            // an adapter yet just ignores typing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (binding.rvMosqueSelection.adapter as MosqueSelectionAdapter?)?.doCitySearch(s.toString())
            }
        })
    }
}
