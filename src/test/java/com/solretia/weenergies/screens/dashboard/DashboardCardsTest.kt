/*
 * Checks the overview cards, the bill comparison and dollar-limit cards, and the usage tab against
 * a BackendRule store. Tests read or change accounts in backend.store() before signing in as Jane,
 * Sam or Pat. They then locate cards by container id through card() and tap their buttons. tapCard
 * reports the started activity by its simple class name. Where a card leads to the web, the test
 * confirms a leave-the-app dialog and expects an ACTION_VIEW intent. One test sets Remote Config
 * banner values and clears them in finally, so later tests start without them.
 */
package com.solretia.weenergies.screens.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.BackendRule
import backend.Store
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.JANE
import com.solretia.weenergies.PAT
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import com.solretia.weenergies.shownDialog
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * Jobs 14 to 24, 27 and 31 to 34: the overview cards (contextual, banner, payment options, pay arrangement, appointments,
 * manage service, energy efficiency, outage, budget billing, congrats paper-free), the bill comparison or dollar-limit
 * card, and the usage tab (energy chart, usage summary, efficiency tips).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCardsTest {

    /**
     * A new rule for each test method, because JUnit creates a new test instance per test.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * getValue throws for an unknown key, so a wrong key fails at once.
     */
    private fun account(key: String) = backend.store().accounts.getValue(key)

    /** Taps a card's button; returns the name of the activity that opens. */
    private fun DashboardActivity.tapCard(container: Int, button: Int = R.id.primary_cta): String {
        // card() waits up to 20 s for the card's primary button, so the tap does not land on a
        // card that is not yet shown.
        card(container).findViewById<View>(button).performClick()
        // Keeps only the simple class name, e.g. "a.b.PaymentOptionsActivity" gives
        // "PaymentOptionsActivity"; a started intent without a component fails through !!.
        return nextStartedActivity().component!!.className.substringAfterLast('.')
    }

    @Test
    fun theOverviewCardsOpenTheirScreens() {
        // Jane's home account, whose last bill the comparison card must show.
        val home = account("K100001A")
        val dashboard = backend.signInToDashboard(JANE)
        // Jane's home account is past due: the overview offers a payment arrangement
        dashboard.shownDialog("Payment Options Dialog").requireView().findViewById<View>(R.id.positive_action).performClick()
        // The payment options dialog's positive action must start the arrangement enrollment
        // screen.
        assertEquals(PayArrangementEnrollmentActivity::class.java.name, nextStartedActivity().component!!.className)
        // without a dollar limit the overview compares the latest bill with the one a year before
        val comparison = dashboard.findViewById<View>(R.id.overview_bill_details)
        // charges adds electric and gas charges and counts a missing one as 0, e.g. 80.0 and null
        // give "80.00".
        check(runUntil(20_000) { find(comparison, money(home.lastBill().charges)) != null }) { "comparison: ${comparison.texts()}" }

        // Each tapCard reads the next started activity, so each assertion matches the tap just
        // before it.
        assertEquals("PaymentOptionsActivity", dashboard.tapCard(R.id.payment_option_card))
        assertEquals("ServiceAppointmentsActivity", dashboard.tapCard(R.id.service_appointments_container_overview))
        assertEquals("ManageServiceActivity", dashboard.tapCard(R.id.manage_service_card_container))
        // "Go paper-free" enrolls the account at once
        assertEquals("NO", home.billFormat)
        // card() waits for the contextual card before its button is clicked.
        dashboard.card(R.id.contextual_card_container).findViewById<View>(R.id.primary_cta).performClick()
        assertTrue(runUntil { home.billFormat == "PF" })
        // energy-efficiency programs are on the utility's web site, after asking to leave the app
        dashboard.card(R.id.energy_efficiency_card_container).findViewById<View>(R.id.primary_cta).performClick()
        (dashboard.shownDialog("Launch Browser").dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog starts a view intent.
        assertEquals(Intent.ACTION_VIEW, nextStartedActivity().action)

        // a card acted on leaves the overview
        val options = dashboard.findViewById<View>(R.id.payment_option_card)
        // The payment option card's button, tapped above, is no longer shown.
        assertTrue(runUntil { options.findViewById<View>(R.id.primary_cta)?.isShown != true })
    }

    @Test
    fun aBusinessSeesItsBudgetOutageAndPaperFreeCards() {
        // Sam's shop account, which has a budget amount and an outage.
        val shop = account("K200002A")
        val dashboard = backend.signInToDashboard(SAM)
        val budget = dashboard.findViewById<View>(R.id.budget_billing_card_container_overview)
        // The budget card must show the store's budget amount as money() formats it, waited up to
        // 20 s.
        check(runUntil(20_000) { find(budget, money(shop.budget.amount)) != null }) { "budget card: ${budget.texts()}" }
        val outage = dashboard.findViewById<View>(R.id.outage_card_container)
        // The outage card must show an estimated restoration line.
        check(runUntil { find(outage, "Estimated restoration") != null }) { "outage card: ${outage.texts()}" }

        // onboarding opens the dashboard so once it has enrolled the customer in paper-free billing
        DashboardActivity.start(dashboard, autoEnrolledPaperFree = true)
        val enrolled = follow(DashboardActivity::class.java)
        // On the congrats card it is the secondary button, not the primary, that opens account
        // preferences.
        assertEquals("AccountPreferencesActivity",
            enrolled.tapCard(R.id.congrats_card_container, R.id.secondary_cta))
    }

    @Test
    fun aDollarLimitABannerAndALaterCard() {
        // Jane's home account, changed before sign-in so that the app loads the changed values.
        val home = account("K100001A")
        // Sets the id of the "10001" preferences entry to 9001 and adds a contact entry; with
        // these values the overview must show the dollar-limit card checked below.
        home.prefs.getValue("10001").apply { id = 9001; contacts.add(arrayOf("EM", "1")) }
        // Remote Config values for this test only: one banner with a message and the myBill
        // action.
        FirebaseRemoteConfig.setValuesForTest(mapOf("banner_cards" to
            """[{"id":"b1","message":"See what changed on your bill","image":"alert","action":"myBill"}]"""))
        // The try/finally clears the test values even when a check fails.
        try {
            val dashboard = backend.signInToDashboard(JANE)
            val card = dashboard.findViewById<View>(R.id.overview_bill_details)
            // The dollar-limit card must show "150" somewhere in its text.
            check(runUntil(20_000) { find(card, "150") != null }) { "dollar limit card: ${card.texts()}" }

            // "Ask me later" takes a card off the overview
            val options = dashboard.card(R.id.payment_option_card)
            // The secondary button ("Ask me later") must hide the card's primary button.
            options.findViewById<View>(R.id.secondary_cta).performClick()
            assertTrue(runUntil { options.findViewById<View>(R.id.primary_cta)?.isShown != true })

            // Tapping the banner's message must switch the dashboard's container to the bill
            // details.
            dashboard.tapText("See what changed on your bill")
            assertTrue(runUntil { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is BillDetailsFragment })
        } finally {
            // Runs whether the checks pass or fail.
            FirebaseRemoteConfig.clearValuesForTest()
        }
    }

    @Test
    fun aPayArrangementCardCountsThePaymentsMade() {
        // Installments are built by reflection through their single declared constructor.
        val make = Store.Installment::class.java.declaredConstructors.single().apply { isAccessible = true }
        account("K100001A").arrangement = Store.Arrangement().apply {
            begin = LocalDate.now().minusMonths(1)
            end = LocalDate.now().plusMonths(2)
            // Three installments of 20.0, dated a month ago, this month and next month; the third
            // argument is true only for the first.
            for (i in 0..2) installments += make.newInstance(20.0, LocalDate.now().plusMonths(i - 1L), i == 0) as Store.Installment
            installments[0].status = "K"
            // The first two get status "K"; with this setup the card must read "1 of 2".
            installments[1].status = "K"
        }
        // card() waits up to 20 s for the arrangement card to show.
        val card = backend.signInToDashboard(JANE).card(R.id.active_pay_arrangement_card_container)
        // The failure message lists the card's texts.
        assertTrue(card.texts().toString(), find(card, "You have made 1 of 2 payments.") != null)
        card.findViewById<View>(R.id.primary_cta).performClick()
        // The card's button must start the arrangement enrollment screen.
        assertEquals(PayArrangementEnrollmentActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    /** Restricted access: the arrangement that the card and the banner both ask for is answered 403, which means none. */
    @Test
    fun aRestrictedAccountIsOfferedNoArrangementAndNoError() {
        // Waiting for the manage service card shows that the overview has loaded before the
        // absence checks below.
        val dashboard = backend.signInToDashboard(PAT)
        dashboard.card(R.id.manage_service_card_container)
        // Waits 2 s so the arrangement requests, and any error dialog, have time to appear.
        runUntil(2_000) { false }
        assertNull(dashboard.errorDialog())
        // Both the arrangement card and the banner container must hold no text.
        for (container in listOf(R.id.active_pay_arrangement_card_container, R.id.banner_pa_container))
            assertEquals(emptyList<String>(), dashboard.findViewById<View>(container).texts())
    }

    @Test
    fun theUsageTabChartsTheBillsAndLinksToEfficiencyTips() {
        val home = account("K100001A")
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openTab("Usage")
        val chart = dashboard.findViewById<View>(R.id.usage_chart)
        // Waits up to 20 s for the usage chart to show.
        assertTrue(runUntil(20_000) { chart?.isShown == true })
        // the chart reads out the selected month's usage: both services, then the one toggled alone
        val bill = home.lastBill()
        // With both services, the readout ends with kWh plus therms as Float, e.g. 500 and 40.0
        // give ": 540.0".
        assertTrue(runUntil { chart.contentDescription?.endsWith(": ${bill.kwh + bill.therms!!.toFloat()}") == true })
        // each service's bar stands within the chart, against its own axis; both services can be toggled
        val bars = chart.findViewById<ViewGroup>(R.id.usage_chart_bars)
        // Every bar's gas bar has a top at or below its row's top edge.
        assertTrue((0 until bars.childCount).all { bars.getChildAt(it).findViewById<View>(R.id.usage_gas_bar).top >= 0 })
        assertTrue(dashboard.findViewById<View>(R.id.usage_type_toggles).isShown)
        // After tapping the gas toggle, the readout ends with the therms alone.
        dashboard.findViewById<View>(R.id.usage_type_toggle_gas).performClick()
        check(runUntil { chart.contentDescription?.endsWith(": ${bill.therms!!.toFloat()}") == true }) { "${chart.contentDescription}" }
        val legend = dashboard.findViewById<View>(R.id.usage_list)
        // The usage legend must then list no Electric row.
        check(runUntil { legend.texts().none { it.startsWith("Electric") } }) { "${legend.texts()}" }
        dashboard.findViewById<View>(R.id.usage_type_toggle_electric).performClick()
        // After tapping the electric toggle, the readout ends with kWh alone as Float.
        check(runUntil { chart.contentDescription?.endsWith(": ${bill.kwh.toFloat()}") == true }) { "${chart.contentDescription}" }
        dashboard.findViewById<View>(R.id.usage_tab_yearly).performClick()
        // The yearly tab becomes selected.
        assertTrue(runUntil { dashboard.findViewById<View>(R.id.usage_tab_yearly).isSelected })

        val tips = dashboard.findViewById<ViewGroup>(R.id.promote_energy_efficiency_fragment)
        // The efficiency tips' secondary button leads to a leave-the-app dialog.
        tips.findViewById<View>(R.id.secondary_cta).performClick()
        // Gives the dialog fragment 600 ms to be added before it is looked up by tag.
        runUntil(600) { false }
        val ask = dashboard.supportFragmentManager.findFragmentByTag("Launch Browser") as androidx.fragment.app.DialogFragment
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val browser = nextStartedActivity()
        // Confirming the dialog starts a view intent.
        assertEquals(Intent.ACTION_VIEW, browser.action)

        dashboard.openTab("My bill")
        val summary = dashboard.findViewById<View>(R.id.usage_summary_fragment)
        // Back on My bill, the usage summary must show the last bill's kWh in its toString form.
        assertTrue(runUntil(20_000) { find(summary, home.lastBill().kwh.toString()) != null })
    }

    @Test
    fun theUsageChartStaysMonthlyOnRefreshAfterYearsWereShownWithTheFullHistory() {
        // Runs the same refresh check as the bill tab, here on the usage chart's bars.
        backend.signInToDashboard(JANE).checkChartStaysMonthlyOnRefreshAfterYears("Usage", R.id.usage_chart_bars)
    }

    @Test
    fun anElectricOnlyAccountIsOfferedNoServiceToggle() {
        // Sam's shop account has only electric service.
        val dashboard = backend.signInToDashboard(SAM)
        dashboard.openTab("Usage")
        assertTrue(runUntil(20_000) { dashboard.findViewById<View>(R.id.usage_chart)?.isShown == true })
        val toggles = dashboard.findViewById<View>(R.id.usage_type_toggles)
        // Once the chart shows, the service toggles must stay hidden.
        assertTrue(runUntil { !toggles.isShown })
    }
}
