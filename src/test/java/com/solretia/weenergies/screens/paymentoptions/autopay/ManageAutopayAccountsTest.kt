/*
 * Reaches the manage-autopay screen through the More tab and the payment methods, then either
 * changes or removes the bank account that pays an account automatically, checking the backend
 * store afterwards. The first test puts both JANE accounts on the same bank and schedules a Home
 * payment first. That setup shows that only Home moves and that the payment already scheduled
 * keeps its method. The second test leaves autopay for the SAM account and checks that its
 * scheduled payment is cancelled.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tab
import com.solretia.weenergies.screens.paymentoptions.tap
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.solretia.weenergies.signInToDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 45: from the payment methods, the bank account that pays an account automatically is replaced, or autopay is left. */
@RunWith(RobolectricTestRunner::class)
class ManageAutopayAccountsTest {
    @get:Rule
    val backend = BackendRule()

    private fun openManageAutopay(login: String): ManageAutopayAccountsActivity {
        val dashboard = backend.signInToDashboard(login)
        dashboard.tab("More")
        dashboard.click(R.id.payment_methods)
        follow(ViewPaymentMethodsActivity::class.java).click(R.id.account_preferences_automatic_payment)
        return follow(ManageAutopayAccountsActivity::class.java)
    }

    @Test
    fun janeMovesHerHomeAutopayToHerSavings() {
        val accounts = backend.store().accounts
        // Both accounts start on BA1001, so a change leaking into the second account would show.
        for (key in listOf("K100001A", "K100001B")) accounts.getValue(key).autopayBankId = "BA1001"
        // the automatic payment already scheduled for Home
        backend.store().scheduleAutopay(accounts.getValue("K100001A"))
        // single fails unless the scheduling above left exactly one scheduled automatic payment.
        val scheduled = accounts.getValue("K100001A").payments.single { it.automatic && it.status == "Scheduled" }
        val manage = openManageAutopay(JANE)
        manage.tap("Home")
        manage.tap("Change bank account")
        manage.tap("Rainy day savings")
        manage.tap("Update")
        assertTrue(manage.shown("Automatic payments updated"))
        assertEquals("BA1002", accounts.getValue("K100001A").autopayBankId)
        // The cabin account keeps BA1001. The payment scheduled before the change also still uses
        // BA1001.
        assertEquals("BA1001", accounts.getValue("K100001B").autopayBankId)
        assertEquals("BA1001", scheduled.methodId)
    }

    /** With one account on autopay its details open at once; leaving also cancels the scheduled payment. */
    @Test
    fun samLeavesAutopayFromItsDetails() {
        val shop = backend.store().accounts.getValue("K200002A")
        val scheduled = shop.payments.single { it.automatic && it.status == "Scheduled" }
        val manage = openManageAutopay(SAM)
        // The first "Unenroll" is on the details screen; the second confirms it.
        manage.tap("Unenroll")
        manage.tap("Unenroll")
        // The screen finishes once leaving is done, and only then is the store read.
        assertTrue(runUntil { manage.isFinishing })
        assertNull(shop.autopayBankId)
        assertEquals("Cancelled", scheduled.status)
    }
}
