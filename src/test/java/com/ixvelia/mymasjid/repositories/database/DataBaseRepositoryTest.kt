/*
 * Checks DataBaseRepository against Realm under Robolectric. A server reply is built as JSON,
 * parsed with Gson into SalahRootModel and handed to insertSalahRootModel, and the repository's
 * getters then read it back by masjid guid. Other tests write and query favourite mosques, alarms
 * and messages. The last test writes a store with the V0 shapes at schema version 0, then sets
 * Realm's default configuration to the app's (version 11 with RealmMigration) and expects the
 * repository to read the migrated data. Each day a test uses comes from the shared today and
 * tomorrow calendars, so the tests pass on any run date.
 */
package com.ixvelia.mymasjid.repositories.database

import com.google.gson.Gson
import com.ixvelia.mymasjid.helpers.RealmMigration
import com.ixvelia.mymasjid.models.AlarmIntentModel
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DataBaseRepositoryTest {
    /**
     * Robolectric's application object, which gives SharedPrefRepository a real preferences store;
     * the sync writes hijri offset and language names into it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefRepository(app)
    private val today = Calendar.getInstance()
    /**
     * A clone, so that adding a day leaves today as it was. DAY_OF_MONTH rolls over the month and
     * year, so 31 January gives day 1 and month 2.
     */
    private val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }

    // Built the way MyMasjidApplication.initializeDatabase builds it.
    private fun appConfiguration() = RealmConfiguration.Builder()
        .schemaVersion(11)
        .allowWritesOnUiThread(true)
        .migration(RealmMigration())
        .build()

    /**
     * Day and month as the JSON's "day" and "month" fields hold them.
     */
    private fun Calendar.day() = get(Calendar.DAY_OF_MONTH)
    /**
     * Calendar.MONTH counts from 0, so January is 0 + 1 = 1, the month number the stored timings
     * and the getters' month arguments use.
     */
    private fun Calendar.month() = get(Calendar.MONTH) + 1

    /**
     * One salahTimings entry, dated by the calendar. Only fajr varies, so an assertion on fajr
     * shows which entry a getter returned.
     */
    private fun timing(day: Calendar, fajr: String) = """{"day":${day.day()},"month":${day.month()},"fajr":"$fajr",
        "shouruq":"06:40","zuhr":"12:30","asr":"15:45","maghrib":"18:20","isha":"19:50","iqamahFajr":"05:30",
        "iqamahZuhr":"13:00","iqamahAsr":"16:00","iqamahMaghrib":"18:25","iqamahIsha":"20:05"}"""

    /** A sync as MainActivityPresenter does it with the server's reply. */
    private fun sync(guid: String, lastUpdatedAt: String, vararg timings: String) {
        // The reply's shape. hijriOffset and the two language names are checked later in prefs,
        // and lastUpdatedAt is what getLastSyncTime returns.
        val json = """{"hasError":false,"message":"","model":{
            "masjidDetails":{"guidId":"$guid","country":"Denmark","city":"Aarhus","house":"Main St 1","isPublish":true},
            "salahTimings":[${timings.joinToString(",")}],
            "iqamahTimings":{"fajr":20,"zuhr":10,"asr":10,"maghrib":5,"isha":15,"jumah":30},
            "masjidSettings":{"showJumahTime":true,"standardIqamahCalculation":true,"hijriOffset":-1,"jumahTime":"13:15"},
            "primaryLanguage":{"name":"English","fajr":"Fajr","zuhr":"Dhuhr"},"secondaryLanguage":{"name":"Arabic"},
            "lastUpdatedAt":"$lastUpdatedAt"}}"""
        // Response.success wraps the parsed model as a successful Retrofit response, the form
        // insertSalahRootModel takes along with the prefs it writes to.
        DataBaseRepository.insertSalahRootModel(prefs, Response.success(Gson().fromJson(json, SalahRootModel::class.java)))
    }

    @Test
    fun storesTheServersSalahDataAndReadsItBackForThatMasjidOnly() {
        sync("G-1", "2026-01-05T10:20:30.123", timing(today, "05:10"), timing(tomorrow, "05:12"))

        // The stored "05:10" is read back as "5:10": this getter and the tomorrow getter drop the
        // hour's leading zero.
        assertEquals("5:10", DataBaseRepository.getTodaySalahTiming("G-1")!!.fajr)
        assertEquals("5:12", DataBaseRepository.getTomorrowSalahTiming("G-1")!!.fajr)
        // The specific-day getter returns the stored text unchanged ("05:12"). It takes the day
        // before the month, while getIqamahTimingsOffsets below takes the month first.
        assertEquals("05:12", DataBaseRepository.getSpecificDaySalahTiming("G-1", tomorrow.day(), tomorrow.month())!!.fajr)
        // Given a date, getIqamahTimingsOffsets returns that day's timing entry with its iqamah
        // times. Without a date (next line) it returns the masjid's iqamahTimings block.
        assertEquals("13:00", DataBaseRepository.getIqamahTimingsOffsets("G-1", today.month(), today.day())!!.iqamahZuhr)
        assertEquals(15, DataBaseRepository.getIqamahTimingsOffsets("G-1")!!.isha)
        assertEquals("13:15", DataBaseRepository.getMasjidSettings("G-1")!!.jumahTime)
        // Reads standardIqamahCalculation from the masjid settings, which the reply sets to true.
        assertTrue(DataBaseRepository.getMasjidIqamahCalculationMethod("G-1"))
        assertEquals("Aarhus", DataBaseRepository.getMasjidDetails("G-1")!!.city)
        // getMasjidPrimaryLanguage and getTitleLabels (next line) both read the reply's
        // primaryLanguage object.
        assertEquals("Dhuhr", DataBaseRepository.getMasjidPrimaryLanguage("G-1")!!.zuhr)
        assertEquals("Fajr", DataBaseRepository.getTitleLabels("G-1")!!.fajr)
        assertEquals("2026-01-05T10:20:30.123", DataBaseRepository.getLastSyncTime("G-1"))
        // The sync also copies hijriOffset and both language names into the shared preferences.
        assertEquals(listOf(-1, "English", "Arabic"), listOf(prefs.hijriOffset, prefs.primaryLanguage, prefs.secondaryLanguage))

        // A guid that was never synced gives null from each lookup.
        assertNull(DataBaseRepository.getTodaySalahTiming("G-2"))
        assertNull(DataBaseRepository.getIqamahTimingsOffsets("G-2"))
        assertNull(DataBaseRepository.getMasjidSettings("G-2"))
        assertNull(DataBaseRepository.getMasjidDetails("G-2"))
        assertNull(DataBaseRepository.getTitleLabels("G-2"))
        // getLastSyncTime gives an empty string for an unknown masjid, not null.
        assertEquals("", DataBaseRepository.getLastSyncTime("G-2"))
    }

    @Test
    fun aNewSyncReplacesTheMasjidsStoredTimetable() {
        // The second sync carries only today's entry.
        sync("G-1", "2026-01-05T10:20:30", timing(today, "05:10"), timing(tomorrow, "05:12"))
        sync("G-1", "2026-01-06T08:00:00", timing(today, "05:08"))

        assertEquals("5:08", DataBaseRepository.getTodaySalahTiming("G-1")!!.fajr)
        // Tomorrow's entry from the first sync is gone, so a sync replaces the masjid's timetable
        // instead of merging into it.
        assertNull(DataBaseRepository.getTomorrowSalahTiming("G-1"))
        assertEquals("2026-01-06T08:00:00", DataBaseRepository.getLastSyncTime("G-1"))
    }

    @Test
    fun addsListsCountsAndRemovesFavouriteMosques() {
        // Three ways to add a mosque: by fields, by a favourite model, and by a plain insert that
        // is made a favourite on the next line.
        DataBaseRepository.setFavoriteMosque("G-1", "Masjid One", 1, 2, "Aarhus", "Denmark")
        DataBaseRepository.setFavoriteMosque(MasjidModel(guidId = "G-2", name = "Masjid Two", isFavorite = true))
        // G-3 is stored without isFavorite. The next line finds it through "g-3", so the guid is
        // matched without regard to case, and the stored name is kept instead of "x".
        DataBaseRepository.insertMasjidModel(MasjidModel(guidId = "G-3", name = "Masjid Three"))
        // An existing masjid, matched ignoring case, is marked favourite and keeps its name.
        assertEquals("Masjid Three", DataBaseRepository.setFavoriteMosque(MasjidModel(guidId = "g-3", name = "x"))!!.name)

        // All three appear, in the order they were added.
        assertEquals(listOf("G-1", "G-2", "G-3"), DataBaseRepository.allFavoriteMosques!!.map { it.guidId })
        // The guid passed in, here G-2, is left out of the list.
        assertEquals(listOf("G-1", "G-3"), DataBaseRepository.allFavoriteMosquesExceptActive("G-2")!!.map { it.guidId })
        assertEquals(3, DataBaseRepository.getFavoriteMosqueCount())

        // Returns true only when a favourite with that guid was found. An unknown guid gives
        // false, as the next line shows.
        assertTrue(DataBaseRepository.removeFromFavorites("G-1"))
        assertFalse(DataBaseRepository.removeFromFavorites("G-9"))
        assertFalse(DataBaseRepository.isMasjidFav("G-1"))
        assertTrue(DataBaseRepository.isMasjidFav("G-2"))
        assertEquals(2, DataBaseRepository.getFavoriteMosqueCount())
        // G-1 is no longer a favourite, yet its record can still be fetched with its city. Removal
        // clears the favourite mark and keeps the record.
        assertEquals("Aarhus", DataBaseRepository.getFavoriteMosque("G-1")!!.cityName)
    }

    @Test
    fun upsertsAlarmsByTypeAndRemovesThem() {
        // The first two fields are the alarm type and the minutes before. Alarms are keyed by
        // type, so the second call with type 101 replaces the first.
        assertTrue(DataBaseRepository.insertOrUpdateAlarm(AlarmIntentModel(101, 0, "5:10", "alarm://101/1", "G-1")))
        DataBaseRepository.insertOrUpdateAlarm(AlarmIntentModel(101, 0, "5:12", "alarm://101/2", "G-1"))
        DataBaseRepository.insertOrUpdateAlarm(AlarmIntentModel(201, 0, "5:30", "alarm://201/1", "G-1"))

        // The second write's data has replaced the first one's.
        assertEquals("alarm://101/2", DataBaseRepository.getAlarm(101)!!.data)
        // Removing type 101 leaves the type 201 alarm in place.
        DataBaseRepository.removeAlarm(101)
        assertNull(DataBaseRepository.getAlarm(101))
        assertEquals("5:30", DataBaseRepository.getAlarm(201)!!.actualSalahTime)
    }

    /**
     * saveMessages takes a RealmList, so the messages are wrapped into one.
     */
    private fun messages(vararg messages: MessageCenterModel) = RealmList<MessageCenterModel>().apply { addAll(messages) }

    @Test
    fun listsMessagesOfTheSelectedAndFavouriteMosquesInSortOrderAndKeepsCalendarLinks() {
        // Four messages: two for G-1, one for the favourite G-2, one for G-3, which is neither
        // selected nor a favourite. One sort order is null.
        DataBaseRepository.saveMessages(messages(
            MessageCenterModel(1, "G-1", sortOrder = 2), MessageCenterModel(2, "G-2", sortOrder = 1),
            MessageCenterModel(3, "G-3", sortOrder = 0), MessageCenterModel(4, "G-1", sortOrder = null)
        ))
        // Only guidId matters for the favourite filter.
        val favourites = listOf(MasjidModel(guidId = "G-2"))

        // G-3's message is left out. The null sort order comes first, then ascending: id 4 (null),
        // id 2 (1), id 1 (2).
        assertEquals(listOf(4, 2, 1), DataBaseRepository.getAllMessages("G-1", favourites).map { it.id })
        assertEquals(3, DataBaseRepository.getMessageCount("G-1", favourites))
        // With no favourites, only the selected masjid's messages are listed.
        assertEquals(listOf(4, 1), DataBaseRepository.getAllMessages("G-1", null).map { it.id })

        // Sets the calendar event id of message 1.
        DataBaseRepository.updateCalenderIdOfMessage(42L, 1)
        // Saving again replaces the whole message set, so only message 1 remains (hence the single
        // value next). Its calendar id 42 survives the replacement.
        DataBaseRepository.saveMessages(messages(MessageCenterModel(1, "G-1", title = "new")))
        assertEquals(listOf(42L), DataBaseRepository.getAllMessages("G-1", favourites).map { it.eventIDCalendar })
        // Removing the calendar entry resets message 1's event id to -1.
        DataBaseRepository.removeCalendarEntry(1)
        assertEquals(-1L, DataBaseRepository.getAllMessages("G-1", null).single().eventIDCalendar)
    }

    @Test
    fun migratesAStoreLeftAtSchemaVersion0AndReadsItAsTheCurrentModels() {
        // A bare configuration at version 0. Realm checks the V0 classes, which have the same
        // simple names, as the schema.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(0).build())
        // Writes one of each kind of stored object in its version-0 shape. The fields chosen here
        // are the ones the migration is checked on below.
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.insert(V0.SalahRootModel(false, "", V0.MasjidSalahModel(
                V0.MasjidDetails(guidId = "G-1", state = "8000", latitude = 56.15),
                RealmList<V0.SalahTiming>().apply { add(V0.SalahTiming(today.day(), today.month(), fajr = "05:10")) },
                V0.IqamahTimings(isha = 15),
                V0.MasjidSettings(jumahTime = "13:15"),
                primaryLanguage = "English"
            )))
            // Fields are id, guidId, name and isFavorite, so this mosque is a favourite with id 7.
            realm.insert(V0.MasjidModel(7, "G-1", "Masjid One", true))
            // Only the alarm type and data are given; the minutes before stay 0.
            realm.insert(V0.AlarmIntentModel(101, data = "alarm://101/1"))
        }

        // The app starts again with its own configuration: version 11 and RealmMigration.
        Realm.setDefaultConfiguration(appConfiguration())

        // The version-0 "state" value now reads as zipCode, and the double latitude reads as the
        // text "56.15".
        val details = DataBaseRepository.getMasjidDetails("G-1")!!
        assertEquals(listOf("8000", "56.15"), listOf(details.zipCode, details.latitude))
        // The stored fajr reads as "5:10", and iqamahFajr, which version 0 lacked, is empty.
        assertEquals(listOf("5:10", ""), DataBaseRepository.getTodaySalahTiming("G-1")!!.let { listOf(it.fajr, it.iqamahFajr) })
        assertEquals(15, DataBaseRepository.getIqamahTimingsOffsets("G-1")!!.isha)
        assertEquals("13:15", DataBaseRepository.getMasjidSettings("G-1")!!.jumahTime)
        // Version 0 kept primaryLanguage as a plain string. After migration the masjid has no
        // language object, so the lookup gives null.
        assertNull(DataBaseRepository.getMasjidPrimaryLanguage("G-1"))
        // Version 0 had no lastUpdatedAt, so the migrated store gives the same empty string as an
        // unknown masjid.
        assertEquals("", DataBaseRepository.getLastSyncTime("G-1"))
        // The favourite keeps its id 7, and the fields added since version 0 (cityName,
        // masjidLogo) read as empty strings.
        assertEquals(listOf(7, "", ""), DataBaseRepository.allFavoriteMosques!!.single().let { listOf(it.id, it.cityName, it.masjidLogo) })
        // Upserting by type still works on the migrated alarm table: the 101 alarm takes the new
        // minutes and data.
        DataBaseRepository.insertOrUpdateAlarm(AlarmIntentModel(101, 5, data = "alarm://101/2"))
        assertEquals(listOf(5, "alarm://101/2"), DataBaseRepository.getAlarm(101)!!.let { listOf(it.alarmMinsBefore, it.data) })
    }
}
