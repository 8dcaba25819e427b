package com.ixvelia.mymasjid.models

/**
 * The cities of one country. The list is mutable: the selection screen filters it in place.
 */
data class CityModel(
    var model: ArrayList<Model> = arrayListOf()
) {
    data class Model(
        var id: Int = 0,
        var name: String = ""
    )
}
