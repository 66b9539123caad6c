/*
 * Tests the account preferences screen, opened from the More tab for the JANE login. The tests
 * cover saving a nickname, making an account primary after a confirmation, the unsaved-changes
 * warning on back, and the screens its programme cards start. The nickname and primary tests poll
 * the backend store until the saved value appears. The card test only compares the class of the
 * activity each tap starts. The tests that change the primary account first set it to null, so the
 * switch starts off and turning it on is a real change.
 */
package com.solretia.weenergies.screens.settings

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.screens.paperfree.PaperFreeBillingActivity
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountPreferencesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * opens() takes the activity that the tap on "Account preferences" started.
     */
    private fun openPreferences(): AccountPreferencesActivity {
        val more = backend.openMore(JANE)
        more.tap("Account preferences")
        return nextStartedActivity().opens()
    }

    /** Job 66: the nickname is saved at the back end, for this profile only; an empty one is refused with the screen's message. */
    @Test
    fun nicknameIsSavedAndAnEmptyOneRefused() {
        // Robin's profile holds Jane's customer too: the name Jane gives her home must not name it there
        val robin = backend.store().users.getValue("robin.gray@example.com").profile!!
        // A second profile also holds JANE's customer, 0000100001, set here to false in its
        // attached map. This sets up the final check, that the nickname stays with JANE's profile.
        robin.attached[backend.store().customers.getValue("0000100001")] = false
        val prefs = openPreferences()
        prefs.assertShown("Home")
        prefs.shownView<View>(R.id.account_preferences_nickname_background).tap()
        // An empty nickname brings up the footer, and saving it must show the screen's error
        // string instead of storing anything.
        prefs.type(R.id.account_preferences_nickname_input, "")
        prefs.shownView<View>(R.id.account_nickname_footer)
        prefs.shownView<View>(R.id.toolbar_save).tap()
        prefs.assertShown(prefs.getString(R.string.account_nickname_error))
        prefs.type(R.id.account_preferences_nickname_input, "Main house")
        prefs.shownView<View>(R.id.toolbar_save).tap()
        val home = backend.store().accounts.getValue("K100001A")
        // This polls, because the nickname reaches the store only after the save's request.
        assertTrue(runUntil { backend.store().users.getValue(JANE).profile!!.nicknames[home] == "Main house" })
        prefs.assertShown("Main house")
        // The other profile's nickname for the same account must differ, so the save applies to
        // one profile only.
        assertNotEquals("Main house", robin.nicknames[home])
    }

    /** Job 66: an account is made primary after the confirmation, and the save reaches the back end. */
    @Test
    fun primaryAccountIsSetAfterConfirmation() {
        // With no primary account set, the switch starts off.
        backend.store().users.getValue(JANE).profile!!.primary = null
        val prefs = openPreferences()
        val switch = prefs.shownView<androidx.appcompat.widget.SwitchCompat>(R.id.account_preferences_primary_account_switch)
        assertTrue(runUntil { prefs.shown("Home") })
        // The switch is pressed around setChecked, as a finger would, and the confirmation dialog
        // it raises is answered next.
        switch.isPressed = true
        switch.isChecked = true
        switch.isPressed = false
        prefs.answerDialog(DialogInterface.BUTTON_POSITIVE)
        prefs.shownView<View>(R.id.toolbar_save).tap()
        // The === operator checks for the very account object the store holds, not just an equal
        // one.
        assertTrue(runUntil { backend.store().users.getValue(JANE).profile!!.primary === backend.store().accounts["K100001A"] })
    }

    /** Job 66: after back from the nickname screen, back with an unsaved primary change still asks to save. */
    @Test
    fun backAfterTheNicknameScreenStillWarnsOfUnsavedChanges() {
        backend.store().users.getValue(JANE).profile!!.primary = null
        val prefs = openPreferences()
        val switch = prefs.shownView<androidx.appcompat.widget.SwitchCompat>(R.id.account_preferences_primary_account_switch)
        assertTrue(runUntil { prefs.shown("Home") })
        switch.isPressed = true
        switch.isChecked = true
        switch.isPressed = false
        prefs.answerDialog(DialogInterface.BUTTON_POSITIVE)

        // Opening the nickname editor and going back must return to the preferences view with the
        // primary change still pending.
        prefs.shownView<View>(R.id.account_preferences_nickname_background).tap()
        prefs.shownView<View>(R.id.account_preferences_nickname_input)
        prefs.onBackPressedDispatcher.onBackPressed()
        prefs.shownView<View>(R.id.account_preferences_primary_account_switch)

        // This second back would leave the screen, but the unsaved change raises the save dialog
        // instead. Its body text is compared, and the activity must not be finishing.
        prefs.onBackPressedDispatcher.onBackPressed()
        val warning = prefs.dialog()
        assertEquals(prefs.getString(R.string.account_preferences_save_confirm_body),
            warning.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(prefs.isFinishing)
    }

    /** Job 66: the programme cards link to autopay, budget billing and paper-free billing. */
    @Test
    fun programmeCardsOpenTheirScreens() {
        val prefs = openPreferences()
        // Each card id maps to the screen it should start. Only the started intent's component
        // class name is compared.
        mapOf(
            R.id.account_preferences_automatic_payment to AutopayEnrollmentActivity::class.java,
            R.id.account_preferences_budget_billing to BudgetBillingEnrollmentActivity::class.java,
            R.id.account_preferences_paper_free_billing to PaperFreeBillingActivity::class.java,
        ).forEach { (card, screen) ->
            prefs.shownView<View>(card).tap()
            assertEquals(screen.name, nextStartedActivity().component?.className)
        }
    }
}
