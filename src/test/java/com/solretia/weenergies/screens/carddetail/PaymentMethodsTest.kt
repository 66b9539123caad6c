/*
 * Drives the saved-payment-method screens against the BackendRule's fake back end and checks the
 * outcome in the JANE user's profile in its store. savedMethods signs in and opens the list,
 * addMethod continues to PaymentMethodsActivity, and addBankAccount steps through the four
 * bank-account forms, waiting for each form's text before typing into it. A successful add
 * finishes the screen with RESULT_OK and an id that addedId parses; failures are checked by an
 * unchanged list size, an error dialog or a shown inline error. Deletes are confirmed through the
 * latest AlertDialog and expect the screen to finish with the item gone from the store.
 */
package com.solretia.weenergies.screens.carddetail

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.makepayment.dialog
import com.solretia.weenergies.screens.makepayment.tap
import com.solretia.weenergies.screens.makepayment.type
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.solretia.weenergies.shows
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.text
import com.stripe.android.view.CardInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 40–42, from the saved payment methods (Settings → Payment methods): add a card (tokenised by Stripe, then
 * saved by the back end), add a bank account in four steps, and open a saved card or bank account to delete it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    /**
     * A fresh fake back end for each test, so cards and banks added or deleted here don't carry
     * over.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so every read goes to the store's current profile; sizes taken before an action
     * compare against the state after it.
     */
    private val jane get() = backend.store().users.getValue(JANE).profile!!

    private fun savedMethods(): ViewPaymentMethodsActivity {
        // The list is started from the signed-in dashboard, and follow then yields the running
        // ViewPaymentMethodsActivity.
        ViewPaymentMethodsActivity.start(backend.signInToDashboard())
        return follow(ViewPaymentMethodsActivity::class.java)
    }

    /** The add-payment-method screen, reached with the list's "Add a payment method". */
    private fun addMethod(): PaymentMethodsActivity {
        val methods = savedMethods()
        methods.findViewById<View>(R.id.add_a_payment_method_button).performClick()
        // Returns only once the "payment type" choice is shown, so callers can click straight
        // away.
        return follow(PaymentMethodsActivity::class.java).also { check(runUntil { it.shows("payment type") }) }
    }

    /** Starts a bank account with the given numbers and nickname, and submits it. */
    private fun PaymentMethodsActivity.addBankAccount(routing: String, number: String, nickname: String) {
        // Each step below waits for the next form's text before typing; the account number goes
        // into both the number field and its confirmation field.
        findViewById<View>(R.id.bank_account_card).performClick()
        tap(getString(R.string.bank_account_checking))
        check(runUntil { shows("routing number") })
        type(R.id.routing_number_input, routing)
        findViewById<View>(R.id.routing_number_submit).performClick()
        check(runUntil { shows("bank account number") })
        type(R.id.bank_account_number_input, number)
        type(R.id.bank_account_number_confirm_input, number)
        findViewById<View>(R.id.bank_account_number_submit).performClick()
        check(runUntil { shows("bank name") })
        type(R.id.bank_nickname_input, nickname)
        findViewById<View>(R.id.bank_name_submit).performClick()
    }

    /**
     * Null unless the screen set RESULT_OK; otherwise parseResult reads the added id from the
     * result intent.
     */
    private fun Activity.addedId(): String? =
        if (shadowOf(this).resultCode == Activity.RESULT_OK) PaymentMethodsActivity.parseResult(shadowOf(this).resultIntent) else null

    @Test
    fun aCardIsTokenisedAndSaved() {
        val add = addMethod()
        add.findViewById<View>(R.id.credit_debit_card).performClick()
        check(runUntil { add.shows("add card") })
        add.findViewById<CardInputWidget>(R.id.card_input_widget).apply {
            // The card fields are filled directly on the Stripe widget, with an expiry date in a
            // future year.
            setCardNumber("4012888888881881")
            setExpiryDate(9, 2031)
            setCvcCode("123")
        }
        add.type(R.id.zip_code_input, "53203")
        add.type(R.id.cardholder_name_input, "Jane Doe")
        add.type(R.id.nickname_input, "Travel card")
        add.findViewById<View>(R.id.add_card_button).performClick()

        // A 20 s limit instead of the default 10 s leaves room for tokenising and saving before
        // the screen finishes.
        assertTrue(runUntil(20_000) { add.isFinishing })
        val card = jane.cards.last()
        // The stored card must carry the brand, the last four digits of the typed number, and the
        // nickname and holder as typed.
        assertEquals(listOf("Visa", "1881", "Travel card", "Jane Doe"), listOf(card.brand, card.last4, card.nickname, card.holder))
        // The id handed back to the caller is the id the back end gave the new card.
        assertEquals(card.id, add.addedId())
    }

    @Test
    fun aCardWithoutItsZipCodeIsNotSent() {
        // Card count before the attempt; it must be unchanged afterwards.
        val cards = jane.cards.size
        val add = addMethod()
        add.findViewById<View>(R.id.credit_debit_card).performClick()
        check(runUntil { add.shows("add card") })
        add.findViewById<CardInputWidget>(R.id.card_input_widget).apply {
            setCardNumber("4242424242424242")
            setExpiryDate(9, 2031)
            setCvcCode("123")
        }
        // The zip code field is left empty, and the card is submitted without it.
        add.type(R.id.cardholder_name_input, "Jane Doe")
        add.findViewById<View>(R.id.add_card_button).performClick()

        val zipError = add.findViewById<View>(R.id.invalid_zip_code_inline_error)
        // The inline zip error shows, no card is saved and the screen stays open.
        assertTrue(runUntil { zipError.isShown })
        assertEquals(cards, jane.cards.size)
        assertFalse(add.isFinishing)
    }

    @Test
    fun aBankAccountIsAddedInFourSteps() {
        val add = addMethod()
        add.addBankAccount("075000022", "000555666777", "Vacation fund")

        assertTrue(runUntil { add.isFinishing })
        val bank = jane.banks.last()
        // Choosing checking is stored as type "CK", with the nickname, number and routing as
        // typed.
        assertEquals(listOf("Vacation fund", "CK", "000555666777", "075000022"), listOf(bank.name, bank.type, bank.number, bank.routing))
        assertEquals(bank.id, add.addedId())
    }

    @Test
    fun aRejectedBankAccountShowsTheAddAchErrorAndDismissEndsTheFlow() {
        val banks = jane.banks.size
        val add = addMethod()
        // The account number mixes letters into digits, and this attempt is expected to be
        // rejected.
        add.addBankAccount("075000022", "12ab34", "Tiny")

        // The rejection must surface as AddAchErrorDialogFragment, with no bank account added.
        val error = add.dialog<AddAchErrorDialogFragment>()
        assertEquals(banks, jane.banks.size)
        error.requireView().findViewById<View>(R.id.negative_action).performClick()
        assertTrue(runUntil { add.isFinishing })
        // Dismissing ends the flow without RESULT_OK, so no id is handed back.
        assertNull(add.addedId())
    }

    @Test
    fun aSavedCardIsShownAndDeleted() {
        val methods = savedMethods()
        // "Everyday Visa" is a saved card's nickname in the list; tapping it opens the detail
        // screen.
        methods.tap("Everyday Visa")
        val detail = follow(PaymentMethodsActivity::class.java)
        check(runUntil { detail.shows("delete card") })
        // The detail fields are filled from the saved card before delete is pressed.
        assertTrue(runUntil { detail.text(R.id.cardholder_name_input) == "Jane Doe" && detail.text(R.id.zip_code_input) == "53202" })
        detail.findViewById<View>(R.id.delete_card).performClick()

        // Deleting asks for confirmation first; the positive button confirms it.
        check(runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { detail.isFinishing })
        // The card with id card_1001 is gone from the store.
        assertTrue(jane.cards.none { it.id == "card_1001" })
    }

    @Test
    fun aSavedBankAccountUsedByNothingIsDeleted() {
        val methods = savedMethods()
        // "Rainy day savings" names a saved bank account; the detail shows part of its number.
        methods.tap("Rainy day savings")
        val detail = follow(PaymentMethodsActivity::class.java)
        check(runUntil { detail.shows("delete bank account") })
        assertTrue(runUntil { detail.findViewById<android.widget.TextView>(R.id.account_number).text.contains("4321") })
        detail.findViewById<View>(R.id.delete_bank_account).performClick()

        check(runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { detail.isFinishing })
        // The bank account BA1002 is gone from the store, and no error dialog appeared.
        assertTrue(jane.banks.none { it.id == "BA1002" })
        assertNull(detail.errorDialog())
    }
}
