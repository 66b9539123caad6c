/*
 * Opens the payment-options hub for the default JANE login, checks that each option is shown, and
 * checks that the payment-arrangement card opens its enrolment screen.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.view.View
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: the payment-options hub offers autopay, budget billing, a payment arrangement and financial assistance. */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theHubOffersEachOptionAndOpensThePaymentArrangement() {
        val hub = backend.openPaymentOptions()
        // The three cards with ids are polled one by one, each until it is shown. Financial
        // assistance is matched partly by its text instead.
        for (button in listOf(R.id.autopay_card_button, R.id.budget_billing_card_button, R.id.pay_arrangement_card_button)) {
            assertTrue(runUntil { hub.findViewById<View>(button)?.isShown == true })
        }
        assertTrue(hub.shown("Find financial assistance", partly = true))
        hub.click(R.id.pay_arrangement_card_button)
        follow(PayArrangementEnrollmentActivity::class.java)
    }
}
