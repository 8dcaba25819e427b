// Stands in for Realm Java's io.realm.internal.SyncObjectServerFacade, whose library can't load on
// the JVM: it hands out the context given to Realm.init.
package io.realm.internal

import android.content.Context
import io.realm.Realm

object SyncObjectServerFacade {
    @JvmStatic
    fun getApplicationContext(): Context = Realm.applicationContext
}
