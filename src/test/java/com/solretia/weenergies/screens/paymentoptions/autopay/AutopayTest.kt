/*
 * Exercises the autopay enrolment screen reached from the payment-options hub, and checks its
 * effect on the backend store: the account's autopayBankId, its payments, and the status of the
 * scheduled automatic payment. The first test enrols the home account with a checking account and
 * makes the one-off payment offered after enrolling. It then reopens the screen from the same hub
 * to leave autopay. The second test leaves autopay on the SAM account, which starts enrolled. The
 * third checks how the other-amount field formats a lone decimal point. Scheduled payments are
 * captured before leaving so their status can be read afterwards.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.BackendRule
import com.solretia.weenergies.AutoPayStatusCacheRef
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentoptions.find
import com.solretia.weenergies.screens.paymentoptions.openPaymentOptions
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** Job 44: enrol in automatic payments from a chosen bank account, or leave them. */
@RunWith(RobolectricTestRunner::class)
class AutopayTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The first test opens the hub itself instead, because it returns to that hub after finishing
     * the screen.
     */
    private fun openAutopay(login: String = JANE): AutopayEnrollmentActivity {
        backend.openPaymentOptions(login).click(R.id.autopay_card_button)
        return follow(AutopayEnrollmentActivity::class.java)
    }

    /** Leaving right after enrolling cancels the automatic payment the enrolment scheduled. */
    @Test
    fun janeEnrolsHomeWithHerCheckingAccountAndLeavesAgain() {
        val hub = backend.openPaymentOptions()
        hub.click(R.id.autopay_card_button)
        val autopay = follow(AutopayEnrollmentActivity::class.java)
        autopay.tap("Enroll in automatic payments")
        // Enrol stays disabled until a bank account is chosen and saved with toolbar_save.
        assertTrue(!autopay.findViewById<android.view.View>(R.id.primary_button).isEnabled)
        autopay.tap("Choose a bank account")
        autopay.tap("My checking")
        autopay.click(R.id.toolbar_save)
        autopay.tap("Enroll")
        assertTrue(autopay.shown("Home is now enrolled in automatic payments."))
        val home = backend.store().accounts.getValue("K100001A")
        // BA1001 is the id the store holds for the "My checking" account picked above.
        assertEquals("BA1001", home.autopayBankId)

        // the payment offered after enrolling is made once
        autopay.click(R.id.autopay_payment_amount)
        // The amount field is found from the root of the view showing "Other amount". That view
        // may sit in a dialog window, which find also searches.
        val other = autopay.find("Other amount")!!.rootView.findViewById<EditText>(R.id.other_amount_amount)
        other.setText("25.50")
        other.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // the autopay status is fetched again, as when the app no longer holds it: the account reloaded after the
        // payment comes first
        appKodein.direct.instance<AutoPayStatusCacheRef>().clear()
        // Counting the payments first lets the check below look only at what this scheduling
        // added.
        val before = home.payments.size
        autopay.tap("Schedule payment")
        assertTrue(autopay.shown("Your payment is scheduled."))
        // Waiting the full 2000 gives any repeated submission time to reach the store before the
        // count.
        runUntil(2_000) { false }
        // Exactly one new payment of 25.5 is expected; a second submission would lengthen this
        // list.
        assertEquals(listOf(25.5), home.payments.drop(before).map { it.amount })

        // single fails unless exactly one automatic payment is still "Scheduled".
        val scheduled = home.payments.single { it.automatic && it.status == "Scheduled" }
        // Finishing the screen and clicking the same hub's card starts a fresh enrolment screen,
        // now for an enrolled account.
        autopay.finish()
        hub.click(R.id.autopay_card_button)
        val again = follow(AutopayEnrollmentActivity::class.java)
        again.click(R.id.info_carousel_secondary_button)
        again.tap("Unenroll")
        assertTrue(again.shown("The automatic payment already scheduled is cancelled too.", partly = true))
        // The payment captured before leaving now reads "Cancelled".
        assertEquals("Cancelled", scheduled.status)
    }

    /** Leaving automatic payments also cancels the automatic payment already scheduled. */
    @Test
    fun samLeavesAutopayAndItsScheduledPaymentIsCancelled() {
        val shop = backend.store().accounts.getValue("K200002A")
        // The SAM account must start with exactly one scheduled automatic payment; single fails
        // otherwise.
        val scheduled = shop.payments.single { it.automatic && it.status == "Scheduled" }
        val autopay = openAutopay(SAM)
        autopay.click(R.id.info_carousel_secondary_button)
        autopay.tap("Unenroll")
        assertTrue(autopay.shown("Automatic payments are turned off for this account."))
        assertTrue(autopay.shown("The automatic payment already scheduled is cancelled too.", partly = true))
        // Leaving clears the account's bank id.
        assertNull(shop.autopayBankId)
        assertEquals("Cancelled", scheduled.status)
    }

    /** An other amount typed without digits (a lone decimal point) reads as nothing yet. */
    @Test
    fun anOtherAmountWithoutDigitsReadsAsZero() {
        val autopay = openAutopay()
        autopay.tap("Enroll in automatic payments")
        autopay.tap("Choose a bank account")
        autopay.tap("My checking")
        autopay.click(R.id.toolbar_save)
        autopay.tap("Enroll")
        assertTrue(autopay.shown("Home is now enrolled in automatic payments."))
        autopay.click(R.id.autopay_payment_amount)
        val other = autopay.find("Other amount")!!.rootView.findViewById<EditText>(R.id.other_amount_amount)
        // A lone "." holds no digits, and the field rewrites it as "$0.00".
        other.setText(".")
        assertEquals("\$0.00", other.text.toString())
    }
}
