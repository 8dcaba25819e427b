/*
 * Room database at schema version 4 that holds the daily_worship table and provides its DAO.
 */
package com.ixvelia.mymasjid.revamp.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        DailyWorshipEntity::class
    ],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dailyWorshipDao(): DailyWorshipDao
}
