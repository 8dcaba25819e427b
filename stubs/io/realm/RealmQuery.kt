// Stands in for Realm Java (io.realm), whose native library can't load on the JVM: queries,
// evaluated over the stored objects.
package io.realm

import kotlin.concurrent.withLock

enum class Sort { ASCENDING }

enum class Case { SENSITIVE, INSENSITIVE }

/** Conditions are joined by AND; or() starts another group, so a.or().b.c means a OR (b AND c). */
class RealmQuery<E> internal constructor(private val source: () -> List<E>) {
    private val groups = mutableListOf(mutableListOf<(E) -> Boolean>())
    private var sortField: String? = null

    fun equalTo(fieldName: String, value: Any?, casing: Case = Case.SENSITIVE) =
        add { same(valueAt(it, fieldName), value, casing) }

    fun notEqualTo(fieldName: String, value: Any?) = add { !same(valueAt(it, fieldName), value, Case.SENSITIVE) }

    fun or() = apply { groups.add(mutableListOf()) }

    /** Nulls come first. */
    fun sort(fieldName: String, sortOrder: Sort) = apply { sortField = fieldName }

    @Suppress("UNCHECKED_CAST")
    fun findAll(): RealmResults<E> = realmLock.withLock {
        val found = source().filter { o -> groups.any { group -> group.all { it(o) } } }
        RealmResults(sortField?.let { field ->
            found.sortedWith(compareBy(nullsFirst()) { valueAt(it, field) as Comparable<Any>? })
        } ?: found)
    }

    fun findFirst(): E? = findAll().firstOrNull()

    fun count(): Long = findAll().size.toLong()

    private fun add(condition: (E) -> Boolean) = apply { groups.last().add(condition) }

    private fun same(a: Any?, b: Any?, casing: Case) =
        if (casing == Case.INSENSITIVE && a is String && b is String) a.equals(b, ignoreCase = true) else a == b
}
