/*
 * Room DAO for the daily_worship table, keyed by date string. Rows are written whole through
 * REPLACE inserts, or one status column at a time through the update queries. Reads return a
 * single date, or rows sorted newest-first by their date text.
 */
package com.ixvelia.mymasjid.revamp.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DailyWorshipDao {

    @Query("SELECT * FROM daily_worship WHERE date = :date")
    suspend fun getByDate(date: String): DailyWorshipEntity?

    @Query("SELECT * FROM daily_worship ORDER BY date DESC")
    suspend fun getAll(): List<DailyWorshipEntity>

    /**
     * The sort compares date strings as text, so these are the 30 latest days only for a format
     * that sorts chronologically.
     */
    @Query("SELECT * FROM daily_worship ORDER BY date DESC LIMIT 30")
    suspend fun getLast30Records(): List<DailyWorshipEntity>


    /**
     * REPLACE means inserting an existing date overwrites all six statuses, including those left
     * at their default of 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dailyWorship: DailyWorshipEntity)

    /**
     * These updates touch no row when the date has none, so the day must be inserted first.
     */
    @Query("UPDATE daily_worship SET fajr = :status WHERE date = :date")
    suspend fun updateFajr(date: String, status: Int)

    @Query("UPDATE daily_worship SET dhuhr = :status WHERE date = :date")
    suspend fun updateDhuhr(date: String, status: Int)

    @Query("UPDATE daily_worship SET asr = :status WHERE date = :date")
    suspend fun updateAsr(date: String, status: Int)

    @Query("UPDATE daily_worship SET maghrib = :status WHERE date = :date")
    suspend fun updateMaghrib(date: String, status: Int)

    @Query("UPDATE daily_worship SET isha = :status WHERE date = :date")
    suspend fun updateIsha(date: String, status: Int)

    @Query("UPDATE daily_worship SET fasting = :status WHERE date = :date")
    suspend fun updateFasting(date: String, status: Int)

    /**
     * Behaves like insert: the same REPLACE strategy overwrites the whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(day: DailyWorshipEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(daily: DailyWorshipEntity)
}
