// Stands in for Realm Java's annotations (io.realm.annotations), whose library can't load on the JVM.
package io.realm.annotations

/** Marks the field that copyToRealmOrUpdate and insertOrUpdate match stored objects by. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/** Marks a field that isn't stored. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
