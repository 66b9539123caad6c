/*
 * Drives onboarding for the ALEX user through sign-in, the welcome step and the account setup
 * form, then checks both the step reached and what the back-end store recorded. Every test starts
 * with setUpAccount, which signs in, waits for each step by its name, types into the three fields
 * and taps the primary button, then hands back the activity. Results are read from
 * backend.store(), where the user's profile stays null until an account is attached, so
 * assertNull(alex.profile) shows that nothing was linked.
 */
package com.solretia.weenergies.screens.onboarding

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.solretia.weenergies.ALEX
import com.solretia.weenergies.R
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.errorDialogFragment
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import com.solretia.weenergies.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 6 and 7: a first sign-in links an account (by number and last four, or without the last four) and names it.
 * Alex signs in for the first time; the back end attaches 0000400004-00001 for "Alex Rivera" with last four 5678.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSetupTest {

    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own rule
     * object.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, not a stored value: each read looks the user up again and so sees the profile as
     * the back end has since changed it, and the !! fails the test if the store has no ALEX user.
     */
    private val alex get() = backend.store().users[ALEX]!!

    /**
     * Each form field is a wrapper view that holds an EditText with the id field_input, so the
     * text goes to that inner input and not to the wrapper's id.
     */
    private fun Activity.type(field: Int, text: String) =
        findViewById<View>(field).findViewById<EditText>(R.id.field_input).setText(text)

    /** Signs Alex in and goes from the welcome to the account setup, then fills it in and sends it. */
    private fun setUpAccount(name: String, account: String, lastFour: String): OnboardingActivity {
        val onboarding = backend.signIn(ALEX)
        // check rather than assert: a step that never appears means the setup itself broke, and
        // the test fails there with IllegalStateException before any of its own assertions run.
        check(runUntil { onboarding.shows("First Login") })
        onboarding.findViewById<View>(R.id.first_login_next_button).tap()
        check(runUntil { onboarding.shows("Account Setup") })
        onboarding.type(R.id.name_field, name)
        onboarding.type(R.id.account_field, account)
        onboarding.type(R.id.last_four_field, lastFour)
        // Returns right after the tap without waiting, so each test decides which outcome to wait
        // for: a next step, field errors or an error dialog.
        onboarding.findViewById<View>(R.id.primary_cta).tap()
        return onboarding
    }

    @Test
    fun theFirstSignInLinksTheAccountByItsNumberAndTheLastFour() {
        // The 15-digit entry is the 10-digit customer id 0000400004 followed by 00001, and the
        // nickname step later shows it split as 0000400004-00001.
        val onboarding = setUpAccount("Alex Rivera", "000040000400001", "5678")

        assertTrue(runUntil { onboarding.shows("Account Nickname") })
        // single() fails if no account or more than one was attached. The key carries the customer
        // id, and the value is the flag that the restricted-access test below expects to be true.
        val attached = alex.profile!!.attached.entries.single()
        assertEquals("0000400004", attached.key.id)
        assertEquals(false, attached.value) // full access: the last four proved it
        val number = onboarding.findViewById<TextView>(R.id.account_nickname_account_number)
        assertTrue(runUntil { number?.text?.toString() == "0000400004-00001" })
    }

    @Test
    fun theNicknameAndPrimaryAccountAreSavedBeforeTheNotificationChoices() {
        val onboarding = setUpAccount("Alex Rivera", "000040000400001", "5678")
        check(runUntil { onboarding.shows("Account Nickname") })
        val pager = onboarding.findViewById<RecyclerView>(R.id.account_nickname_pager)
        // The pager binds its pages after layout, so the test waits for the view holder at
        // position 0 before typing the nickname into it.
        check(runUntil { pager.findViewHolderForAdapterPosition(0) != null })
        pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.field_input).setText("Home")
        onboarding.findViewById<View>(R.id.account_nickname_primary).tap()

        assertTrue(runUntil { onboarding.shows("Notification Settings Start") })
        val account = backend.store().customers["0000400004"]!!.accounts.single()
        assertEquals("Home", backend.store().users.getValue(ALEX).profile!!.nicknames[account])
        // Compared by identity (===): the profile's primary must be the very account object held
        // in the customer record, and that same object is the key of the nicknames map.
        assertTrue(backend.store().users.getValue(ALEX).profile!!.primary === account)
    }

    @Test
    fun invalidEntriesAreMarkedOnTheirFieldsAndNothingIsSent() {
        // All three entries are invalid: an empty name, a 10-digit account number and a two-digit
        // last four.
        val onboarding = setUpAccount("", "0000400004", "56")

        val nameError = onboarding.findViewById<TextView>(R.id.name_error)
        assertTrue(runUntil { nameError.visibility == View.VISIBLE })
        assertEquals(onboarding.getString(R.string.name_error), nameError.text.toString())
        assertEquals(onboarding.getString(R.string.account_number_error), onboarding.findViewById<TextView>(R.id.account_error).text.toString())
        assertEquals(onboarding.getString(R.string.last_4_ssn_fein_error), onboarding.findViewById<TextView>(R.id.last_four_error).text.toString())
        assertNull(alex.profile)
    }

    @Test
    fun aWrongLastFourIsReportedAndTheThirdFailureAsksToCallSupport() {
        // 1111 differs from the last four the back end holds for this account, so the first send
        // is refused with the "incorrect" dialog.
        val onboarding = setUpAccount("Alex Rivera", "000040000400001", "1111")
        assertTrue(runUntil { onboarding.errorDialog() != null })
        assertEquals(onboarding.getString(R.string.error_add_account_last_4_ssn_fein_incorrect_title), onboarding.errorDialog()!!.first)

        // Two more dismiss-and-resend rounds make three failures in all, and the third dialog
        // carries a different title.
        repeat(2) {
            onboarding.errorDialogFragment()!!.dismiss()
            // Waits until the dismissed dialog is gone, so the next wait sees the new dialog and
            // not the old one.
            check(runUntil { onboarding.errorDialog() == null })
            onboarding.findViewById<View>(R.id.primary_cta).tap()
            check(runUntil { onboarding.errorDialog() != null })
        }
        assertEquals(onboarding.getString(R.string.error_add_account_still_unable_to_find_title), onboarding.errorDialog()!!.first)
        assertNull(alex.profile)
    }

    @Test
    fun withoutTheLastFourTheAccountIsLinkedWithRestrictedAccess() {
        // An empty last four does not raise a field error here; it leads to the Last Missing step,
        // and nothing is linked until that step's button is tapped.
        val onboarding = setUpAccount("Alex Rivera", "000040000400001", "")

        assertTrue(runUntil { onboarding.shows("Last Missing") })
        assertNull(alex.profile)
        onboarding.findViewById<View>(R.id.primary_cta).tap()

        assertTrue(runUntil { onboarding.shows("Account Nickname") })
        // A true value in the attached map marks the restricted link, the opposite of the false
        // that the full-access test expects.
        assertEquals(true, alex.profile!!.attached.values.single())
    }
}
