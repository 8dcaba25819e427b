/*
 * A masjid's address, coordinates, image URL and published flag, kept in Realm; each field is null
 * until set.
 */
package com.ixvelia.mymasjid.models

import io.realm.RealmObject

open class MasjidDetails(
    var guidId: String? = null,
    var country: String? = null,
    var city: String? = null,
    var house: String? = null,
    var zipCode: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var imageUrl: String? = null,
    var isPublish: Boolean? = null,
) : RealmObject()
