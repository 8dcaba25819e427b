/*
 * Holds one masjid's name, paired display, about and services text, location ids and names, and
 * image as a value type with equality and copy.
 */
package com.ixvelia.mymasjid.models

/**
 * Every property has a default, so it can be built with no arguments; only name, the ids, the
 * location names and image accept null.
 */
data class MasjidDetailsByGuid(
    val name: String? = "",
    val plDisplayName: String = "",
    val slDisplayName: String = "",
    val subHeading: String = "",
    val plAbout: String = "",
    val slAbout: String = "",
    val plServices: String = "",
    val slServices: String = "",
    val cityId: Int? = 0,
    val countryId: Int? = 0,
    val countryName: String? = "",
    val cityName: String? = "",
    val image: String? = "",
)
