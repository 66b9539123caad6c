/*
 * Signs in against the BackendRule back end, opens the payment-methods screen from the dashboard
 * and expects five saved nicknames, covering bank accounts and cards, to appear, but not the
 * Google Pay card header.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import backend.BackendRule
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.makepayment.seek
import com.solretia.weenergies.signInToDashboard
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: Settings → Payment methods lists the saved bank accounts and cards, each under its nickname. */
@RunWith(RobolectricTestRunner::class)
class ViewPaymentMethodsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theSavedBankAccountsAndCardsAreListed() {
        ViewPaymentMethodsActivity.start(backend.signInToDashboard())
        val methods = follow(ViewPaymentMethodsActivity::class.java)

        val saved = listOf("My checking", "Rainy day savings", "Everyday Visa", "Old MasterCard", "Discover")
        // all stops at the first nickname that never turns up. Each one is waited for through
        // runUntil because the list may fill in after the screen starts.
        assertTrue(saved.all { runUntil { methods.seek(it) } })
        // This check runs once, without runUntil, after every nickname has shown.
        assertFalse(methods.seek(methods.getString(com.solretia.weenergies.R.string.card_header_google_pay)))
    }
}
