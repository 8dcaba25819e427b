/*
 * Runs once when the app process starts and sets up process-wide services before any screen opens.
 * It stores the instance in companion fields, then initializes Firebase, WebView and the Stripe
 * Terminal delegate. It restarts Koin with four modules, sets a debug flag from the stored
 * developer mode, and opens Realm last. Only if Realm opens does it record success in shared
 * preferences and schedule alarms; a failure records false instead.
 */
package com.ixvelia.mymasjid

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.ixvelia.mymasjid.di.koin.appModule
import com.ixvelia.mymasjid.di.koin.viewModelModule
import com.ixvelia.mymasjid.helpers.RealmMigration
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.helpers.utils.WebViewInitializer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.di.networkModule
import com.ixvelia.mymasjid.revamp.core.di.repositoryModule
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

@HiltAndroidApp(Application::class)
class MyMasjidApplication : Hilt_MyMasjidApplication(){

    /**
     * Set at the top of onCreate so other code can reach the application without one being passed
     * in; reading either before that throws UninitializedPropertyAccessException.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        lateinit var app: MyMasjidApplication
            /**
             * Only this class can assign app, while context stays publicly writable.
             */
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        app = this
        // FirebaseInitProvider does this first on a device; a host that starts no providers before the
        // application (Robolectric) needs it here. An app already made is returned as it is.
        FirebaseApp.initializeApp(this)

        WebViewInitializer.init(this)

        TerminalApplicationDelegate.onCreate(this)

        // startKoin throws if a Koin app is already running in the global context, so stopping
        // first lets onCreate run again in the same process, as a test host may do.
        stopKoin()

        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@MyMasjidApplication)
            modules(
                listOf(
                    appModule,
                    viewModelModule,
                    networkModule,
                    repositoryModule
                )
            )
        }

        val sharedPrefRepository =
            SharedPrefRepository(context)
        // The debug flag is re-read from the stored preference on every launch.
        Utils.setDebuggle(sharedPrefRepository.developerMode)

        initializeDatabase()
    }

    /**
     * initializing realm
     */
    private fun initializeDatabase() {
        val sharedPrefRepository =
            SharedPrefRepository(this)
        try {
            Realm.init(this)
            // Realm files saved under an older schema version are upgraded through RealmMigration
            // when opened, so raising this version needs a matching migration step.
            val config = RealmConfiguration.Builder()
                .schemaVersion(11)
                .allowWritesOnUiThread(true)
                .migration(RealmMigration())
                .build()
            Realm.setDefaultConfiguration(config)
            // Opening the default instance applies the configuration and runs any migration now,
            // so errors land in the catch below and not at first use elsewhere; it is closed at
            // once.
            val realm: Realm? = Realm.getDefaultInstance()
            if (realm != null) {
                realm.close()
                sharedPrefRepository.isDbInitialized = true

                // schedule alarms
                MyAlarmManager(this).apply {
                    setDayChangeAlarm()
                    setThreeAmAlarm()
                }
            }
        } catch (e: Exception) {
            // Any exception marks the database as not initialized so other code can check the
            // flag.
            sharedPrefRepository.isDbInitialized = false
            Log.e("MyMasjidApplication", "unable to initialize realm")
            e.printStackTrace()
        }
    }
}
