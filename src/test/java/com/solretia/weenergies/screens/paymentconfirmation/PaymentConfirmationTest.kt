package com.solretia.weenergies.screens.paymentconfirmation

import android.view.View
import android.widget.CompoundButton
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.makepayment.AdditionalPaymentDialogFragment
import com.solretia.weenergies.screens.makepayment.dialog
import com.solretia.weenergies.screens.makepayment.openPayment
import com.solretia.weenergies.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 37: a bank payment on top of the scheduled ones asks first (job 35's additional-payment dialog); the
 * confirmation then shows what was paid and, where the bill-due reminder has no channel yet, offers the
 * "payment processed" push notification; Done subscribes the device and returns to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun thePaymentIsConfirmedAndThePushReminderTurnedOn() {
        val shop = backend.store().accounts.getValue("K200002A")
        val billDue = shop.prefs.getValue("3")
        assertTrue(billDue.contacts.isEmpty())
        val payments = shop.payments.size
        val payment = backend.openPayment(SAM)
        val submit = payment.findViewById<View>(R.id.make_payment_submit_button)
        check(runUntil { submit.isEnabled })
        submit.performClick()
        val ask = payment.dialog<AdditionalPaymentDialogFragment>()
        assertEquals(payments, shop.payments.size)
        ask.requireView().findViewById<View>(R.id.negative_action).performClick()

        val confirmation = follow(PaymentConfirmationActivity::class.java)
        val paid = shop.payments.last()
        assertEquals("BA2001", paid.methodId)
        assertTrue(runUntil { confirmation.text(R.id.amount).contains(String.format("%,.2f", paid.amount)) })
        val toggle = confirmation.findViewById<CompoundButton>(R.id.push_notification_toggle)
        assertTrue(runUntil { toggle.isShown })
        toggle.isChecked = true
        confirmation.findViewById<View>(R.id.primary_cta).performClick()

        follow(DashboardActivity::class.java)
        assertEquals(1, billDue.contacts.size)
    }
}
