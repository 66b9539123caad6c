/*
 * Walks the JANE account through the payment-arrangement screens and checks the plan that the
 * backend store then holds. The first test picks the six-instalment plan and agrees to the terms.
 * It then pays the down payment through the make-payment screen and compares both the hub card and
 * the plan details against the stored instalments. The second test checks how the custom plan's
 * down-payment field behaves when it is emptied. Both tests run on a fixed 411 by 891 dp screen
 * set by @Config, and both let the enrolment screen settle before dismissing its pop-ups.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.makepayment.pick
import com.solretia.weenergies.screens.paymentconfirmation.PaymentConfirmationActivity
import com.solretia.weenergies.screens.paymentoptions.openPaymentOptions
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tap
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 47: a past-due balance is spread over a default plan after a down payment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PayArrangementTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun janeSpreadsHerBalanceOverSixInstallmentsAndMakesTheDownPayment() {
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openPaymentOptions().click(R.id.pay_arrangement_card_button)
        val pa = follow(PayArrangementEnrollmentActivity::class.java)
        // A condition that never holds makes runUntil wait out its whole 2000, which gives the
        // screen time to load and raise its pop-ups. The loop then taps "Dismiss" until none is
        // shown.
        runUntil(2000) { false }
        while (pa.shown("Dismiss")) pa.tap("Dismiss")
        pa.tap("Enroll")
        pa.tap("6")
        pa.click(R.id.primary_button)
        // The confirm button stays disabled until the terms are agreed to.
        assertTrue(!pa.findViewById<android.view.View>(R.id.primary_cta).isEnabled)
        // With partly set, any shown text containing "agree" matches.
        pa.tap("agree", partly = true)
        pa.click(R.id.primary_cta)
        // This polls, because the arrangement reaches the store only once the screen's request has
        // been handled.
        assertTrue(runUntil { backend.store().accounts.getValue("K100001A").arrangement != null })
        val plan = backend.store().accounts.getValue("K100001A").arrangement
        assertNotNull(plan)
        // There are seven instalments: the down payment first, then the six chosen (1 + 6 = 7).
        // Instalment 0 is the 58.83 down payment.
        assertEquals(7, plan.installments.size)
        assertEquals(58.83, plan.installments[0].amount, 0.001)

        // after the down payment, the plan's details and the hub's card show the plan as the server now holds it
        pa.click(R.id.pay_arrangement_confirmation_primary_button)
        val payment = follow(MakePaymentActivity::class.java)
        payment.pick("My checking")
        payment.click(R.id.make_payment_submit_button)
        follow(PaymentConfirmationActivity::class.java)
        // After the payment, instalment 0 carries status "K". The outstanding total below leaves
        // out every instalment with that status.
        assertEquals("K", plan.installments[0].status)
        val hub = dashboard.openPaymentOptions()
        val card = hub.findViewById<View>(R.id.payment_arrangement_card_container)
        // monthly() reads the card's amount again on each poll, and gives null while the card has
        // no amount view.
        fun monthly() = card.findViewById<TextView>(R.id.amount)?.text?.toString()
        // The hub card should show the next instalment, installments[1], formatted with two
        // decimals. On failure, the lazy message reports what the card showed instead.
        check(runUntil { monthly() == String.format("%.2f", plan.installments[1].amount) }) { "hub card: ${monthly()}" }
        hub.click(R.id.pay_arrangement_card_button)
        val details = follow(PayArrangementEnrollmentActivity::class.java)
        // Outstanding is the sum of the instalments not marked "K". With only instalment 0 paid,
        // that is instalments 1 to 6, formatted to two decimals and matched as a substring of the
        // screen's outstanding text.
        val outstanding = String.format("%.2f", plan.installments.filter { it.status != "K" }.sumOf { it.amount })
        check(runUntil { details.text(R.id.pay_arrangement_details_outstanding).contains(outstanding) }) {
            "outstanding: ${details.text(R.id.pay_arrangement_details_outstanding)}"
        }
    }

    /** An emptied down payment is left as it was when the customer moves on to the monthly amount. */
    @Test
    fun anEmptiedDownPaymentIsPassedOverOnTheCustomPlan() {
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openPaymentOptions().click(R.id.pay_arrangement_card_button)
        val pa = follow(PayArrangementEnrollmentActivity::class.java)
        runUntil(2000) { false }
        while (pa.shown("Dismiss")) pa.tap("Dismiss")
        pa.tap("Enroll")
        pa.click(R.id.custom_plan)
        // down() looks the field up on every call. The wait below first needs it shown and
        // prefilled with a down payment.
        fun down() = pa.findViewById<EditText>(R.id.pay_arrangement_customize_down_payment)
        check(runUntil { down()?.isShown == true && down().text.isNotEmpty() }) { "no down payment shown" }
        // Emptying the field and sending IME_ACTION_NEXT is how the customer moves on. Focus must
        // then land on the monthly amount field, with the customize button still shown.
        down().setText("")
        down().onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(runUntil { pa.findViewById<View>(R.id.pay_arrangement_customize_amount).hasFocus() })
        assertTrue(pa.findViewById<View>(R.id.pay_arrangement_customize_button).isShown)
    }
}
