/*
 * Wraps the app's default SharedPreferences file in typed getters and setters for a long list of
 * settings: the selected masjid, prayer reminder and alarm flags, sound choices, and widget and
 * display options. Every write goes through one of the generic set methods, which put the value on
 * a single shared Editor created in the constructor and commit it at once, so each change is
 * written before the call returns. Reads go through the generic get methods, each of which takes
 * the key and the default returned when nothing is stored. The key strings are what is persisted,
 * and property names don't always match them, so changing a key string leaves values saved under
 * the old one unread. The selected masjid is kept as separate keys and rebuilt into a MasjidModel
 * on each read.
 */
package com.ixvelia.mymasjid.repositories.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.ixvelia.mymasjid.models.MasjidModel

/**
 * Any Context works here, because getDefaultSharedPreferences resolves the same file for every
 * instance, so several instances read and write the same data.
 */
class SharedPrefRepository(context: Context) {
    /**
     * Both fields are assigned once in init. The null branches in the accessors return fixed
     * fallbacks ("Unknown", false, 0) rather than the caller's default.
     */
    private val _prefs: SharedPreferences?
    private val _editor: SharedPreferences.Editor?

    init {
        // This file is the same one used by any other code in the app that calls
        // getDefaultSharedPreferences, so the keys here and clear() act on that shared file.
        _prefs = PreferenceManager.getDefaultSharedPreferences(context)
        _editor = _prefs!!.edit()
        // Runs before any setter, so it commits an editor with nothing queued and the stored file
        // stays as it was.
        save()
    }

    /**
     * Returns the stored string, or defaultvalue when the key is absent; for example,
     * getString("clock_theme", "light") gives "light" before any theme is written. If the key
     * holds a value of another type, SharedPreferences throws ClassCastException.
     */
    fun getString(key: String, defaultvalue: String): String {
        return if (_prefs == null) {
            "Unknown"
        } else _prefs.getString(key, defaultvalue)!!
    }

    /**
     * Every setter takes the same two steps: put on the shared editor, then save(). save() uses
     * commit, which blocks the calling thread until the file is written, so these calls do disk
     * I/O on whatever thread makes them.
     */
    fun setString(key: String, value: String) {
        if (_editor == null) return
        _editor.putString(key, value)
        save()
    }

    fun setBoolean(key: String, value: Boolean) {
        if (_editor == null) return
        _editor.putBoolean(key, value)
        save()
    }

    /**
     * The default is typed as a nullable Boolean, but the !! makes a non-null argument a
     * precondition: passing null throws NullPointerException.
     */
    fun getBoolean(key: String, defaultvalue: Boolean?): Boolean {
        return if (_prefs == null) false else _prefs.getBoolean(key, defaultvalue!!)
    }

    fun setInteger(key: String, value: Int) {
        if (_editor == null) return
        _editor.putInt(key, value)
        save()
    }

    fun getInteger(key: String, defaultvalue: Int): Int {
        // The ?: 0 applies only when _prefs is null. A missing key yields defaultvalue, not 0.
        return _prefs?.getInt(key, defaultvalue) ?: 0
    }

    fun setLong(key: String, value: Long) {
        if (_editor == null) return
        _editor.putLong(key, value)
        save()
    }


    fun getLong(key: String, defaultvalue: Long): Long {
        return _prefs?.getLong(key, defaultvalue) ?: 0
    }

    /**
     * commit() writes synchronously and returns a success flag, which isn't read here.
     */
    private fun save() {
        if (_editor == null) return
        _editor.commit()
    }

    /**
     * Removes every key in the default preferences file, not only the ones declared in this class.
     * Afterwards every getter returns its default; for example, appWidgetConfig reads 2 and
     * fajrIqamahAlarmSet reads true.
     */
    fun clear() {
        if (_editor == null) return
        _editor.clear()
        save()
    }

    fun saveMaintenanceBit(value: Boolean) {
        setBoolean("isMaintenanceGoingOn", value)
    }

    val maintenanceBit: Boolean
        get() = getBoolean("isMaintenanceGoingOn", false)

    /**
     * Reads 2 until a value is written, unlike upcomingPrayerWidgetConfig, which defaults to 0.
     */
    var appWidgetConfig: Int
        get() = getInteger("APP_WIDGET_CONFIG", 2)
        set(value) = setInteger("APP_WIDGET_CONFIG", value)

    var defaultReminderSetsCount: Int
        get() = getInteger("defaultReminderSetsCount", 0)
        set(value) = setInteger("defaultReminderSetsCount", value)

    var fajrWakeUpAlarmMinsBefore: Int
        get() = getInteger("fajrWakeUpAlarmMinsBefore", 0)
        set(value) = setInteger("fajrWakeUpAlarmMinsBefore", value)

    var silentMobileDuration: Int
        get() = getInteger("silentMobileDuration", 15)
        set(value) = setInteger("silentMobileDuration", value)

    /**
     * Keyed by a PrefVariables constant rather than a literal, so any reader using that constant
     * sees the same entry.
     */
    var silentMobileStartTime: Int
        get() = getInteger(PrefVariables.silentMobileStartTime, 10)
        set(value) = setInteger(PrefVariables.silentMobileStartTime, value)

    /**
     * Reads -1 until a value is written, so callers can tell a stored mode from none.
     */
    var userPreviousRingerMode: Int
        get() = getInteger("userPreviousRingerMode", -1)
        set(value) = setInteger("userPreviousRingerMode", value)

    val soundVolumeIqamah: Int
        get() = getInteger("soundVolumeIqamah", 5)

    var soundVolumeAdhan: Int
        get() = getInteger("soundVolumeAdhan", 5)
        set(value) = setInteger("soundVolumeAdhan", value)

    //SelectedMasjid

    var selectedMasjidCountryId: Int
        get() = getInteger("selectedMasjidCountryId", -1)
        set(value) = setInteger("selectedMasjidCountryId", value)

    var selectedMasjidCityId: Int
        get() = getInteger("selectedMasjidCityId", -1)
        set(value) = setInteger("selectedMasjidCityId", value)

    var fajrAdhanReminderMins: Int
        get() = getInteger("fajrAdhanReminderMins", 15)
        set(value) = setInteger("fajrAdhanReminderMins", value)

    /**
     * This property and the read-only minute values after it default to 15 and have no setter
     * here. They change only through setInteger with the same key string, or, for the Fajr iqamah
     * key, through getFajrIqamahReminderMins.
     */
    val zuhrAdhanReminderMins: Int
        get() = getInteger("zuhrAdhanReminderMins", 15)

    val asrAdhanReminderMins: Int
        get() = getInteger("asrAdhanReminderMins", 15)

    val maghribAdhanReminderMins: Int
        get() = getInteger("maghribAdhanReminderMins", 15)

    val ishaAdhanReminderMins: Int
        get() = getInteger("ishaAdhanReminderMins", 15)

    val jummahAdhanReminderMins: Int
        get() = getInteger("jummahAdhanReminderMins", 15)

    val fajrIqamahReminderMins: Int
        get() = getInteger("fajrIqamahReminderMins", 15)

    val zuhrIqamahReminderMins: Int
        get() = getInteger("zuhrIqamahReminderMins", 15)

    val asrIqamahReminderMins: Int
        get() = getInteger("asrIqamahReminderMins", 15)

    val maghribIqamahReminderMins: Int
        get() = getInteger("maghribIqamahReminderMins", 15)

    val ishaIqamahReminderMins: Int
        get() = getInteger("ishaIqamahReminderMins", 15)

    val jummahIqamahReminderMins: Int
        get() = getInteger("jummahIqamahReminderMins", 15)

    /**
     * The stored key is spelled "playPreAdhamIqamahSoundVolume" while the property says Adhan. The
     * other pre-adhan properties share that key spelling, so renaming it would leave values
     * already saved under it unread.
     */
    var playPreAdhanIqamahSoundVolume: Int
        get() = getInteger("playPreAdhamIqamahSoundVolume", 5)
        set(value) = setInteger("playPreAdhamIqamahSoundVolume", value)

    var mainActivityRunning: Boolean
        get() = getBoolean("isMainActivityRunning", false)
        set(value) = setBoolean("isMainActivityRunning", value)

    var fajrAlarmSet: Boolean
        get() = getBoolean("fajrAlarmSet", false)
        set(value) = setBoolean("fajrAlarmSet", value)

    /**
     * Among the adhan alarm flags, only Fajr and Jummah have setters here. This flag and the next
     * three read false until written by key.
     */
    val zuhrAlarmSet: Boolean
        get() = getBoolean("zuhrAlarmSet", false)

    val asrAlarmSet: Boolean
        get() = getBoolean("asrAlarmSet", false)

    val maghribAlarmSet: Boolean
        get() = getBoolean("maghribAlarmSet", false)

    val ishaAlarmSet: Boolean
        get() = getBoolean("ishaAlarmSet", false)

    var jummahAlarmSet: Boolean
        get() = getBoolean("jummahAlarmSet", false)
        set(value) = setBoolean("jummahAlarmSet", value)

    /**
     * Iqamah alarm flags default to true while adhan alarm flags default to false, so with nothing
     * stored only the iqamah alarms read as set.
     */
    var fajrIqamahAlarmSet: Boolean
        get() = getBoolean("fajrIqamahAlarmSet", true)
        set(value) = setBoolean("fajrIqamahAlarmSet", value)

    // Despite its name, this stores the Fajr iqamah reminder minutes
    fun getFajrIqamahReminderMins(value: Int) {
        // This writes the key that fajrIqamahReminderMins reads, so a value passed here is what
        // that property returns.
        setInteger("fajrIqamahReminderMins", value)
    }

    val zuhrIqamahAlarmSet: Boolean
        get() = getBoolean("zuhrIqamahAlarmSet", true)

    val asrIqamahAlarmSet: Boolean
        get() = getBoolean("asrIqamahAlarmSet", true)

    val maghribIqamahAlarmSet: Boolean
        get() = getBoolean("maghribIqamahAlarmSet", true)

    val ishaIqamahAlarmSet: Boolean
        get() = getBoolean("ishaIqamahAlarmSet", true)

    var jummahIqamahAlarmSet: Boolean
        get() = getBoolean("jummahIqamahAlarmSet", true)
        set(value) = setBoolean("jummahIqamahAlarmSet", value)

    var soundAtAdhanFullScreen: Boolean
        get() = getBoolean("soundAtAdhanFullScreen", true)
        set(value) = setBoolean("soundAtAdhanFullScreen", value)

    var playSoundAtAdhan: Boolean
        get() = getBoolean("playSoundAtAdhan", true)
        set(value) = setBoolean("playSoundAtAdhan", value)

    var playSoundAtIqamah: Boolean
        get() = getBoolean("playSoundAtIqamah", false)
        set(value) = setBoolean("playSoundAtIqamah", value)

    var playSoundAtIqamahFullScreen: Boolean
        get() = getBoolean("playSoundAtIqamahFullScreen", true)
        set(value) = setBoolean("playSoundAtIqamahFullScreen", value)

    var playPreAdhamIqamahSoundFullScreen: Boolean
        get() = getBoolean("playPreAdhamIqamahSoundFullScreen", true)
        set(value) = setBoolean("playPreAdhamIqamahSoundFullScreen", value)

    /**
     * The stored key is "isDeveloperMode", not the property name, so any direct getBoolean call
     * must use that key.
     */
    var developerMode: Boolean
        get() = getBoolean("isDeveloperMode", false)
        set(value) = setBoolean("isDeveloperMode", value)

    fun setIsObservingSilentMode(value: Boolean) {
        setBoolean("isObservingSilentMode", value)
    }

    fun getIsObservingSilentMode(): Boolean {
        return getBoolean("isObservingSilentMode", false)
    }

    fun setIsTvGuideShown(value: Boolean) {
        setBoolean("isTvGuideShown", value)
    }

    fun getIsTvGuideShown(): Boolean {
        return getBoolean("isTvGuideShown", false)
    }

    fun setReminderConfigUpdated(value: Boolean) {
        setBoolean("remindersConfigUpdated", value)
    }

    /**
     * Defaults to true, so the reminder config reports as updated until false is written.
     */
    fun getIsReminderConfigUpdated(): Boolean {
        return getBoolean("remindersConfigUpdated", true)
    }

    /**
     * Reads false until set, so with nothing stored the database reads as not initialized.
     */
    var isDbInitialized: Boolean
        get() = getBoolean("isDbInitialized", false)
        set(value) = setBoolean("isDbInitialized", value)

    var widgetShorouqOption: Boolean
        get() = getBoolean("widgetShorouqOption", false)
        set(value) = setBoolean("widgetShorouqOption", value)

    var dayChangeAlarm: Boolean
        get() = getBoolean("dayChangeAlarm", false)
        set(value) = setBoolean("dayChangeAlarm", value)

    /**
     * Write-only in this class: no getter reads "threeAmAlarm" here.
     */
    fun setThreeAmAlarm(value: Boolean) {
        setBoolean("threeAmAlarm", value)
    }

    var isFajrWakeUpAlarmEnabled: Boolean
        get() = getBoolean("fajrWakeUpAlarmEnabled", false)
        set(value) = setBoolean("fajrWakeUpAlarmEnabled", value)

    var playPreAdhanIqamahSound: Boolean
        get() = getBoolean("playPreAdhamIqamahSound", false)
        set(value) = setBoolean("playPreAdhamIqamahSound", value)

    /**
     * Defaults to true, so notifications read as enabled until false is written.
     */
    var notificationsEnabled: Boolean
        get() = getBoolean("notificationsEnabled", true)
        set(value) = setBoolean("notificationsEnabled", value)

    /**
     * The DST flags below all default to false and are stored under three distinct keys, so
     * setting one leaves the others unchanged.
     */
    fun setIsDSTEnabled(value: Boolean) {
        setBoolean("isDSTEnabled", value)
    }

    fun getIsDSTEnabled(): Boolean {
        return getBoolean("isDSTEnabled", false)
    }

    fun setIsCalendarDSTEnabled(value: Boolean) {
        setBoolean("isCalendarDSTEnabled", value)
    }

    fun getIsCalendarDSTEnabled(): Boolean {
        return getBoolean("isCalendarDSTEnabled", false)
    }

    fun setIsDSTUpdated(value: Boolean) {
        setBoolean("isDSTUpdated", value)
    }

    fun getIsDSTUpdated(): Boolean {
        return getBoolean("isDSTUpdated", false)
    }

    fun setIsUseDeviceVolumeAdhan(value: Boolean) {
        setBoolean("useDeviceVolumeAdhan", value)
    }

    fun getIsUseDeviceVolumeAdhan(): Boolean {
        return getBoolean("useDeviceVolumeAdhan", false)
    }

    fun setIsUseDeviceVolumeIqamah(value: Boolean) {
        setBoolean("useDeviceVolumeIqamah", value)
    }

    fun getIsUseDeviceVolumeIqamah(): Boolean {
        return getBoolean("useDeviceVolumeIqamah", false)
    }

    fun setIsUseDeviceVolumePreIqamah(value: Boolean) {
        setBoolean("useDeviceVolumePreIqamah", value)
    }

    fun getIsUseDeviceVolumePreIqamah(): Boolean {
        return getBoolean("useDeviceVolumePreIqamah", false)
    }

    /**
     * Defaults to true while most other feature flags here default to false.
     */
    var isDeviceAwakeEnabled: Boolean
        get() = getBoolean("isDeviceAwakeEnabled", true)
        set(value) = setBoolean("isDeviceAwakeEnabled", value)

    val isAutoLaunchEnabled: Boolean
        get() = getBoolean("isAutoLaunchEnabled", false)

    val notificationVibration: Boolean
        get() = getBoolean("notificationVibration", true)

    /**
     * The default is a relative path segment, not a full URL.
     */
    val displayModeUrl: String
        get() = getString("displayModeURL", "timingscreen/")

    /**
     * Accepts any object and stores its toString(); for example, a StringBuilder holding
     * "timingscreen/" is stored as that text.
     */
    fun setDisplayModeUrl(value: Any) {
        setString("displayModeURL", value.toString())
    }

    var serverURL: String
        get() = getString("serverURL", "https://schedule.example/")
        set(value) = setString("serverURL", value)

    // The revamp API's server, by default the production one.
    val apiServerURL: String
        get() = getString("apiServerURL", "https://api.service.example/")

    /**
     * An empty string means nothing has been stored yet; nothing in this class generates an
     * identifier.
     */
    var uniqueIdentifier: String
        get() = getString("uniqueIdentifier", "")
        set(value) = setString("uniqueIdentifier", value)

    /**
     * The channel ID is kept as a string, with "0" when nothing is stored.
     */
    var remindersChannelID: String
        get() = getString("remindersChannelID", "0")
        set(value) = setString("remindersChannelID", value)

    /**
     * Each sound URI and name pair shares one default file name, so the two read alike until each
     * is written on its own.
     */
    var notificationSoundUri: String
        get() = getString("notificationSoundUri", "sound_nightingale_4s.mp3")
        set(value) = setString("notificationSoundUri", value)

    var notificationSoundName: String
        get() = getString("notificationSoundName", "sound_nightingale_4s.mp3")
        set(value) = setString("notificationSoundName", value)

    var fajrWakeUpAlarmSoundUri: String
        get() = getString("fajrWakeUpAlarmSoundUri", "adhan_salah_8s.mp3")
        set(value) = setString("fajrWakeUpAlarmSoundUri", value)

    var fajrWakeUpAlarmSoundName: String
        get() = getString("fajrWakeUpAlarmSoundName", "adhan_salah_8s.mp3")
        set(value) = setString("fajrWakeUpAlarmSoundName", value)

    /**
     * The time, hours and minutes of the Fajr wake-up alarm are three separate strings, each empty
     * until set; writing one doesn't update the others.
     */
    var fajrWakeUpAlarmTime: String
        get() = getString("fajrWakeUpAlarmTime", "")
        set(value) = setString("fajrWakeUpAlarmTime", value)

    var fajrWakeUpAlarmHours: String
        get() = getString("fajrWakeUpAlarmHours", "")
        set(value) = setString("fajrWakeUpAlarmHours", value)

    var fajrWakeUpAlarmMins: String
        get() = getString("fajrWakeUpAlarmMins", "")
        set(value) = setString("fajrWakeUpAlarmMins", value)

    /**
     * The selection is stored as a string, with "0" when unset, not as an Int.
     */
    var fajrWakeUpAlarmSelection: String
        get() = getString("fajrWakeUpAlarmSelection", "0")
        set(value) = setString("fajrWakeUpAlarmSelection", value)

    var firebaseToken: String
        get() = getString("FirebaseToken", "")
        set(value) = setString("FirebaseToken", value)

    /**
     * Uses a PrefVariables key constant and reads "Iqamah" until a value is written.
     */
    var silentModeStartPrayer: String
        get() = getString(PrefVariables.silentModeStartPrayer, "Iqamah")
        set(value) = setString(PrefVariables.silentModeStartPrayer, value)

    var playPreAdhanIqamahSoundUri: String
        get() = getString("playPreAdhamIqamahSoundUri", "turn_off_mobile_6s.mp3")
        set(value) = setString("playPreAdhamIqamahSoundUri", value)

    var playPreAdhanIqamahSoundName: String
        get() = getString("playPreAdhamIqamahSoundName", "turn_off_mobile_6s.mp3")
        set(value) = setString("playPreAdhamIqamahSoundName", value)

    var iqamahSoundUri: String
        get() = getString("iqamahSoundUri", "adhan_salah_8s.mp3")
        set(value) = setString("iqamahSoundUri", value)

    var iqamahSoundName: String
        get() = getString("iqamahSoundName", "adhan_salah_8s.mp3")
        set(value) = setString("iqamahSoundName", value)

    var adhanSoundUri: String
        get() = getString("adhanSoundUri", "adhan_salah_8s.mp3")
        set(value) = setString("adhanSoundUri", value)

    var fajrAdhanSoundUri: String
        get() = getString("fajrAdhanSoundUri", "adhan_salah_8s.mp3")
        set(value) = setString("fajrAdhanSoundUri", value)

    var adhanSoundName: String
        get() = getString("adhanSoundName", "adhan_salah_8s.mp3")
        set(value) = setString("adhanSoundName", value)

    var fajrAdhanSoundName: String
        get() = getString("fajrAdhanSoundName", "adhan_salah_8s.mp3")
        set(value) = setString("fajrAdhanSoundName", value)

    var selectedMasjidCityName: String
        get() = getString("selectedMasjidCityName", "")
        set(value) = setString("selectedMasjidCityName", value)

    var selectedMasjidCountryName: String
        get() = getString("selectedMasjidCountryName", "")
        set(value) = setString("selectedMasjidCountryName", value)

    var selectedMasjidId: String
        get() = getString("selectedMasjidId", "")
        set(value) = setString("selectedMasjidId", value)

    var selectedMasjidLongId: String
        get() = getString("selectedMasjidLongId", "")
        set(value) = setString("selectedMasjidLongId", value)

    var selectedMasjidName: String
        get() = getString("selectedMasjidName", "")
        set(value) = setString("selectedMasjidName", value)

    /**
     * These reminder settings are strings defaulting to "-1", separate from the Int minute values
     * above, which default to 15.
     */
    var fajrAdhanReminder: String
        get() = getString("fajrAdhanReminder", "-1")
        set(value) = setString("fajrAdhanReminder", value)

    var zuhrAdhanReminder: String
        get() = getString("zuhrAdhanReminder", "-1")
        set(value) = setString("zuhrAdhanReminder", value)

    var asrAdhanReminder: String
        get() = getString("asrAdhanReminder", "-1")
        set(value) = setString("asrAdhanReminder", value)

    var maghribAdhanReminder: String
        get() = getString("maghribAdhanReminder", "-1")
        set(value) = setString("maghribAdhanReminder", value)

    var ishaAdhanReminder: String
        get() = getString("ishaAdhanReminder", "-1")
        set(value) = setString("ishaAdhanReminder", value)

    var jummahAdhanReminder: String
        get() = getString("jummahAdhanReminder", "-1")
        set(value) = setString("jummahAdhanReminder", value)

    var fajrIqamahReminder: String
        get() = getString("fajrIqamahReminder", "-1")
        set(value) = setString("fajrIqamahReminder", value)

    var zuhrIqamahReminder: String
        get() = getString("zuhrIqamahReminder", "-1")
        set(value) = setString("zuhrIqamahReminder", value)

    var asrIqamahReminder: String
        get() = getString("asrIqamahReminder", "-1")
        set(value) = setString("asrIqamahReminder", value)

    var maghribIqamahReminder: String
        get() = getString("maghribIqamahReminder", "-1")
        set(value) = setString("maghribIqamahReminder", value)

    var ishaIqamahReminder: String
        get() = getString("ishaIqamahReminder", "-1")
        set(value) = setString("ishaIqamahReminder", value)

    var jummahIqamahReminder: String
        get() = getString("jummahIqamahReminder", "-1")
        set(value) = setString("jummahIqamahReminder", value)

    /**
     * Read here but written by setAppSoundModes; both use the key "appSoundOptions".
     */
    val appSoundOptions: String
        get() = getString("appSoundOptions", "-1")

    fun setAppSoundModes(value: String) {
        setString("appSoundOptions", value)
    }

    var soundModeApplied: Boolean
        get() = getBoolean("soundModeApplied", true)
        set(value) = setBoolean("soundModeApplied", value)

    /**
     * Writes the same key as the soundModeApplied setter; this form returns setBoolean's Unit
     * typed as Any.
     */
    fun setSoundModeApplied(value: Boolean): Any = setBoolean("soundModeApplied", value)

    fun setSelectedMasjidLogo(value: String) {
        setString("selectedMasjidLogo", value)
    }

    val selectedMasjidLogo: String
        get() = getString("selectedMasjidLogo", "")

    fun getFCMChannelID(): String {
        return getString("fcmChannelID", "")
    }

    fun setFCMChannelID(value: String) {
        setString("fcmChannelID", value)
    }

    /**
     * The key is "userFontSize", and the value reads 0 until set.
     */
    val userSetFontSize: Int
        get() = getInteger("userFontSize", 0)

    fun setUserFontSize(value: Int) {
        setInteger("userFontSize", value)
    }

    fun setUpcomingPrayerWidgetConfig(value: Int) {
        setInteger("UPCOMING_PRAYER_WIDGET_CONFIG", value)
    }

    val upcomingPrayerWidgetConfig: Int
        get() = getInteger("UPCOMING_PRAYER_WIDGET_CONFIG", 0)

    /**
     * This and the following keys use snake_case strings that differ from the property names, e.g.
     * hijriOffset is stored under "hijri_offset".
     */
    var hijriOffset: Int
        get() = getInteger("hijri_offset", 0)
        set(value) = setInteger("hijri_offset", value)

    var activeMessageCount: Int
        get() = getInteger("active_message_count", 0)
        set(value) = setInteger("active_message_count", value)

    /**
     * Reads "primary" until set. The language properties below are stored under "primary_type" and
     * "secondary_type".
     */
    var languageType: String
        get() = getString("language_type", "primary")
        set(value) = setString("language_type", value)

    var primaryLanguage: String
        get() = getString("primary_type", "")
        set(value) = setString("primary_type", value)

    var secondaryLanguage: String
        get() = getString("secondary_type", "")
        set(value) = setString("secondary_type", value)

    var clockScreen: String
        get() = getString("clock_screen", "digital")
        set(value) = setString("clock_screen", value)

    var clockTheme: String
        get() = getString("clock_theme", "light")
        set(value) = setString("clock_theme", value)

    /**
     * Only setDontShowItAgain writes this key, and it writes only true, so getting false back
     * again takes clear() or setBoolean with the key.
     */
    fun dontShowItAgain(): Boolean {
        return getBoolean("dontShowBatteryOptimization", false)
    }

   fun setDontShowItAgain() {
        setBoolean("dontShowBatteryOptimization", true)
    }

    fun dontShowOverlayAgain(): Boolean {
        return getBoolean("dontShowOverlay", false)
    }

    /**
     * Like setDontShowItAgain, this sets the flag to true with no argument.
     */
    fun setDontShowOverlayAgain() {
        setBoolean("dontShowOverlay", true)
    }

    /**
     * Reads false until setNotificationPermission writes a value; unlike the two flags above, this
     * one can be set either way.
     */
    fun showNotificationPermission(): Boolean {
        return getBoolean("showNotificationPermission", false)
    }

    fun setNotificationPermission(value :Boolean) {
        setBoolean("showNotificationPermission", value)
    }

    /**
     * Stored as a string that stays empty until the first write.
     */
    var messageSyncTime: String
        get() = getString("messageSyncTime", "")
        set(value) {
            setString("messageSyncTime", value)
        }

    var appRestartCount: Int
        get() = getInteger("appRestartCount", 0)
        set(value) = setInteger("appRestartCount", value)
    /**
     * A null error is stored as an empty string. This class has no getter for "appRestartError".
     */
    fun setAppRestartError(value: String?) {
        setString("appRestartError", value?: "")
    }

    /**
     * Reads -1 until written. The key must hold a Long, or getLong throws ClassCastException.
     */
    var appRestartTime: Long
        get() = getLong("appRestartTime", -1)
        set(value) = setLong("appRestartTime", value)


    /**
     * Rebuilt from the separately stored keys on every read, so each call returns a new
     * MasjidModel. Changes to that model aren't saved until it is passed to
     * setSelectedMasjidModel.
     */
    val selectedMasjidModel: MasjidModel
        get() {
            val masjidId = selectedMasjidId
            val masjidName = selectedMasjidName
            val masjidCityId = selectedMasjidCityId
            val masjidCountryId = selectedMasjidCountryId
            val masjidCityName = selectedMasjidCityName
            val masjidCountryName = selectedMasjidCountryName
            val masjidLogo = selectedMasjidLogo
            // The id comes from selectedMasjidLongId. When none is stored, it stays at whatever
            // MasjidModel() sets.
            val masjidModel = MasjidModel()
            // Example: stored "42" sets id to 42, while "" or "abc" gives null from toIntOrNull
            // and leaves the id unchanged.
            selectedMasjidLongId.toIntOrNull()?.let { masjidModel.id = it }
            masjidModel.guidId = masjidId
            masjidModel.name = masjidName
            // isFavorite isn't stored, so a model read back here always has it false, whatever was
            // saved.
            masjidModel.isFavorite = false
            masjidModel.cityId = masjidCityId
            masjidModel.countryId = masjidCountryId
            masjidModel.cityName = masjidCityName
            masjidModel.countryName = masjidCountryName
            masjidModel.masjidLogo = masjidLogo
            return masjidModel
        }

   /**
    * Each assignment commits on its own, so this makes eight separate commits, and a read between
    * them can mix old and new fields. The id is stored with toString() and read back with
    * toIntOrNull, so an id that prints as an Int round-trips, e.g. 42 becomes "42" and then 42
    * again.
    */
   fun setSelectedMasjidModel(masjidModel: MasjidModel) {
        selectedMasjidId = masjidModel.guidId
        selectedMasjidLongId = masjidModel.id.toString()
        selectedMasjidName = masjidModel.name
        selectedMasjidCityId = masjidModel.cityId
        selectedMasjidCityName = masjidModel.cityName
        selectedMasjidCountryId = masjidModel.countryId
        selectedMasjidCountryName = masjidModel.countryName
        setSelectedMasjidLogo(masjidModel.masjidLogo)
    }
}
