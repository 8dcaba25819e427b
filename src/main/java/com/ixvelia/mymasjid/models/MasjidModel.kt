package com.ixvelia.mymasjid.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A masjid the user picked or marked as a favourite, stored by its guid.
 */
open class MasjidModel(
    var id: Int = 0,
    @PrimaryKey var guidId: String = "",
    var name: String = "",
    var isFavorite: Boolean = false,
    var cityId: Int = 0,
    var countryId: Int = 0,
    var cityName: String = "",
    var countryName: String = "",
    var masjidLogo: String = "",
) : RealmObject()
