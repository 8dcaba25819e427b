package com.ixvelia.mymasjid.models

/**
 * The mosques of one city, or of a search. image is a path on the server, appended to serverURL
 * for the logo. A default Model is the blank last row of the selection list.
 */
data class MasjidSelectionModel(
    var model: ArrayList<Model> = arrayListOf()
) {
    data class Model(
        var id: Int = 0,
        var name: String = "",
        var guidId: String = "",
        var city: String = "",
        var country: String = "",
        var image: String = "",
        var address: String = "",
        var cityId: Int = -1,
        var countryId: Int = -1,
        var messageCount: Int = 0
    )
}
