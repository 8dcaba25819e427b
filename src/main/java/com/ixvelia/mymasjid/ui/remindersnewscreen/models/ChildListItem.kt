/*
 * Holds one prayer's adhan and iqamah settings: times, alarm types, on/off toggles, minute offsets
 * and the names of related preference entries; only the iqamah time may be null.
 */
package com.ixvelia.mymasjid.ui.remindersnewscreen.models

/**
 * Every property is a var, so equals and hashCode follow the current values, and changing an item
 * after adding it to a hash-based collection breaks lookups.
 */
data class ChildListItem(
    var prayerAdhanTime:String = "",
    var prayerAdhanAlarmType:Int = -1,
    var prayerAdhanPrefVariable:String= "",
    var prayerIqamahTime:String? = "",
    var prayerIqamahAlarmType:Int = -1,
    var prayerIqamahPrefVariable:String= "",
    var prayerAdhanToggle:Boolean = false,
    var prayerIqamahToggle:Boolean = false,
    var userAdhanOffset:Int = 15,
    var userIqamahOffset:Int = 15,
    var prayerAdhanAlarmSetPref:String="",
    var prayerIqamahAlarmSetPref:String="",
    var prayerAdhanReminderMinsPref:String= "",
    var prayerIqamahReminderMinsPref:String= ""

)
