package com.ixvelia.mymasjid.models

import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * The masjid's labels in its primary language. The language's name is read from the reply only and
 * not stored.
 */
open class PrimaryLanguage(
    @Ignore var name: String? = null,
    var adhan: String? = null,
    var iqamah: String? = null,
    var fajr: String? = null,
    var zuhr: String? = null,
    var asr: String? = null,
    var maghrib: String? = null,
    var isha: String? = null,
    var shouruq: String? = null,
    var jumah: String? = null,
) : RealmObject()
