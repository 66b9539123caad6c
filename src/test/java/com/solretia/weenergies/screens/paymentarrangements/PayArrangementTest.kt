package com.solretia.weenergies.screens.paymentarrangements

import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentoptions.openPaymentOptions
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tap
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
    fun janeSpreadsHerBalanceOverSixInstallments() {
        backend.openPaymentOptions().click(R.id.pay_arrangement_card_button)
        val pa = follow(PayArrangementEnrollmentActivity::class.java)
        runUntil(2000) { false }
        while (pa.shown("Dismiss")) pa.tap("Dismiss")
        pa.tap("Enroll")
        pa.tap("6")
        pa.click(R.id.primary_button)
        assertTrue(!pa.findViewById<android.view.View>(R.id.primary_cta).isEnabled)
        pa.tap("agree", partly = true)
        pa.click(R.id.primary_cta)
        assertTrue(runUntil { backend.store().accounts.getValue("K100001A").arrangement != null })
        val plan = backend.store().accounts.getValue("K100001A").arrangement
        assertNotNull(plan)
        assertEquals(7, plan.installments.size)
        assertEquals(58.83, plan.installments[0].amount, 0.001)
    }
}
