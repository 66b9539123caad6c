/*
 * Walks a one-time payment through the test back end. openPayment opens the payment screen, pick
 * chooses a saved method by its label, and submit waits for the button to enable and clicks it.
 * Results are checked in the store's K100001A account, through its payments list and balance, and
 * on the confirmation screen. The date and amount tests go through SelectPaymentDateActivity and
 * SetPaymentAmountActivity, returning the date screen's result to the payment screen by hand.
 * janeHome's fields are set before the screen opens to build the past-due and disconnection cases.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.follow
import com.solretia.weenergies.returnResultTo
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.overview.PaymentArrangementMpoDialogFragment
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import com.solretia.weenergies.screens.paymentconfirmation.PaymentConfirmationActivity
import com.solretia.weenergies.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 35: a one-time payment from the overview's "Pay": the customer picks a saved method, the amount (the amount
 * due unless changed) and the date (today unless changed), and submits; cards carry the convenience fee and a
 * card limit, an account facing disconnection is pointed to a pay arrangement (a bank payment on top of scheduled
 * ones asks first: PaymentConfirmationTest).
 */
@RunWith(RobolectricTestRunner::class)
class MakePaymentTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each read returns the store's account as it is now.
     */
    private val janeHome get() = backend.store().accounts.getValue("K100001A")

    private fun MakePaymentActivity.submit() {
        val button = findViewById<View>(R.id.make_payment_submit_button)
        // check's message names the failure when the button never enables.
        check(runUntil { button.isEnabled }) { "submit stays disabled" }
        button.performClick()
    }

    @Test
    fun theAmountDueIsPaidTodayFromTheCheckingAccount() {
        // Read before paying, for comparison with the paid amount.
        val due = janeHome.balance
        val payment = backend.openPayment()
        payment.pick("My checking")
        // A bank account carries no convenience fee, so the fee row is gone.
        assertEquals(View.GONE, payment.findViewById<View>(R.id.make_payment_convenience_fee).visibility)
        payment.submit()

        val confirmation = follow(PaymentConfirmationActivity::class.java)
        assertTrue(payment.isFinishing)
        val paid = janeHome.payments.last()
        assertEquals(due, paid.amount, 0.001)
        assertEquals("BA1001" to "Pending", paid.methodId to paid.status)
        // Paying the full amount due today takes the balance to zero.
        assertEquals(0.0, janeHome.balance, 0.001)
        // Formatted with grouping and two decimals, so 1234.5 becomes 1,234.50.
        assertTrue(runUntil { confirmation.text(R.id.amount).contains(String.format("%,.2f", due)) })
    }

    @Test
    fun aLaterDateSchedulesTheBankPaymentAndLeavesTheBalance() {
        val balance = janeHome.balance
        val later = java.time.LocalDate.now().plusDays(10)
        val payment = backend.openPayment()
        payment.pick("My checking")
        payment.findViewById<View>(R.id.make_payment_actions_date).performClick()
        val dates = follow(SelectPaymentDateActivity::class.java)
        dates.tap(dates.getString(R.string.make_payment_date_option_other_date))
        // A lambda, so each call finds the newest date picker shown.
        val picker = { ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().lastOrNull() }
        check(runUntil { picker() != null })
        picker()!!.apply {
            // DatePicker months count from 0, so the month value is lowered by one: March, 3,
            // becomes 2.
            updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pause()
        dates.findViewById<View>(R.id.toolbar_save).performClick()
        // The date screen sets RESULT_OK when it saves; the test then hands that result to the
        // payment screen itself.
        check(runUntil { shadowOf(dates).resultCode == Activity.RESULT_OK })
        dates.returnResultTo(payment)
        pause()
        payment.submit()

        follow(PaymentConfirmationActivity::class.java)
        val scheduled = janeHome.payments.last()
        assertEquals(listOf("BA1001", "Scheduled", later), listOf(scheduled.methodId, scheduled.status, scheduled.date))
        // A scheduled payment leaves the balance as it was.
        assertEquals(balance, janeHome.balance, 0.001)
    }

    @Test
    fun anAdditionalPaymentOpenedWithNoChosenDateOffersNoDueDate() {
        val payment = backend.openPayment()
        // The date screen is started here by hand with no chosen date; it takes the threeten
        // backport LocalDate.
        SelectPaymentDateActivity.startForResult(payment, org.threeten.bp.LocalDate.now().plusDays(5), null, true, 1)
        val dates = follow(SelectPaymentDateActivity::class.java)
        // Waits until the Today option shows, so the list has loaded before the absence check.
        check(runUntil { dates.seek(dates.getString(R.string.make_payment_date_option_today)) })
        assertTrue(!dates.seek(dates.getString(R.string.make_payment_date_option_due_date)))
    }

    @Test
    fun aPastDueDateRowTappedThenSaveReturnsTheEarlierDate() {
        // The bill's due date is moved three days into the past before the screen opens.
        janeHome.lastBill().due = java.time.LocalDate.now().minusDays(3)
        val payment = backend.openPayment()
        payment.pick("My checking")
        payment.findViewById<View>(R.id.make_payment_actions_date).performClick()
        val dates = follow(SelectPaymentDateActivity::class.java)
        dates.tap(dates.getString(R.string.make_payment_date_option_due_date))
        pause()
        dates.findViewById<View>(R.id.toolbar_save).performClick()
        check(runUntil { shadowOf(dates).resultCode == Activity.RESULT_OK })
        // A due date that has already passed comes back as TODAY.
        assertEquals(PaymentDateType.TODAY, SelectPaymentDateActivity.parseResult(shadowOf(dates).resultIntent)?.type)
    }

    @Test
    fun aCardAddsTheConvenienceFeeAndTakesAtMost2500() {
        val payment = backend.openPayment()
        payment.pick("Everyday Visa")
        val fee = payment.findViewById<View>(R.id.make_payment_convenience_fee)
        assertTrue(runUntil { fee.isShown })
        // The card fee is 2.50 on top of the balance, so a balance of 100.00 gives a total of
        // 102.50.
        assertTrue(payment.text(R.id.make_payment_total_amount).contains(String.format("%,.2f", janeHome.balance + 2.5)))

        payment.findViewById<View>(R.id.make_payment_actions_amount).performClick()
        val amount = follow(SetPaymentAmountActivity::class.java)
        amount.findViewById<View>(R.id.other_amount_radio_button).performClick()
        amount.type(R.id.other_amount_amount, "300000")
        amount.findViewById<View>(R.id.toolbar_save).performClick()
        val error = amount.findViewById<View>(R.id.other_amount_error)
        assertTrue(runUntil { error.isShown })
        // The message names the 2,500.00 card limit, and the amount screen stays open.
        assertTrue(amount.text(R.id.other_amount_error).contains("2,500.00"))
        assertTrue(!amount.isFinishing)
    }

    @Test
    fun aDeclinedCardIsReportedAndNothingIsPaid() {
        val payments = janeHome.payments.size
        val payment = backend.openPayment()
        payment.pick("Discover")
        payment.submit()

        // A longer wait, up to 20_000, for the decline to come back.
        assertTrue(runUntil(20_000) { payment.errorDialog() != null })
        // errorDialog gives a pair whose second part must be set.
        assertNotNull(payment.errorDialog()!!.second)
        // No payment was added to the store.
        assertEquals(payments, janeHome.payments.size)
    }

    @Test
    fun anAccountFacingDisconnectionIsOfferedAPayArrangementFirst() {
        // A pending shut-off status marks the account as facing disconnection.
        janeHome.shutOffStatus = "Pending"
        val payment = backend.openPayment()
        payment.findViewById<View>(R.id.make_payment_actions_amount).performClick()
        val amount = follow(SetPaymentAmountActivity::class.java)
        // Opening the amount screen shows the pay arrangement dialog, and its positive action
        // leads to enrollment.
        amount.dialog<PaymentArrangementMpoDialogFragment>().requireView().findViewById<View>(R.id.positive_action).performClick()

        follow(PayArrangementEnrollmentActivity::class.java)
    }
}
