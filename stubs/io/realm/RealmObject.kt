// Stands in for Realm Java (io.realm), whose native library can't load on the JVM: the base class
// of the models, and the lists and results that hold them.
package io.realm

abstract class RealmObject {
    /** The store that manages this object; null while it is a plain (unmanaged or deleted) object. */
    @Transient
    internal var store: RealmStore? = null

    fun deleteFromRealm() = checkNotNull(store) { "This object is not managed by Realm" }.delete(this)
}

class RealmList<E> : ArrayList<E>() {
    fun where(): RealmQuery<E> = RealmQuery { this }

    fun deleteAllFromRealm() {
        toList().forEach { (it as RealmObject).deleteFromRealm() }
        clear()
    }
}

class RealmResults<E> internal constructor(objects: List<E>) : ArrayList<E>(objects) {
    fun deleteAllFromRealm(): Boolean {
        if (isEmpty()) return false
        toList().forEach { (it as RealmObject).deleteFromRealm() }
        clear()
        return true
    }
}
