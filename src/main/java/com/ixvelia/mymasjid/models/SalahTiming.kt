package com.ixvelia.mymasjid.models

import io.realm.RealmObject

/**
 * The adhan and iqamah times of one day, "HH:mm"; month is 1-12.
 */
open class SalahTiming(
    var day: Int = 0,
    var month: Int = 0,
    var fajr: String = "",
    var shouruq: String = "",
    var zuhr: String = "",
    var asr: String = "",
    var maghrib: String = "",
    var isha: String = "",
    var iqamahFajr: String = "",
    var iqamahZuhr: String = "",
    var iqamahAsr: String = "",
    var iqamahMaghrib: String = "",
    var iqamahIsha: String = "",
) : RealmObject()
