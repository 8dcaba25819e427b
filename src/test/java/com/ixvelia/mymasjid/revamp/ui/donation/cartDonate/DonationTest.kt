package com.ixvelia.mymasjid.revamp.ui.donation.cartDonate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.revamp.core.state.UiState
import com.ixvelia.mymasjid.revamp.data.network.dto.request.LoginWithEmailRequest
import com.ixvelia.mymasjid.revamp.data.network.dto.response.LoginResponseWithEmail
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import com.ixvelia.mymasjid.revamp.ui.ScreenTest
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.time.Duration
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Donations: the cart of the selected masjid, a product's form, Stripe's sheet, the receipt and the history. */
@RunWith(RobolectricTestRunner::class)
class DonationTest : ScreenTest() {
    @Before
    fun selectTheMasjid() {
        // Set before launch, so the cart loads masjid 101's products.
        prefs.selectedMasjidLongId = "101"
    }

    /** The texts of a list's rows, as laid out. */
    private fun SingleActivityBasedFragments.rows(id: Int): List<List<String>> {
        // Lets pending layout run, so that the list's children exist before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = findViewById<RecyclerView>(id)
        // Only rows that are laid out are children, so this covers the visible rows.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Collects texts depth first in child order, so each row's texts come out in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().replace('\u00a0', ' '))
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A text as shown, with the no-break space of Danish amounts as a plain one. */
    private fun SingleActivityBasedFragments.text(id: Int) = texts(findViewById<TextView>(id)).single()

    private fun openProduct(index: Int): SingleActivityBasedFragments {
        // Opens the cart through its boolean extra.
        val activity = launch(R.string.isactioncart_key)
        waitUntil("the products") { activity.findViewById<RecyclerView>(R.id.recyclerViewProducts).adapter != null }
        // Lays the list out, so the row at index exists as a child to tap.
        activity.rows(R.id.recyclerViewProducts)
        tap(activity.findViewById<RecyclerView>(R.id.recyclerViewProducts).getChildAt(index))
        // The consents list getting items shows that the product's detail has loaded.
        waitUntil("the consents") { activity.findViewById<RecyclerView>(R.id.recyclerViewConsent).adapter!!.itemCount > 0 }
        return activity
    }

    @Test
    fun theCartListsTheServersProductsForTheMasjid() {
        val activity = launch(R.string.isactioncart_key)
        waitUntil("the products") { activity.findViewById<RecyclerView>(R.id.recyclerViewProducts).adapter != null }

        assertEquals("Copenhagen Central Masjid", activity.text(R.id.tvMasjidName))
        assertEquals("Items (2)", activity.text(R.id.tv_items))
        assertEquals(listOf(listOf("Zakat", "100,00 kr."), listOf("Building fund", "250,00 kr.")),
            activity.rows(R.id.recyclerViewProducts))
        // The publishable key from the product list is handed to Stripe's PaymentConfiguration.
        assertEquals("pk_test_local_stand_in", PaymentConfiguration.getInstance(app).publishableKey)
    }

    @Test
    fun aProductsDetailListsItsPaymentMethodsAndConsents() {
        val activity = openProduct(0)

        assertEquals("Zakat", activity.text(R.id.product_name))
        // The amount field starts with the product's price.
        assertEquals("100", activity.text(R.id.etAmount))
        assertEquals(listOf(listOf("Stripe Card"), listOf("MobilePay app payment")), activity.rows(R.id.rv_payment_methods))
        assertEquals(listOf(listOf("I accept the terms of donation"), listOf("I accept the privacy policy")),
            activity.rows(R.id.recyclerViewConsent))
    }

    @Test
    fun aFormWithAnEmptyNameABadEmailOrTooSmallAnAmountIsRefused() {
        val activity = openProduct(0)
        // Three invalid fields at once. No payment method or consent is chosen either.
        activity.type(R.id.et_name, "")
        activity.type(R.id.et_email, "ali@")
        activity.type(R.id.etAmount, "50")
        activity.tap(R.id.btn_proceed)

        assertEquals(app.getString(R.string.error_field_required), activity.text(R.id.tv_name_error))
        assertEquals(app.getString(R.string.error_invalid_email), activity.text(R.id.tv_email_validation))
        assertEquals("The amount must be at least 100", activity.text(R.id.tv_amount_error))
        listOf(R.id.tv_consent_error, R.id.tv_payment_method_error).forEach {
            // The consent and payment method errors are shown as well.
            assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility)
        }
        // The server's payments store holds exactly two "code" keys after the refused form.
        assertEquals(2, Regex("\"code\"").findAll(server.stored("payments")).count())

        // A name with a digit, and an amount in part of a krone, which the payment cannot carry.
        activity.type(R.id.et_name, "Ali 2")
        // A fractional amount is refused, as is a name with a digit. The errors change as the text
        // is typed, without another tap.
        activity.type(R.id.etAmount, "150.5")
        assertEquals(app.getString(R.string.name_validation_error_str), activity.text(R.id.tv_name_error))
        assertEquals(app.getString(R.string.error_invalid_amount), activity.text(R.id.tv_amount_error))
    }

    @Test
    fun paysWithStripesSheetAndShowsTheReceipt() {
        val activity = openProduct(0)
        // The first payment method row is the Stripe card.
        tap(activity.findViewById<RecyclerView>(R.id.rv_payment_methods).getChildAt(0))
        val consents = activity.findViewById<RecyclerView>(R.id.recyclerViewConsent)
        (0 until consents.childCount).forEach { tap(consents.getChildAt(it).findViewById(R.id.radioButton)) }
        activity.type(R.id.et_name, "Ali Khan")
        activity.type(R.id.et_email, "ali@example.com")
        activity.type(R.id.etAmount, "150")
        // Proceeding with a valid form starts Stripe's sheet for a result.
        activity.tap(R.id.btn_proceed)
        waitUntil("Stripe's sheet") { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val sheet = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.stripe.android.paymentsheet.PaymentSheetActivity", sheet.component!!.className)
        // The client secret the server stored for this payment.
        val secret = Regex("\"clientSecret\": \"([^\"]+)\"").find(server.stored("payments"))!!.groupValues[1]
        // The sheet's extras joined as text, so the secret can be found in them whatever key holds
        // it.
        val args = sheet.extras!!.keySet().joinToString { @Suppress("DEPRECATION") sheet.extras!!.get(it).toString() }
        assertTrue(args, args.contains(secret))

        // Stripe's sheet answers as its activity does: the result inside its contract's Result.
        val result = Class.forName("com.stripe.android.paymentsheet.PaymentSheetContractV2\$Result")
            .getConstructor(PaymentSheetResult::class.java).newInstance(PaymentSheetResult.Completed)
        // The Result is turned into the bundle its activity would return, through reflection.
        val bundle = result.javaClass.getMethod("toBundle").invoke(result) as Bundle
        // Delivers the result to the activity as though the sheet had finished with RESULT_OK.
        shadowOf(activity).receiveResult(sheet, Activity.RESULT_OK, Intent().putExtras(bundle))
        shadowOf(Looper.getMainLooper()).idle()
        // A completed payment shows the thank-you dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.thank_you_str), dialog.findViewById<TextView>(R.id.dialogTitle).text.toString())
        tap(dialog.findViewById(R.id.viewReceipt))
        // The receipt screen is shown once the buyer's name appears.
        waitUntil("the receipt") { activity.text(R.id.buyerNameTv) == "Ali Khan" }

        assertEquals(R.id.PaymentReceiptFragment, activity.destination())
        assertEquals(listOf("Zakat", "Amount: 150,00 kr.", "Paid", "ali@example.com"),
            listOf(R.id.packageName, R.id.amountTv, R.id.approveStatus, R.id.userEmail).map { activity.text(it) })
    }

    /** The payment history, as the masjid's admin sees it once logged in. */
    private fun openTheAdminsHistory(): SingleActivityBasedFragments {
        // Logs in with the admin the server seeds.
        val login = runBlocking {
            get<LoginRepository>(LoginRepository::class.java)
                .userLoginWithEmail(LoginWithEmailRequest("admin@ccm.example", "Salam#2024")).last()
        }
        val model = (login as UiState.Success<LoginResponseWithEmail>).data.model!!
        // Stored the way the app keeps a login, so the history screens see a logged-in admin of
        // that masjid.
        user.saveIsLoggedIn(true)
        user.saveMasjidId(model.masjidId.toString())
        user.saveAccessToken(model.accessToken)
        user.saveRefreshToken(model.refreshToken)
        return launch(R.string.is_payment_history_key)
    }

    /** The fragment that the history's selected tab shows. */
    private fun SingleActivityBasedFragments.tabShown() = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<PaymentsHistoryFragment>().firstOrNull()?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)

    @Test
    fun theMasjidPaymentsTabListsThePaymentsToTheAdminsMasjid() {
        // Tab 1 is the masjid's payments.
        val activity = openTheAdminsHistory()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil("the masjid's payments") {
            val payments = activity.tabShown()
            // Four items: two month headers and one payment under each.
            payments is ManagePaymentFragment && payments.view?.findViewById<RecyclerView>(R.id.recyclerViewPayments)?.adapter?.itemCount == 4
        }
        // The first text of each row: month headers and product names, newest month first.
        assertEquals(listOf("April 2024", "Building fund", "March 2024", "Zakat"), activity.rows(R.id.recyclerViewPayments).map { it.first() })
    }

    @Test
    fun theHistoryListsMyPaymentsByMonthAndOpensAReceipt() {
        // A masjid other than the admin's own is selected: the history still lists the user's payments.
        prefs.selectedMasjidLongId = "102"
        // The history opens on the user's own payments.
        val activity = openTheAdminsHistory()
        waitUntil("the payments") { activity.findViewById<RecyclerView>(R.id.recyclerViewPayments)?.adapter?.itemCount == 4 }

        // Each row: product, time of day, amount, status.
        val rows = activity.rows(R.id.recyclerViewPayments).map { if (it.size == 4) it - it[1] else it }
        assertEquals(listOf(listOf("April 2024"), listOf("Building fund", "250,00 kr.", "Pending"),
            listOf("March 2024"), listOf("Zakat", "300,00 kr.", "Paid")), rows)
        // Child 3 is the Zakat payment row.
        tap(activity.findViewById<RecyclerView>(R.id.recyclerViewPayments).getChildAt(3))
        waitUntil("the receipt") { activity.text(R.id.transactionId) == "TX-100001" }
        assertEquals(listOf("Zakat", "Amount: 300,00 kr.", "Yusuf Hansen", "+4512345678"),
            listOf(R.id.packageName, R.id.amountTv, R.id.buyerNameTv, R.id.phoneNumberTv).map { activity.text(it) })

        // Sharing starts a chooser whose EXTRA_INTENT carries the image as EXTRA_STREAM.
        activity.tap(R.id.shareReceiptBtn)
        waitUntil("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The image is served through the app's file provider.
        assertEquals("content://com.ixvelia.mymasjid.fileprovider/my_images/screenshot.png", image.toString())
        // The screenshot file was written to external cache and is not empty.
        assertTrue(java.io.File(app.externalCacheDir, "my_images/screenshot.png").length() > 0)
    }

    @Test
    fun theMyPaymentsTabThatAnotherMasjidsHistoryAddsShowsMyPayments() {
        // 102 is a masjid other than the admin's own.
        prefs.selectedMasjidLongId = "102"
        val activity = openTheAdminsHistory()
        waitUntil("the payments") { activity.findViewById<RecyclerView>(R.id.recyclerViewPayments)?.adapter?.itemCount == 4 }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // This history adds a third tab, a second "My Payments".
        assertEquals(listOf("My Payments", "Masjid payments", "My Payments"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the added tab shows MyPaymentsFragment.
        assertTrue(activity.tabShown() is MyPaymentsFragment)
    }
}
