/*
 * Adds the wallet as a payment method and pays with it, through the test back end and the
 * PaymentsClient test hook that holds the payment data the wallet sheet returns. The test goes
 * from the saved methods list to the add screen and picks the wallet card. It then opens a payment
 * from the dashboard, picks the wallet and submits, after which the store holds a payment for the
 * amount that was due. noGooglePay runs after each test and passes null to the hook, so the data
 * set here does not carry into other tests.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.View
import backend.BackendRule
import com.google.android.gms.wallet.PaymentsClient
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.paymentconfirmation.PaymentConfirmationActivity
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.shows
import com.solretia.weenergies.signInToDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 36: on a device with Google Pay, the customer adds it as a payment method (the Google Pay sheet answers the
 * app's request) and pays the amount due with it: the back end charges the Stripe token inside the payment data.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun noGooglePay() = PaymentsClient.readyForTest(null)

    @Test
    fun googlePayIsAddedThenPaysTheAmountDue() {
        // The payment data JSON; its token field is itself a JSON string, escaped inside.
        PaymentsClient.readyForTest("""{"paymentMethodData":{"tokenizationData":{"token":"{\"id\":\"tok_visa\"}"}}}""")
        val home = backend.store().accounts.getValue("K100001A")
        // Read before paying, since paying changes the balance.
        val due = home.balance
        val dashboard = backend.signInToDashboard()
        ViewPaymentMethodsActivity.start(dashboard)
        val methods = follow(ViewPaymentMethodsActivity::class.java)
        methods.findViewById<View>(R.id.add_a_payment_method_button).performClick()
        val add = follow(PaymentMethodsActivity::class.java)
        val wallet = add.findViewById<View>(R.id.google_wallet_card)
        // The add screen must show its payment type fragment with the wallet card before the card
        // can be clicked.
        check(runUntil { add.shows("payment type") && wallet.isShown })
        wallet.performClick()
        // Picking the wallet finishes the add screen, and the choice is kept as a user setting.
        assertTrue(runUntil { add.isFinishing })
        assertTrue(app<UserSettings>().hasPreviouslySelectedGoogleWallet)

        val payment = dashboard.openPayment()
        payment.pick(payment.getString(R.string.card_header_google_pay))
        val submit = payment.findViewById<View>(R.id.make_payment_submit_button)
        check(runUntil { submit.isEnabled })
        submit.performClick()

        follow(PaymentConfirmationActivity::class.java)
        val paid = home.payments.last()
        assertEquals(due, paid.amount, 0.001)
        // The payment has no saved method id, so it was charged from the wallet data, not a stored
        // method.
        assertNull(paid.methodId)
    }
}
