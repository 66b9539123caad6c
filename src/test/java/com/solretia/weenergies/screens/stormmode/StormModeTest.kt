/*
 * Robolectric tests turn storm mode on through FirebaseRemoteConfig test values and check the
 * dashboard's storm-mode layout, its first-use intro, the safety information with its
 * emergency-kit dialog, and the storm-mode bill. The Before method sets the flag ahead of every
 * test, and the After method clears the test values again. stormHome marks the intro as seen so
 * that sign-in lands on the home itself. The intro test instead sets the flag to false and follows
 * the intro screen. A local shown helper returns the visible TextView that holds an exact text, so
 * tests can search near it.
 */
package com.solretia.weenergies.screens.stormmode

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.app
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shownDialog
import com.solretia.weenergies.tap
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.outages.ReportOutageActivity
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 62 to 64 and 38: with storm mode on, the dashboard is the storm-mode home (outage status, report, bill,
 * safety, alerts); its intro on first use; the safety information with the emergency kit; the storm-mode bill with
 * quick pay. Sam's bakery has an outage under way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StormModeTest {

    @get:Rule
    val backend = BackendRule()

    /** Storm mode on, as remote config turns it on. */
    @Before
    fun stormModeOn() {
        // Runs before every test, so each test begins with storm mode on.
        FirebaseRemoteConfig.setValuesForTest(mapOf("storm_mode_enabled" to true))
    }

    @After
    fun clearRemoteConfig() {
        // Clearing after every test keeps these values from reaching later tests.
        FirebaseRemoteConfig.clearValuesForTest()
    }

    private fun stormHome(): Activity {
        // Set before sign-in, since the intro test shows that with this flag false the intro opens
        // instead.
        app<UserSettings>().hasSeenStormModeOnboarding = true
        return backend.signInToDashboard(SAM)
    }

    @Test
    fun theStormModeHomeShowsTheOutageAndTheBillAndOpensTheReportAndThePayment() {
        val home = stormHome()

        // Each dashboard field is awaited through runUntil, as the outage and the balance come
        // from the back end.
        assertTrue(runUntil { home.text(R.id.outage_status_title) == "Your power is out" })
        assertTrue(runUntil { home.text(R.id.crew_status) == "On site" })
        assertTrue(runUntil { home.findViewById<View>(R.id.billings_and_payments_container).isShown })
        assertTrue(runUntil { home.text(R.id.total_account_balance).isNotEmpty() })

        home.click(R.id.report_outage_button)
        assertEquals(ReportOutageActivity::class.java.name, nextStartedActivity().component?.className)
        home.click(R.id.make_payment_container)
        val payment = nextStartedActivity()
        assertEquals(MakePaymentActivity::class.java.name, payment.component?.className)
        // The payment screen gets SAM's account K200002A in its account_id extra.
        assertEquals("K200002A", payment.getStringExtra("account_id"))
    }

    @Test
    fun withThePowerOnTheStormModeHomeShowsNoOutageDetails() {
        app<UserSettings>().hasSeenStormModeOnboarding = true
        val home = backend.signInToDashboard(JANE) // Jane's home has no outage

        assertTrue(runUntil { home.text(R.id.outage_status_title) == "Your power is on" })
        // With no outage, the cause label must stay hidden.
        assertTrue(runUntil { !home.findViewById<View>(R.id.cause_label).isShown })
    }

    @Test
    fun onFirstUseTheIntroShowsTheRemoteTextOnceAndContinues() {
        FirebaseRemoteConfig.setValuesForTest(mapOf(
            "storm_mode_outage_and_payment_gas_opco_intro" to "Crews are out across the region."
        ))
        app<UserSettings>().hasSeenStormModeOnboarding = false // a first use (the settings outlive a test here)
        backend.signInToDashboard(SAM)
        val intro = follow(StormModeIntroActivity::class.java)

        // check_back_later shows the remote text set above, while title keeps the packaged string.
        assertTrue(runUntil { intro.text(R.id.check_back_later) == "Crews are out across the region." })
        assertEquals(intro.getString(R.string.storm_mode_onboarding_card_message), intro.text(R.id.title))
        // The flag is asserted before Continue is tapped, so opening the intro alone must already
        // have set it.
        assertTrue(app<UserSettings>().hasSeenStormModeOnboarding)
        intro.click(R.id.continue_button)
        assertTrue(runUntil { intro.isFinishing })
    }

    @Test
    fun theSafetyInformationShowsBeforeAndDuringAnOutageAndTheEmergencyKit() {
        val home = stormHome()
        home.click(R.id.outage_safety_container)
        val safety = follow(StormModeSafetyInfoActivity::class.java)

        val kitTitle = safety.getString(R.string.outage_safety_before_outage_kit_emergency_title)
        // shown returns the TextView itself, so the learn-more link can be looked up in that
        // title's own parent.
        assertTrue(runUntil { safety.shown(kitTitle) != null })
        (safety.shown(kitTitle)!!.parent as ViewGroup).findViewById<View>(R.id.learn_more_textview).tap()
        val kit = safety.shownDialog("Emergency Kit Dialog")
        kit.requireView().findViewById<View>(R.id.positive_action).tap()
        // isAdded false means the dialog fragment was removed after its positive action.
        assertTrue(runUntil { !kit.isAdded })
    }

    @Test
    fun theSafetyInformationStillShowsBeforeAndDuringAnOutageAfterTheScreenIsRecreated() {
        val home = stormHome()
        home.click(R.id.outage_safety_container)
        // Unlike follow, open returns Robolectric's controller, which is needed for recreate;
        // get() is called again after recreate because recreating builds a new activity instance.
        val safety = open<StormModeSafetyInfoActivity>(nextStartedActivity())
        val before = home.getString(R.string.outage_safety_before_outage_kit_emergency_title)
        val during = home.getString(R.string.outage_safety_stay_away_hazards_title)
        // Both sections, before and during an outage, must show at the same time on the one
        // screen.
        assertTrue(runUntil { safety.get().shown(before) != null && safety.get().shown(during) != null })

        safety.recreate() // as on a screen rotation
        assertTrue(runUntil { safety.get().shown(before) != null && safety.get().shown(during) != null })
    }

    @Test
    fun theStormModeBillShowsTheBalanceAndQuickPayOpensThePayment() {
        val home = stormHome()
        home.click(R.id.view_bill_container)
        val bill = follow(StormModeMyBillActivity::class.java)

        // Only non-empty balance and due date are required; the amounts themselves are not
        // checked.
        assertTrue(runUntil { bill.text(R.id.total_account_balance).isNotEmpty() && bill.text(R.id.due_date).isNotEmpty() })
        assertTrue(runUntil { bill.findViewById<View>(R.id.make_payment_button).isShown })
        bill.click(R.id.make_payment_button)
        val payment = nextStartedActivity()
        assertEquals(MakePaymentActivity::class.java.name, payment.component?.className)
        // Quick pay hands the payment screen the same account as the home's payment card does.
        assertEquals("K200002A", payment.getStringExtra("account_id"))
    }

    // ---------------------------------------------------------------- helpers

    private fun Activity.shown(text: String): TextView? {
        // Depth-first over the window: only a visible TextView whose whole text equals the target
        // matches, and the first one found is returned; null when none does.
        fun find(view: View): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)
    }

}
