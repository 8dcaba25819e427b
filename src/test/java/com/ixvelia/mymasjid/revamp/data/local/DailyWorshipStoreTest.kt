/*
 * Builds the app's Room database on Robolectric's file system and drives
 * DailyWorshipRepositoryImpl over its DAO. The tests insert whole days, change single prayer
 * columns, read single days, all days and the newest thirty, and open a file already laid out at
 * schema version 4. Room opens the file only at the first query, so the last test can write the
 * file after the builder has run.
 */
package com.ixvelia.mymasjid.revamp.data.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyWorshipStoreTest {

    // Built the way di/koin/KoinModule.kt builds the app's worship store.
    private val database = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java, "worship_database"
    ).build()
    /**
     * Typed as the interface, so only the repository's declared calls are used.
     */
    private val repository: DailyWorshipRepository = DailyWorshipRepositoryImpl(database.dailyWorshipDao())

    /**
     * Closes the database so its file is released when each test ends.
     */
    @After
    fun closeDatabase() = database.close()

    @Test
    fun storesDaysUpdatesOnePrayerAndReadsThemBack() = runBlocking {
        repository.insert(DailyWorshipEntity(date = "2026-12-16", fajr = 1, isha = 2))
        repository.insertOrUpdate(DailyWorshipEntity(date = "2026-12-17", dhuhr = 1))
        // Changes only the asr column of an existing day, leaving dhuhr at 1.
        repository.updateAsr("2026-12-17", 2)

        assertEquals(DailyWorshipEntity("2026-12-17", dhuhr = 1, asr = 2), repository.getDay("2026-12-17"))
        assertEquals(DailyWorshipEntity("2026-12-16", fajr = 1, isha = 2), repository.getDay("2026-12-16"))
        // The newest date comes first.
        assertEquals(listOf("2026-12-17", "2026-12-16"), repository.getLast30Records().map { it.date })
    }

    @Test
    fun replacesADayWholeAndUpdatesNoMissingDay() = runBlocking {
        repository.insert(DailyWorshipEntity(date = "2026-12-17", fajr = 1, fasting = 1))
        // insertOrUpdate replaces the whole row: fajr and fasting go back to their defaults, as
        // getAll shows below.
        repository.insertOrUpdate(DailyWorshipEntity(date = "2026-12-17", maghrib = 2))
        // Updating a date that was never inserted creates no row.
        repository.updateFajr("2026-12-18", 1)

        assertEquals(listOf(DailyWorshipEntity("2026-12-17", maghrib = 2)), repository.getAll())
        assertNull(repository.getDay("2026-12-18"))
    }

    @Test
    fun keepsTheNewestThirtyDays() = runBlocking {
        // %02d pads the day ("2026-12-01"), so the dates sort as text in date order.
        for (day in 1..31) repository.insert(DailyWorshipEntity(date = "2026-12-%02d".format(day)))

        // 31 days are stored. The newest thirty are the 31st down to the 2nd, so the 1st is left
        // out.
        val last30 = repository.getLast30Records().map { it.date }
        assertEquals(30, last30.size)
        assertEquals("2026-12-31", last30.first())
        assertEquals("2026-12-02", last30.last())
    }

    @Test
    fun opensTheStoreKeptAtTheDeclaredVersion4() = runBlocking {
        // The same name the builder uses. mkdirs creates the databases folder, which may not exist
        // before Room first opens it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("worship_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The table as the version-4 schema declares it, with date as the primary key.
            it.execSQL("CREATE TABLE `daily_worship` (`date` TEXT NOT NULL, `fajr` INTEGER NOT NULL, `dhuhr` INTEGER NOT NULL, `asr` INTEGER NOT NULL, `maghrib` INTEGER NOT NULL, `isha` INTEGER NOT NULL, `fasting` INTEGER NOT NULL, PRIMARY KEY(`date`))")
            it.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room compares this identity hash with the one built for AppDatabase when it opens
            // the file. A different hash makes the open fail.
            it.execSQL("INSERT INTO room_master_table VALUES(?, ?)", arrayOf(42, "e7e8cfc49e8b587e4e2f4ad61a9c1583"))
            // Columns in order: date, fajr, dhuhr, asr, maghrib, isha, fasting.
            it.execSQL("INSERT INTO daily_worship VALUES(?, ?, ?, ?, ?, ?, ?)", arrayOf("2026-12-15", 1, 2, 1, 1, 1, 0))
            // With the file's version equal to the declared one, Room opens it without any
            // migration.
            it.version = 4
        }

        // Positional arguments follow the same column order, with fasting left at its default of
        // 0.
        assertEquals(DailyWorshipEntity("2026-12-15", 1, 2, 1, 1, 1), repository.getDay("2026-12-15"))
    }
}
