// Stands in for Realm Java (io.realm), whose native library can't load on the JVM: the schema
// editing a RealmMigration does, applied to the stored rows.
package io.realm

enum class FieldAttribute { PRIMARY_KEY, REQUIRED }

class DynamicRealm internal constructor(private val store: RealmStore) {
    val schema = RealmSchema(store)

    /** Deletes every object of the class and keeps the class. */
    fun delete(className: String) {
        store.rows[className]?.clear()
    }
}

class RealmSchema internal constructor(private val store: RealmStore) {
    fun get(className: String): RealmObjectSchema? =
        if (className in store.schema) RealmObjectSchema(store, className) else null

    /**
     * Realm's RealmSchema.create throws when the class already exists; this stub instead replaces
     * its schema and empties its rows.
     */
    fun create(className: String): RealmObjectSchema {
        store.schema[className] = ClassSchema()
        store.rows[className] = ArrayList()
        return RealmObjectSchema(store, className)
    }

    fun remove(className: String) {
        store.schema.remove(className)
        store.rows.remove(className)
    }
}

class RealmObjectSchema internal constructor(private val store: RealmStore, private val className: String) {
    private val schema get() = store.schema.getValue(className)
    private val rows get() = store.rows.getOrPut(className) { ArrayList() }

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    /** A primitive or REQUIRED field is required: existing objects get 0, false or "". */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) = apply {
        val required = fieldType.isPrimitive || FieldAttribute.REQUIRED in attributes
        add(fieldName, FieldSchema(fieldType.name, required)) { if (required) defaultOf(fieldType.name) else null }
        if (FieldAttribute.PRIMARY_KEY in attributes) schema.primaryKey = fieldName
    }

    fun addRealmListField(fieldName: String, fieldType: Class<*>) = add(fieldName, FieldSchema("RealmList", false)) { ArrayList<Any?>() }

    /**
     * The linked objectSchema is ignored here and in addRealmObjectField, so these fields are not
     * tied to a class, unlike in Realm.
     */
    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) = addRealmListField(fieldName, RealmList::class.java)

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema) = add(fieldName, FieldSchema("RealmObject", false)) { null }

    fun removeField(fieldName: String) = apply {
        field(fieldName)
        schema.fields.remove(fieldName)
        rows.forEach { it.remove(fieldName) }
        if (schema.primaryKey == fieldName) schema.primaryKey = null
    }

    fun renameField(currentFieldName: String, newFieldName: String) = apply {
        schema.fields[newFieldName] = field(currentFieldName)
        schema.fields.remove(currentFieldName)
        rows.forEach { it[newFieldName] = it.remove(currentFieldName) }
        if (schema.primaryKey == currentFieldName) schema.primaryKey = newFieldName
    }

    fun addPrimaryKey(fieldName: String) = apply {
        field(fieldName)
        schema.primaryKey = fieldName
    }

    fun removePrimaryKey() = apply { schema.primaryKey = null }

    fun hasPrimaryKey() = schema.primaryKey != null

    fun hasField(fieldName: String) = fieldName in schema.fields

    fun isRequired(fieldName: String) = field(fieldName).required

    /** Making a field required turns its nulls into 0, false or "". */
    fun setRequired(fieldName: String, required: Boolean) = apply {
        val field = field(fieldName)
        schema.fields[fieldName] = field.copy(required = required)
        if (required) rows.forEach { if (it[fieldName] == null) it[fieldName] = defaultOf(field.type) }
    }

    fun transform(function: Function) = apply { rows.forEach { function.apply(DynamicRealmObject(it)) } }

    private fun field(fieldName: String) = schema.fields[fieldName]
        ?: throw IllegalArgumentException("Field '$fieldName' does not exist in '$className'")

    private fun add(fieldName: String, field: FieldSchema, value: () -> Any?) = apply {
        require(fieldName !in schema.fields) { "Field '$fieldName' already exists in '$className'" }
        schema.fields[fieldName] = field
        rows.forEach { it[fieldName] = value() }
    }

    private fun defaultOf(type: String): Any? = when (type) {
        "int", "java.lang.Integer" -> 0
        "long", "java.lang.Long" -> 0L
        "boolean", "java.lang.Boolean" -> false
        "double", "java.lang.Double" -> 0.0
        "java.lang.String" -> ""
        else -> null
    }
}

class DynamicRealmObject internal constructor(private val row: Row) {
    fun getInt(fieldName: String) = (row[fieldName] as Number).toInt()

    fun getDouble(fieldName: String) = (row[fieldName] as Number).toDouble()

    fun setInt(fieldName: String, value: Int) {
        row[fieldName] = value
    }

    fun setString(fieldName: String, value: String) {
        row[fieldName] = value
    }
}
