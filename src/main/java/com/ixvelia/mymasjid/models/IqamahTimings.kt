package com.ixvelia.mymasjid.models

import io.realm.RealmObject

/**
 * Minutes from each adhan to its iqamah, used unless the masjid uses the standard iqamah
 * calculation (its own iqamah times).
 */
open class IqamahTimings(
    var fajr: Int = 0,
    var zuhr: Int = 0,
    var asr: Int = 0,
    var maghrib: Int = 0,
    var isha: Int = 0,
    var jumah: Int = 0,
    var playSoundBeforeIqamah: Boolean = false,
    var showIqamahTime: Boolean = false,
) : RealmObject()
