/*
 * Drives budget billing enrolment and leaving from the payment-options hub, and checks the
 * account's budget in the backend store. The first test switches to the Cabin account before
 * opening the hub and sees the calculated 45.00. It must agree to the terms before the enrol
 * button works, and then finds 45.0 stored. The second test leaves budget billing for the SAM
 * account after a confirmation, which clears budget to null.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentoptions.openPaymentOptions
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 46: enrol in budget billing at the amount the back end calculates, after agreeing to the terms, or leave it. */
@RunWith(RobolectricTestRunner::class)
class BudgetBillingTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theCabinIsEnrolledAtItsCalculatedAmountOnceTheTermsAreAgreed() {
        val cabin = backend.store().accounts.getValue("K100001B")
        // Passing account = "Cabin" makes the helper tap that account and wait until its balance
        // is shown. The hub therefore opens for K100001B rather than for the first account.
        backend.openPaymentOptions(account = "Cabin").click(R.id.budget_billing_card_button)
        val budget = follow(BudgetBillingEnrollmentActivity::class.java)
        budget.tap("Enroll in Budget Billing")
        assertTrue(budget.shown("45.00"))
        // The amount step carries a button with the same label, and tapping it leads to the terms.
        budget.tap("Enroll in Budget Billing")
        assertTrue(budget.shown("Your monthly Budget Billing amount will be $45.00", partly = true))
        assertFalse(budget.findViewById<android.view.View>(R.id.button_enroll).isEnabled)
        budget.tap("I agree to the terms and conditions")
        budget.click(R.id.button_enroll)
        assertTrue(budget.shown("Cabin is enrolled in Budget Billing"))
        assertEquals(45.0, cabin.budget.amount, 0.001)
    }

    @Test
    fun samLeavesBudgetBillingAfterConfirming() {
        backend.openPaymentOptions(SAM).click(R.id.budget_billing_card_button)
        val budget = follow(BudgetBillingEnrollmentActivity::class.java)
        budget.click(R.id.info_carousel_primary_button)
        budget.tap("Unenroll from Budget Billing")
        // This "Unenroll" confirms the choice; the screen then finishes and budget becomes null.
        budget.tap("Unenroll")
        assertTrue(runUntil { budget.isFinishing })
        assertNull(backend.store().accounts.getValue("K200002A").budget)
    }
}
