/*
 * Holds a filtered masjid response, with its errors, message, masjid list and paging data, and
 * turns it into a MasjidSelectionModel. The conversion keeps only published masjids and ends the
 * list with one default entry.
 */
package com.ixvelia.mymasjid.models

data class FilterMasjidResponseDto(
    var errors: Any? = Any(),
    var hasError: Boolean? = false,
    var message: String? = "",
    var model: Model? = Model()
) {
    /**
     * Null or unpublished entries are dropped. A missing model or list gives an empty list, so the
     * result has one item per published masjid plus one.
     */
    fun toMasjidSelectionModel(): MasjidSelectionModel {
        return MasjidSelectionModel().apply {
            // The list is copied into an ArrayList so the extra entry can be added. For example,
            // three masjids with two published give three items, the last a default Model().
            model = ArrayList<MasjidSelectionModel.Model>(
                this@FilterMasjidResponseDto.model?.masjidList?.mapNotNull {
                    if (it?.isPublish == true) {
                        MasjidSelectionModel.Model().apply {
                            // For a published entry, a null id, name, guidId or city throws
                            // NullPointerException.
                            id = it.id!!
                            name = it.name!!
                            guidId = it.guidId!!
                            city = it.city!!
                            country = it.country ?: ""
                            image = it.image ?: ""
                            address = it.address ?: ""
                            // A missing cityId or countryId becomes -1, and missing text fields
                            // become empty strings.
                            cityId = it.cityId ?: -1
                            countryId = it.countryId ?: -1
                        }
                    } else {
                        null
                    }
                } ?: emptyList()
            ).apply { add(MasjidSelectionModel.Model()) }
        }
    }

    data class Model(
        var masjidList: List<Masjid?>? = listOf(),
        var pager: Pager? = Pager()
    ) {
        data class Masjid(
            var city: String? = "",
            var country: String? = "",
            var creationTime: String? = "",
            var guidId: String? = "",
            var id: Int? = 0,
            var isPublish: Boolean? = false,
            var name: String? = "",
            var image: String? = "",
            var address: String? = "",
            var cityId: Int? = -1,
            var countryId: Int? = -1,
        )

        /**
         * The conversion does not read the pager.
         */
        data class Pager(
            var currentPageIndex: Int? = 0,
            var pageCount: Int? = 0,
            var pageSize: Int? = 0,
            var totalRecordCount: Int? = 0
        )
    }
}
