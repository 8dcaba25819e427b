package com.ixvelia.mymasjid.models

import io.realm.RealmObject

/**
 * The server's reply for a masjid's salah data, stored as it comes: its model and everything the
 * model links to get rows of their own.
 */
open class SalahRootModel(
    var hasError: Boolean = false,
    var message: String = "",
    var model: MasjidSalahModel? = null,
) : RealmObject()
