/*
 * Declares the typed key-value store that the preference classes delegate to. Each getter takes a
 * default that is passed on every call. The String, Boolean and Long writers accept null, while
 * the Int writer does not.
 */
package com.ixvelia.mymasjid.helpers.preferences

interface PrefStore {
    fun getString(key: String, def: String = ""): String?
    fun getBoolean(key: String, def: Boolean = false): Boolean
    fun getInt(key: String, value: Int = 0): Int
    fun getLong(key: String, def: Long = 0L): Long
    fun <T> getObject(key: String, className: Class<T>): T?
    fun remove(key: String)
    fun removeAll()
    fun saveString(key: String, value: String?)
    fun saveBoolean(key: String, value: Boolean?)
    fun saveInt(key: String, value: Int)
    fun saveLong(key: String, value: Long?)
    fun <T> saveObject(key: String, classObject: T)
    fun addObjectToCache(key: String, value: Any)
    fun getObjectFromCache(key: String): Any?
}
