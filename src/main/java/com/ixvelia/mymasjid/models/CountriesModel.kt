package com.ixvelia.mymasjid.models

/**
 * The countries that have mosques. The list is mutable: the selection screen appends a blank Model
 * for its last row.
 */
data class CountriesModel(
    var model: ArrayList<Model> = arrayListOf()
) {
    data class Model(
        var id: Int = 0,
        var name: String = ""
    )
}
