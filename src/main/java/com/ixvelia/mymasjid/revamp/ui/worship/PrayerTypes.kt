/*
 * Maps integer codes 0 to 5 to the five daily prayers plus fasting, with null for unknown codes.
 */
package com.ixvelia.mymasjid.revamp.ui.worship

enum class PrayerTypes(val code: Int) {
    FAJR(0),
    DHUHR(1),
    ASR(2),
    MAGHRIB(3),
    ISHA(4),
    FAST(5);

    companion object {
        fun fromCode(code: Int): PrayerTypes? {
            return values().find { it.code == code }
        }
    }
}
