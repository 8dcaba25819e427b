package com.ixvelia.mymasjid.ui.fullyearprayer

import com.ixvelia.mymasjid.models.MultipleSalah

/** The yearly calendar screen as YearlyPrayerPresenter drives it. */
interface YearlyPrayerView {
    fun populateMultipleSalah(response: MultipleSalah)
    fun noInternetConnectivity()
    fun showAPIError(errorMessage: String)
}
