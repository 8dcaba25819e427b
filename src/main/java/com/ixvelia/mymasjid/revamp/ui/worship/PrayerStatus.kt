/*
 * Maps stored integer codes to prayer statuses; fromCode returns null for any unknown code.
 */
package com.ixvelia.mymasjid.revamp.ui.worship

enum class PrayerStatus(val code: Int) {
    NOT_PRAYED(0),
    PRAYED(1),
    PRAYED_IN_MASJID(2);

    companion object {
        fun fromCode(code: Int): PrayerStatus? {
            return values().find { it.code == code }
        }
    }
}
