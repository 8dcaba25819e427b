/*
 * Reply of the all-masjids call; it keeps only its error flag and message.
 */
package com.ixvelia.mymasjid.models

import io.realm.RealmObject

open class MasjidRootModel(
    var hasError: Boolean = false,
    var message: String = "",
) : RealmObject()
