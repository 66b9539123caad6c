/*
 * Drives the paper-free billing screen as a customer reaches it, through the More tab and Account
 * preferences, and checks two things: the screen's message and the account's billFormat in the
 * backend store. openPaperFree does that navigation for all three tests, and each test then clicks
 * the carousel button. For the JANE account that click enrols, moving billFormat from "NO" to
 * "PF". For the SAM account it raises an alert, and confirming it brings paper bills back. The
 * last test stops the server before the click, to check that a failed change is reported and
 * nothing is stored.
 */
package com.solretia.weenergies.screens.paperfree

import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.click
import com.solretia.weenergies.errorDialogFragment
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shows
import com.solretia.weenergies.screens.paymentoptions.find
import com.solretia.weenergies.screens.paymentoptions.shown
import com.solretia.weenergies.screens.paymentoptions.tab
import com.solretia.weenergies.screens.paymentoptions.tap
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.signInToDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 48: paper-free billing from the account preferences, in and out. */
@RunWith(RobolectricTestRunner::class)
class PaperFreeBillingTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The steps must run in this order, because each one acts on the screen the step before
     * opened.
     */
    private fun openPaperFree(login: String): PaperFreeBillingActivity {
        val dashboard = backend.signInToDashboard(login)
        dashboard.tab("More")
        dashboard.tap("Account preferences")
        follow(AccountPreferencesActivity::class.java).click(R.id.account_preferences_paper_free_billing)
        return follow(PaperFreeBillingActivity::class.java)
    }

    @Test
    fun janeGoesPaperFree() {
        val paperFree = openPaperFree(JANE)
        // Reading billFormat before the click proves the account starts on "NO", so the "PF"
        // asserted afterwards comes from this enrolment.
        assertEquals("NO", backend.store().accounts.getValue("K100001A").billFormat)
        paperFree.click(R.id.paper_free_info_carousel_button)
        assertTrue(paperFree.shown("You’re paper-free"))
        assertEquals("PF", backend.store().accounts.getValue("K100001A").billFormat)
    }

    /** Leaving goes through a confirmation alert first. */
    @Test
    fun samGetsPaperBillsAgain() {
        val paperFree = openPaperFree(SAM)
        paperFree.click(R.id.paper_free_info_carousel_button)
        // The positive action is looked up through its string resource, so the tap matches
        // whatever label the alert shows.
        paperFree.tap(paperFree.getString(R.string.paperfree_alert_positive_action))
        assertTrue(paperFree.shown("Paper bills are back"))
        assertEquals("NO", backend.store().accounts.getValue("K200002A").billFormat)
    }

    /** Without a connection the enrolment fails: the app says so instead of confirming it. */
    @Test
    fun janeIsNotToldSheIsPaperFreeWhenTheChangeFails() {
        val paperFree = openPaperFree(JANE)
        // This uses check rather than an assertion, because a missing enrol button means the setup
        // is broken, not the failure under test. It also makes sure the screen has loaded before
        // the server goes away.
        check(paperFree.shown(paperFree.getString(R.string.button_enroll)))
        // Stopping the server before the click makes the enrolment request fail.
        backend.backend().stop()
        paperFree.click(R.id.paper_free_info_carousel_button)
        // Either error presentation passes: a dialog fragment, or the full-screen error dialog.
        assertTrue(runUntil { paperFree.errorDialogFragment() != null || paperFree.shows("full_screen_error_dialog") })
        assertNull(paperFree.find("You’re paper-free"))
        // The store still holds "NO", so the failed request changed nothing.
        assertEquals("NO", backend.store().accounts.getValue("K100001A").billFormat)
    }
}
