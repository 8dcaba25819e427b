package com.ixvelia.mymasjid.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The server's last modification times of a masjid's data.
 */
open class SyncDto(
    var hasError: Boolean = false,
    var message: String? = null,
    var errors: RealmList<SyncErrorDto> = RealmList(),
    var model: SyncModelDto? = null,
) : RealmObject()
