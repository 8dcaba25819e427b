/*
 * Carries one masjid's guidId, logo, name and location; every field is required and none accepts
 * null.
 */
package com.ixvelia.mymasjid.models

data class MasjidPickerModel(
    val guidId: String,
    val imageLogo: String,
    val masjidName: String,
    val cityId: Int,
    val cityName: String,
    val countryId: Int,
    val countryName: String,
)
