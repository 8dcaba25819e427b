/*
 * Room row for one date, which is the primary key, with an Int status for each of five prayers and
 * for fasting. Each status is 0 unless given.
 */
package com.ixvelia.mymasjid.revamp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "daily_worship")
data class DailyWorshipEntity(
    @PrimaryKey val date: String,
    val fajr: Int = 0,
    val dhuhr: Int = 0,
    val asr: Int = 0,
    val maghrib: Int = 0,
    val isha: Int = 0,
    val fasting: Int = 0
) {
    // The statuses under the names the timing screen reads them by.
    val fajrStatus get() = fajr
    /**
     * Reads the dhuhr column.
     */
    val juhrStatus get() = dhuhr
    val asrStatus get() = asr
    val maghribStatus get() = maghrib
    val ishaStatus get() = isha
    val fastStatus get() = fasting
}
