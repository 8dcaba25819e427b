/*
 * Holds a name and optional strings for adhan, iqamah and each named prayer, including shouruq and
 * jumah.
 */
package com.ixvelia.mymasjid.models

/**
 * Properties are mutable vars defaulting to null, so an instance can start empty and be filled in
 * field by field.
 */
data class SecondaryLanguage(
    var name: String? = null,
    var adhan: String? = null,
    var iqamah: String? = null,
    var fajr: String? = null,
    var zuhr: String? = null,
    var asr: String? = null,
    var maghrib: String? = null,
    var isha: String? = null,
    var shouruq: String? = null,
    var jumah: String? = null,
)
