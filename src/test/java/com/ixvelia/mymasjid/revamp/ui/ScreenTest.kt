package com.ixvelia.mymasjid.revamp.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.ui.idleUntil
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the screens of SingleActivityBasedFragments as the app does, through its own network module, on
 * the stand-in server.
 */
abstract class ScreenTest(vararg serverArgs: String) {
    @get:Rule
    val server = StandInServer(*serverArgs)
    /**
     * Robolectric's application object, whose preferences the app reads.
     */
    protected val app = RuntimeEnvironment.getApplication()
    protected val prefs = SharedPrefRepository(app)
    /**
     * Lazy, so UserPrefHelper is taken from Koin only when a test first uses it.
     */
    protected val user by lazy { get<UserPrefHelper>(UserPrefHelper::class.java) }

    /** The application's Koin builds its services when first asked, so they take these addresses. */
    @Before
    fun pointAtTheServer() {
        // The address is written under both keys the app reads, "apiServerURL" and serverURL.
        prefs.setString("apiServerURL", server.url)
        prefs.serverURL = server.url
    }

    @After
    fun stop() {
        // AuthHelper holds the tokens outside Koin, so without this they would carry over into the
        // next test.
        AuthHelper.accessToken = ""
        AuthHelper.refreshToken = ""
        // Stopped so the next test's application starts Koin anew and builds its services against
        // the next server's port.
        stopKoin()
    }

    /**
     * extra is a string resource id. Its text becomes a boolean extra set to true, which picks the
     * screen to open.
     */
    protected fun launch(extra: Int? = null): SingleActivityBasedFragments {
        val intent = Intent(app, SingleActivityBasedFragments::class.java)
        extra?.let { intent.putExtra(app.getString(it), true) }
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(SingleActivityBasedFragments::class.java, intent).setup().get()
    }

    protected fun waitUntil(what: String, condition: () -> Boolean) = idleUntil(what, done = condition)

    /**
     * The id of the navigation destination now shown, or null when there is none.
     */
    protected fun SingleActivityBasedFragments.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    protected fun SingleActivityBasedFragments.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps as a person would, more than a second after the last tap (the app drops quicker ones). */
    protected fun tap(view: View) {
        // Advances the main looper's clock 1.1 s, past the one-second window in which the app
        // ignores a second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        // Runs the work the click posted before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun SingleActivityBasedFragments.tap(id: Int) = tap(findViewById<View>(id))

    protected fun emailedCode() = server.emailedCode()
}
