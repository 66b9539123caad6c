/*
 * Drives the notification questions and the paper-free step that come after the account steps of
 * onboarding for the JANE user, then checks the preferences and the bill format the back end
 * stored for the primary account. next() is the shared step: it waits for a step by name and taps
 * one button, so each test is a chain of step names and buttons in the order onboarding shows
 * them. Paper-free comes in two forms, chosen by the remote config flag
 * paper_free_auto_enroll_enabled. The test that switches the flag off clears it again in finally.
 */
package com.solretia.weenergies.screens.onboarding

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import com.solretia.weenergies.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 8 and 9: after the accounts, onboarding asks for the notifications of the primary account (bill limit, usage
 * updates, outage alerts, general) and then for paper-free billing. Jane's primary account is 0000100001-00001.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsOnboardingTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Looked up by display number on each read, so it reflects the store's current state. first
     * fails if no account has that number.
     */
    private val primary get() = backend.store().accounts.values.first { it.number() == "0000100001-00001" }

    private fun OnboardingActivity.next(step: String, button: Int) {
        // The lazy message names the step that never appeared, so a wrong step order fails with
        // that name.
        check(runUntil { shows(step) }) { "onboarding did not show $step" }
        findViewById<View>(button).tap()
    }

    /** Answers the app's own "allow notifications" question with yes (the system permission is granted). */
    private fun allowPushNotifications() {
        // Waits for an AlertDialog to be showing, because the question only comes up after the tap
        // that triggers it. The as? cast makes a dialog of another type, or no dialog at all,
        // count as not yet shown.
        check(runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Goes from the first notification question to paper-free, saying "ask me later" to each. */
    private fun OnboardingActivity.declineNotifications() {
        next("Notification Settings Start", R.id.primary_cta)
        next("Notification Settings Bill Limit", R.id.notification_settings_bill_negative)
        next("Notification Settings Usage Update", R.id.notification_settings_usage_update_negative)
        next("Notification Settings Outage Update", R.id.notification_settings_outage_update_negative)
        // The general step is declined with secondary_cta, while the three questions before it use
        // their own negative buttons.
        next("Notification Settings General", R.id.secondary_cta)
    }

    @Test
    fun theChosenNotificationsAreSubscribedForThePushTokenOfThisDevice() {
        val onboarding = backend.signIn(JANE)
        onboarding.next("Notification Settings Start", R.id.primary_cta)

        check(runUntil { onboarding.shows("Notification Settings Bill Limit") })
        // The amount is typed with a dollar sign, and the inputValue asserted below is 200.0.
        onboarding.findViewById<EditText>(R.id.notification_settings_header_input).setText("$200")
        onboarding.findViewById<View>(R.id.notification_settings_bill_positive).tap()
        // Must come right after the bill-limit tap, because the usage step is only awaited once
        // this dialog has been answered.
        allowPushNotifications()
        onboarding.next("Notification Settings Usage Update", R.id.notification_settings_usage_update_positive)
        onboarding.next("Notification Settings Outage Update", R.id.notification_settings_outage_update_positive)
        onboarding.next("Notification Settings General", R.id.primary_cta)

        // An id on 10008 marks it as stored, since the decline path below leaves it null. This
        // waits until the choices have reached the back end.
        assertTrue(runUntil { primary.prefs.getValue("10008").id != null })
        // single() requires exactly one contact of type PT on the profile, and its seq number is
        // what the preference contacts below point to.
        val push = jane().contacts.single { it.type == "PT" }
        // bill limit, outage alerts and news (the general choice); bill ready (by e-mail) was not offered
        assertTrue(primary.prefs.getValue("1").contacts.none { it[0] == "PU" })
        // Each preference contact is read as strings: index 0 a type code and index 1 the push
        // contact's seq written as text.
        for (type in listOf("10001", "10015", "10008")) {
            val pref = primary.prefs.getValue(type)
            assertNotNull(type, pref.id)
            assertTrue(type, pref.contacts.any { it[0] == "PU" && it[1] == push.seq.toString() })
        }
        assertEquals(200.0, primary.prefs.getValue("10001").inputValue)
    }

    /** With auto-enrollment switched off (the remote config's default is on), paper-free is an opt-in with terms. */
    @Test
    fun paperFreeEnrollmentShowsTheTermsAndEnrollsThePrimaryAccount() {
        // Set before signIn so the flow reads the flag when it reaches paper-free. The finally
        // block clears it even when an assertion fails.
        FirebaseRemoteConfig.setValuesForTest(mapOf("paper_free_auto_enroll_enabled" to false))
        try {
            val onboarding = backend.signIn(JANE)
            onboarding.declineNotifications()
            assertNull(primary.prefs.getValue("10008").id)
            check(runUntil { onboarding.shows("PaperFree Enroll Setting") })

            val terms = onboarding.findViewById<TextView>(R.id.tv_terms)
            (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)
            val page = nextStartedActivity()
            assertEquals(WebActivity::class.java.name, page.component?.className)

            onboarding.findViewById<View>(R.id.button_enroll_positive).tap()
            follow(DashboardActivity::class.java)
            assertEquals("PF", primary.billFormat)
        } finally {
            FirebaseRemoteConfig.clearValuesForTest()
        }
    }

    @Test
    fun withAutoEnrollmentTheNoticeEnrollsThePrimaryAccount() {
        // No flag is set, so the auto-enroll notice comes up instead of the opt-in screen.
        val onboarding = backend.signIn(JANE)
        onboarding.declineNotifications()
        onboarding.next("Paper Free AutoEnroll", R.id.primary_cta_done)

        follow(DashboardActivity::class.java)
        assertEquals("PF", primary.billFormat)
    }

    /**
     * Read again on each call, like primary, and the !! fails if JANE has no profile.
     */
    private fun jane() = backend.store().users.getValue(JANE).profile!!
}
