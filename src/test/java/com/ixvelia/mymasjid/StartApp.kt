package com.ixvelia.mymasjid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvelia.mymasjid.network.StandInServer
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start (README), not one of the tests: the stand-in server on a free loopback port, the app's
 * two server settings pointed at it, and the app launched from the manifest's launcher activity under
 * Robolectric, on a phone-sized screen. Each screen it reaches is printed (activity and visible texts) and
 * drawn to target/screens/<n>-<activity>.png. Run it with
 * `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val server = StandInServer()

    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefRepository(app)
        prefs.serverURL = server.url
        prefs.setString("apiServerURL", server.url)
        println("Stand-in server: ${server.url}")
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 1
        while (intent != null && n <= 10) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            // Let the screen load: the clock moves on with the wall clock until nothing changes for a while.
            var shown = window(activity)
            var texts = texts(shown)
            var still = System.currentTimeMillis()
            while (!activity.isFinishing && System.currentTimeMillis() - still < 1500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                shown = window(activity)
                texts(shown).let { if (it != texts) { texts = it; still = System.currentTimeMillis() } }
            }
            val file = File(screens, "$n-${screen.simpleName}.png")
            val bitmap = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888)
            shown.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen $n: ${screen.name}\n  texts: ${texts.joinToString(" | ")}\n  screenshot: $file")
            intent = shadowOf(activity).nextStartedActivity
            n++
        }
    }

    /** A dialog's window when one is shown over the activity, else the activity's. */
    private fun window(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
