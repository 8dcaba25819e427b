/*
 * Drives the account screens in Robolectric against the server that ScreenTest provides, and
 * checks both what the app stores and what the server records. Each test starts from launch() and
 * acts through the private helpers, which type and tap in the order a user would. Before
 * asserting, it waits on a condition, because the answers to requests come back later on the main
 * looper. Some tests chain flows, such as logging in before the drawer is opened or asking for a
 * reset code before setting a password, so the helpers must be called in that order.
 */
package com.ixvelia.mymasjid.revamp.ui.login

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.revamp.core.utils.helper.AuthHelper
import com.ixvelia.mymasjid.revamp.ui.ScreenTest
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.ixvelia.mymasjid.ui.startFirebaseAfresh
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screens: login, sign-up with its code, a forgotten password, the control panel. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : ScreenTest() {
    /**
     * Fills both fields before the tap, so the request carries the typed email and password. It
     * does not wait for the answer; callers do that with waitUntil.
     */
    private fun SingleActivityBasedFragments.logIn(email: String, password: String) {
        type(R.id.email_input_edit_text, email)
        type(R.id.password_input_edit_text, password)
        tap(R.id.login_button)
    }

    /**
     * Types the code's i-th character into the i-th of six digit fields, so "123456" puts "1" in
     * the first field and "6" in the last. A code shorter than six characters throws, and any
     * characters past the sixth are ignored.
     */
    private fun SingleActivityBasedFragments.enterCode(code: String) =
        listOf(R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3, R.id.otp_digit_4, R.id.otp_digit_5, R.id.otp_digit_6)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }

    /** The drawer's header of the main screen, opened on the selected Danish masjid. */
    private fun drawerOfTheMainScreen(): View {
        // Firebase statics left from an earlier activity are cleared and Firebase is initialised
        // again before MainActivity is built.
        startFirebaseAfresh()
        // The selected masjid's id, long id and country are set before the build, so the main
        // screen starts with a masjid already chosen.
        prefs.selectedMasjidId = "6f1d2c3a-7b8e-4c5d-9a0b-1c2d3e4f5a61"
        prefs.selectedMasjidLongId = "101"
        prefs.selectedMasjidCountryName = "Denmark"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks queued while the activity started, so the header's rows reflect the login
        // state before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
    }

    @Test
    fun logsInWithTheSeededUserAndStoresTheTokensAndTheUser() {
        val activity = launch()
        activity.logIn("admin@ccm.example", "Salam#2024")
        // The test waits on the masjid name and only then reads the tokens and the other fields,
        // treating the name as the sign that login has finished storing.
        waitUntil("the user and the tokens are stored") { !user.getMasjidName().isNullOrEmpty() }

        // The stored access token keeps the "Bearer " prefix, and AuthHelper holds the same
        // strings as the stored user.
        assertTrue(user.getAccessToken()!!.startsWith("Bearer "))
        assertEquals(user.getAccessToken(), AuthHelper.accessToken)
        assertEquals(user.getRefreshToken(), AuthHelper.refreshToken)
        assertEquals(listOf("admin@ccm.example", "101", "MasjidAdmin", "Copenhagen Central Masjid"),
            listOf(user.getUserEmail(), user.getMasjidId(), user.getUserRole(), user.getMasjidName()))
        assertTrue(user.getJustLoggedIn())
        // A successful login starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val drawer = drawerOfTheMainScreen()
        // When logged in, the drawer shows the logout row and hides the login row; the logout test
        // expects the reverse afterwards.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.llLogout, R.id.llLogin).map { drawer.findViewById<View>(it).visibility })
    }

    @Test
    fun logsOutAtTheServerAndForgetsTheUser() {
        launch().logIn("admin@ccm.example", "Salam#2024")
        waitUntil("the user and the tokens are stored") { !user.getMasjidName().isNullOrEmpty() }
        // Kept before logging out so the old token can be sent to the server afterwards.
        val token = user.getAccessToken()!!
        val drawer = drawerOfTheMainScreen()
        tap(drawer.findViewById(R.id.llLogout))
        // Logging out needs the confirmation dialog's button after the drawer row is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout))

        assertTrue(!user.isLoggedIn() && user.getAccessToken().isNullOrEmpty() && AuthHelper.accessToken.isEmpty())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.llLogout, R.id.llLogin).map { drawer.findViewById<View>(it).visibility })
        val payments = java.net.URL(server.url + "api/Payment/List")
        // Each round opens a new connection carrying the old token, prefix included. The wait
        // lasts until the server answers 401, so the server's refusal may come after the local
        // state is already cleared.
        waitUntil("the token is refused") {
            (payments.openConnection() as java.net.HttpURLConnection).apply { setRequestProperty("Authorization", token) }.responseCode == 401
        }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = launch()
        activity.logIn("admin@ccm.example", "wrong")
        val error = activity.findViewById<TextView>(R.id.tv_account_error)
        waitUntil("the error is shown") { error.visibility == View.VISIBLE }

        // The message shown is the server's text, and the user is not marked as logged in.
        assertEquals("Invalid email or password.", error.text.toString())
        assertTrue(!user.isLoggedIn())
    }

    @Test
    fun signsUpAndVerifiesTheEmailedCode() {
        val activity = launch()
        activity.tap(R.id.signup_link)
        activity.type(R.id.name_input_edit_text, "Sara Ali")
        activity.type(R.id.email_input_edit_text, "sara@example.com")
        activity.type(R.id.password_input_new_edit_text, "Pw#12345")
        activity.type(R.id.password_input_confirm_edit_text, "Pw#12345")
        activity.tap(R.id.signup_button)
        waitUntil("the code screen") { activity.destination() == R.id.verifyOtpFragment }

        // Read once the code screen is shown, after the sign-up request has been answered.
        val code = emailedCode()
        activity.enterCode(code)
        activity.tap(R.id.btn_verify)
        waitUntil("back at login") { activity.destination() == R.id.LoginWithEmailFragment }

        assertEquals("sara@example.com", activity.findViewById<EditText>(R.id.email_input_edit_text).text.toString())
        // No password is typed here, so the login can only succeed if the login screen has the
        // sign-up password as well as the carried-over email.
        activity.tap(R.id.login_button)
        waitUntil("the new user is logged in") { user.isLoggedIn() }
    }

    @Test
    fun aWeakPasswordIsNotSentForSignUp() {
        val activity = launch()
        activity.tap(R.id.signup_link)
        activity.type(R.id.name_input_edit_text, "Sara Ali")
        activity.type(R.id.email_input_edit_text, "sara@example.com")
        activity.type(R.id.password_input_new_edit_text, "password")
        activity.type(R.id.password_input_confirm_edit_text, "password")
        activity.tap(R.id.signup_button)
        // Advances the main looper's clock by a second so any delayed work runs before the checks.
        // A plain wait is not used because nothing is expected to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(app.getString(R.string.password_strength_error),
            activity.findViewById<TextView>(R.id.tv_confirm_password_error).text.toString())
        assertEquals(R.id.registerEmailFragment, activity.destination())
        // Nothing was mailed to the address, so the weak password was stopped before any request
        // went out.
        assertTrue(!server.stored("outbox").contains("sara@example.com"))
    }

    /** Asks for a reset code from the login screen and returns the code emailed. */
    private fun SingleActivityBasedFragments.requestAResetCode(): String {
        tap(R.id.forgotPasswordEmailTv)
        type(R.id.emailAddress, "admin@ccm.example")
        tap(R.id.submitButton)
        // The code screen comes only after the dialog's OK button is tapped.
        waitUntil("the check-your-email dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok))
        waitUntil("the code screen") { destination() == R.id.VerifyForgotPinFragment }
        return emailedCode()
    }

    private fun SingleActivityBasedFragments.setPassword(code: String, password: String) {
        enterCode(code)
        tap(R.id.btn_verify)
        // The verify tap reaches the change-password screen at once, with no wait, so the code is
        // first judged when the new password is sent.
        assertEquals(R.id.ChangePasswordFragment, destination())
        type(R.id.password_input_new_edit_text, password)
        type(R.id.password_input_confirm_edit_text, password)
        // The change-password screen reuses the signup_button id for its submit button.
        tap(R.id.signup_button)
    }

    @Test
    fun setsANewPasswordWithTheEmailedCodeAndLogsInWithIt() {
        val activity = launch()
        // The server checks the code with the new password, and refuses a wrong one.
        val code = activity.requestAResetCode()
        // Any code other than the emailed one is wrong: if "000000" was emailed, "111111" is sent,
        // and otherwise "000000" is sent.
        activity.setPassword(if (code == "000000") "111111" else "000000", "New#2025x")
        waitUntil("the refusal") { activity.findViewById<TextView>(R.id.tv_confirm_password_error).text.toString() == "The code is not valid." }

        // requestAResetCode begins by tapping the forgotten-password link, so this back press has
        // to land on the screen that shows that link.
        activity.tap(R.id.toolbar_backPress)
        // The code from a second request is used this time, and it must be accepted for the screen
        // to return to login.
        activity.setPassword(activity.requestAResetCode(), "New#2025x")
        waitUntil("back at login") { activity.destination() == R.id.LoginWithEmailFragment }
        activity.logIn("admin@ccm.example", "New#2025x")
        waitUntil("logged in with the new password") { user.isLoggedIn() }
    }

    @Test
    fun theControlPanelLoadsTheServersPage() {
        val activity = launch()
        activity.tap(R.id.manage_masjid)

        assertEquals(R.id.ManageMasjidFragment, activity.destination())
        // The WebView's last loaded URL is the server's base URL plus "login", so the page comes
        // from the configured server.
        assertEquals(server.url + "login", shadowOf(activity.findViewById<WebView>(R.id.wv_main)).lastLoadedUrl)
    }
}
