/*
 * Suspends on validateAddress with the country, city and address, and returns its string result
 * unchanged.
 */
package com.ixvelia.mymasjid.ui.timingscreen

internal suspend fun MainActivity.queryToNavigate(
    country: String,
    city: String,
    address: String,
): String = validateAddress(country, city, address)
