/*
 * Every read and write goes straight to the SharedPreferences file opened at construction.
 * getObject and saveObject round-trip values through Gson strings, and the cache map is kept apart
 * from the file.
 */
package com.ixvelia.mymasjid.helpers.preferences

import android.content.Context
import com.google.gson.Gson
import io.realm.internal.SyncObjectServerFacade

/**
 * A PrefStore on the app's private SharedPreferences file of the given name; objects are kept as
 * JSON. The cache lives in memory only.
 */
class SharedPrefStore(name: String) : PrefStore {
    private val prefs = SyncObjectServerFacade.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Not persisted, and each store has its own map; values vanish with the process.
     */
    private val cache = mutableMapOf<String, Any>()

    override fun getString(key: String, def: String): String? = prefs.getString(key, def)
    override fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
    override fun getInt(key: String, value: Int): Int = prefs.getInt(key, value)
    override fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    /**
     * A missing key gives null; a new Gson parses the stored string on each call.
     */
    override fun <T> getObject(key: String, className: Class<T>): T? =
        prefs.getString(key, null)?.let { Gson().fromJson(it, className) }

    override fun remove(key: String) = prefs.edit().remove(key).apply()
    override fun removeAll() = prefs.edit().clear().apply()
    /**
     * apply writes in the background. A null value removes the key, as putString does.
     */
    override fun saveString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    /**
     * Null is stored as false, so a later read can't tell it from false.
     */
    override fun saveBoolean(key: String, value: Boolean?) = prefs.edit().putBoolean(key, value ?: false).apply()
    override fun saveInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    /**
     * Null is stored as 0L.
     */
    override fun saveLong(key: String, value: Long?) = prefs.edit().putLong(key, value ?: 0L).apply()
    override fun <T> saveObject(key: String, classObject: T) = saveString(key, Gson().toJson(classObject))

    override fun addObjectToCache(key: String, value: Any) {
        cache[key] = value
    }

    override fun getObjectFromCache(key: String): Any? = cache[key]
}
