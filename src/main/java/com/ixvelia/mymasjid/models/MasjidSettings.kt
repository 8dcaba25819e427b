/*
 * A masjid's display and calculation switches, kept in Realm. standardIqamahCalculation chooses
 * stored iqamah times over offsets; hijriOffset and jumahTime carry values, not switches.
 */
package com.ixvelia.mymasjid.models

import io.realm.RealmObject

open class MasjidSettings(
    var isDstOn: Boolean = false,
    var isTimingsUploaded: Boolean = false,
    var showJumahTime: Boolean = false,
    var jummahTimeEqualsZuhrTime: Boolean = false,
    var showTomorrowIqamahTimes: Boolean = false,
    var standardIqamahCalculation: Boolean = false,
    var showIqamahMinutesasTime: Boolean = false,
    var showHijriCalender: Boolean = false,
    var displayTimeIn12HourFormat: Boolean = false,
    var hijriOffset: Int = 0,
    var jumahTime: String = "",
) : RealmObject()
