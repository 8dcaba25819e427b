// Stands in for Realm Java (io.realm), whose native library can't load on the JVM: the store behind
// it. Objects are kept by class and written to the Realm file after each commit.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/** One lock for the store: a transaction holds it from begin to commit, a query while it reads. */
internal val realmLock = ReentrantLock()

/** An object in the file: field name to value, a linked object's row, or a list of either. */
internal typealias Row = HashMap<String, Any?>

internal data class FieldSchema(val type: String, val required: Boolean) : Serializable

internal data class ClassSchema(
    val fields: LinkedHashMap<String, FieldSchema> = LinkedHashMap(),
    var primaryKey: String? = null
) : Serializable

/**
 * The objects of one Realm file. A class stays as rows (what a migration changes) until the app
 * first uses it; then its rows become objects of the model class, which is checked against the
 * stored fields.
 */
internal class RealmStore(val config: RealmConfiguration) {
    var version = config.schemaVersion
    val schema = HashMap<String, ClassSchema>()
    val rows = HashMap<String, ArrayList<Row>>()
    private val tables = HashMap<String, ArrayList<RealmObject>>()
    private val classes = HashMap<String, Class<*>>()
    private val objectOf = IdentityHashMap<Row, RealmObject>()
    private val rowOf = IdentityHashMap<RealmObject, Row>()
    private var inTransaction = false

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> table(cls: Class<E>): MutableList<E> {
        val name = cls.simpleName
        tables[name]?.let { return it as MutableList<E> }
        val fields = fieldsOf(cls)
        schema[name]?.let {
            check(it.fields.keys == fields.map { f -> f.name }.toSet()) {
                "Migration is required: $name is stored with the fields ${it.fields.keys}"
            }
        }
        schema.remove(name)
        val table = ArrayList<RealmObject>()
        tables[name] = table
        classes[name] = cls
        fields.forEach { f -> linkedClass(f)?.let { table(it as Class<RealmObject>) } }
        rows.remove(name)?.forEach { table.add(objectFrom(it, cls)) }
        return table as MutableList<E>
    }

    @Suppress("UNCHECKED_CAST")
    private fun objectFrom(row: Row, cls: Class<*>): RealmObject = objectOf[row] ?: (newInstance(cls) as RealmObject).also { o ->
        o.store = this
        objectOf[row] = o
        rowOf[o] = row
        for (f in fieldsOf(cls)) {
            val value = row[f.name] ?: continue
            f.set(o, when (value) {
                is Map<*, *> -> objectFrom(value as Row, f.type)
                is List<*> -> value.mapTo(RealmList<Any?>()) { if (it is Map<*, *>) objectFrom(it as Row, linkedClass(f)!!) else it }
                else -> value
            })
        }
    }

    /** A deep copy of [value]: into this store when [into] (managed, upserted by primary key), else detached. */
    fun copy(value: Any?, into: Boolean, done: IdentityHashMap<Any, Any> = IdentityHashMap()): Any? = when (value) {
        is RealmObject -> done[value] ?: if (into && value.store === this) value else {
            val cls = value.javaClass
            val target = (if (into) existing(value) else null) ?: (newInstance(cls) as RealmObject).also {
                if (into) {
                    it.store = this
                    table(cls).add(it)
                }
            }
            done[value] = target
            fieldsOf(cls).forEach { it.set(target, copy(it.get(value), into, done)) }
            target
        }
        is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copy(it, into, done) }
        else -> value
    }

    private fun existing(o: RealmObject): RealmObject? {
        val key = primaryKeyOf(o.javaClass) ?: return null
        return table(o.javaClass).find { key.get(it) == key.get(o) }
    }

    fun delete(o: RealmObject) {
        checkWrite()
        tables[o.javaClass.simpleName]?.remove(o)
        rowOf.remove(o)
        o.store = null
    }

    fun deleteAll() {
        checkWrite()
        tables.values.forEach { table -> table.forEach { it.store = null }; table.clear() }
        rows.values.forEach { it.clear() }
        objectOf.clear()
        rowOf.clear()
    }

    fun checkWrite() = check(inTransaction && realmLock.isHeldByCurrentThread) {
        "Cannot modify managed objects outside of a write transaction."
    }

    fun begin() {
        realmLock.lock()
        inTransaction = true
    }

    fun commit() = end { save() }

    /** Drops what the transaction changed by reading the file again. */
    fun cancel() = end { load() }

    private fun end(block: () -> Unit) = try {
        block()
    } finally {
        inTransaction = false
        realmLock.unlock()
    }

    fun load() {
        tables.values.forEach { table -> table.forEach { it.store = null } }
        listOf(tables, classes, schema, rows, objectOf, rowOf).forEach { it.clear() }
        if (!config.file.exists()) return
        @Suppress("UNCHECKED_CAST")
        ObjectInputStream(config.file.inputStream()).use {
            version = it.readLong()
            schema.putAll(it.readObject() as Map<String, ClassSchema>)
            rows.putAll(it.readObject() as Map<String, ArrayList<Row>>)
        }
    }

    fun save() {
        val allSchema = HashMap(schema)
        val allRows = HashMap(rows)
        for ((name, table) in tables) {
            val fields = fieldsOf(classes.getValue(name))
            allSchema[name] = ClassSchema(
                fields.associateTo(LinkedHashMap()) { it.name to FieldSchema(it.type.name, it.type.isPrimitive) },
                primaryKeyOf(classes.getValue(name))?.name
            )
            allRows[name] = table.mapTo(ArrayList()) { rowFrom(it) }
        }
        ObjectOutputStream(config.file.outputStream()).use {
            it.writeLong(version)
            it.writeObject(allSchema)
            it.writeObject(allRows)
        }
    }

    private fun rowFrom(o: RealmObject): Row {
        val row = rowOf.getOrPut(o) { Row() }
        for (f in fieldsOf(o.javaClass)) {
            row[f.name] = when (val value = f.get(o)) {
                is RealmObject -> link(value)
                is RealmList<*> -> value.mapNotNullTo(ArrayList()) { if (it is RealmObject) link(it) else it }
                else -> value
            }
        }
        return row
    }

    /** A deleted object's link is stored as null. */
    private fun link(o: RealmObject) = if (o.store === this) rowOf.getOrPut(o) { Row() } else null

    companion object {
        /** Opens the file, running the configured migration when it is at a lower schema version. */
        fun open(config: RealmConfiguration) = RealmStore(config).apply {
            load()
            if (version < config.schemaVersion) {
                val migration = config.migration
                    ?: throw IllegalStateException("Migration is required: ${config.file} is at version $version")
                migration.migrate(DynamicRealm(this), version, config.schemaVersion)
                version = config.schemaVersion
                save()
            }
        }
    }
}

private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

/** The stored fields of a model class: neither static, transient nor @Ignore. */
internal fun fieldsOf(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
    generateSequence<Class<*>>(cls) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isAnnotationPresent(Ignore::class.java) }
        .onEach { it.isAccessible = true }
        .toList()
}

/** The @PrimaryKey field of a model class, if it has one. */
internal fun primaryKeyOf(cls: Class<*>): Field? = fieldsOf(cls).find { it.isAnnotationPresent(PrimaryKey::class.java) }

/** The model class a field links to, alone or in a RealmList. */
internal fun linkedClass(f: Field): Class<*>? = when {
    RealmObject::class.java.isAssignableFrom(f.type) -> f.type
    f.type == RealmList::class.java -> ((f.genericType as ParameterizedType).actualTypeArguments[0] as? Class<*>)
        ?.takeIf { RealmObject::class.java.isAssignableFrom(it) }
    else -> null
}

/** Follows a dotted link path such as "model.masjidDetails.guidId"; null once a link is null. */
internal fun valueAt(obj: Any?, path: String): Any? = path.split('.').fold(obj) { o, name ->
    if (o == null) null else (fieldsOf(o.javaClass).find { it.name == name }
        ?: throw IllegalArgumentException("Invalid query: no field '$name' in ${o.javaClass.simpleName}")).get(o)
}

private fun newInstance(cls: Class<*>): Any = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
