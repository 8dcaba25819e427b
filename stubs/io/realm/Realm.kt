// Stands in for Realm Java (io.realm), whose native library can't load on the JVM: Realm, its
// configuration and the migration interface, with the members the app calls.
package io.realm

import android.content.Context
import java.io.File
import java.util.IdentityHashMap
import kotlin.concurrent.withLock

class Realm private constructor(private val store: RealmStore) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery { store.table(clazz) }

    fun beginTransaction() = store.begin()

    fun commitTransaction() = store.commit()

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            store.cancel()
            throw e
        }
        commitTransaction()
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject?> copyFromRealm(realmObject: E): E = realmLock.withLock { store.copy(realmObject, false) as E }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> = realmLock.withLock {
        val done = IdentityHashMap<Any, Any>()
        realmObjects.map { store.copy(it, false, done) as E }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E {
        store.checkWrite()
        return store.copy(realmObject, true) as E
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyToRealmOrUpdate(realmObjects: Iterable<E>?): List<E> {
        store.checkWrite()
        val done = IdentityHashMap<Any, Any>()
        return realmObjects?.map { store.copy(it, true, done) as E } ?: emptyList()
    }

    fun insertOrUpdate(realmObject: RealmObject) {
        copyToRealmOrUpdate(realmObject)
    }

    /**
     * Realm's insert throws when an object with the same primary key exists; this stub goes
     * through copyToRealmOrUpdate instead.
     */
    fun insert(realmObject: RealmObject) {
        copyToRealmOrUpdate(realmObject)
    }

    fun deleteAll() = store.deleteAll()

    /** Nothing to release: every instance works on the one open store. */
    fun close() {}

    companion object {
        internal lateinit var applicationContext: Context
        private var defaultConfiguration: RealmConfiguration? = null
        private var store: RealmStore? = null

        /**
         * Realm.init in Realm Java also sets a default configuration; this stub only keeps the
         * context, so getDefaultInstance throws until setDefaultConfiguration is called.
         */
        @JvmStatic
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) = realmLock.withLock {
            defaultConfiguration = configuration
        }

        /** Opens the file anew, migrating it if needed, whenever another configuration was set. */
        @JvmStatic
        fun getDefaultInstance(): Realm = realmLock.withLock {
            val config = checkNotNull(defaultConfiguration) { "Call Realm.init() and Realm.setDefaultConfiguration() first" }
            Realm(store?.takeIf { it.config === config } ?: RealmStore.open(config).also { store = it })
        }
    }
}

class RealmConfiguration private constructor(
    internal val file: File,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?
) {
    class Builder {
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        /** Writes from the main thread are always allowed here. */
        fun allowWritesOnUiThread(allow: Boolean) = this

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(File(Realm.applicationContext.filesDir, "default.realm"), schemaVersion, migration)
    }
}

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
