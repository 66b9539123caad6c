/*
 * Covers the dashboard shell under Robolectric: account switching, the tabs, pull to refresh, deep
 * links, the yearly contact reminder, sign-out and the disconnection notice. Each test signs in
 * through the BackendRule, waits on views with the DashboardScreens helpers, and compares against
 * accounts in backend.store(). Some tests change those accounts before sign-in, or just before a
 * refresh, so that the app loads the new values. current() returns the fragment in the dashboard's
 * container, and tab and deep-link switches are checked through it.
 */
package com.solretia.weenergies.screens.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.app
import com.solretia.weenergies.completeBrowserStep
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.usage.UsageFragment
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.shownDialog
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter.ofPattern

/**
 * Jobs 12 and 13: the dashboard shell (tabs, account switcher, pull to refresh, deep links, sign-out, the yearly
 * contact reminder) around the overview summary (balance, due date, account status, pay).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * A new rule for each test method, because JUnit creates a new test instance per test.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * getValue throws for an unknown key.
     */
    private fun account(key: String) = backend.store().accounts.getValue(key)

    /**
     * The fragment in fragment_container, i.e. the tab screen shown; null before one is added.
     */
    private fun DashboardActivity.current() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun theOverviewShowsEachAccountsBalanceAndTheTabsSwitchScreens() {
        val home = account("K100001A")
        val cabin = account("K100001B")
        val dashboard = backend.signInToDashboard(JANE)

        // Equality, so the view must hold exactly money(balance), e.g. "1,234.50".
        dashboard.waitText(R.id.total_amount_due) { it == money(home.balance) }
        assertTrue(dashboard.waitText(R.id.due_date) { it.isNotEmpty() }.contains(home.lastBill().due.short()))
        // Jane's home account is past due: the status list says so
        assertTrue(runUntil { find(dashboard.findViewById(R.id.account_status_list), "past due") != null })

        // Switches to the cabin by its name; its balance then replaces the home balance.
        dashboard.tapText("Cabin")
        dashboard.waitText(R.id.total_amount_due) { it == money(cabin.balance) }

        dashboard.openTab("Usage")
        // Each tab tap must put that tab's fragment into the container.
        assertTrue(runUntil { dashboard.current() is UsageFragment })
        dashboard.openTab("My bill")
        assertTrue(runUntil { dashboard.current() is BillDetailsFragment })
        dashboard.openTab("Overview")
        dashboard.findViewById<View>(R.id.overview_cta_button).let { pay ->
            assertTrue(runUntil { pay.isShown })
            // The overview's Pay button is clicked only once it is shown.
            pay.performClick()
        }
        // "Pay" opens the payment of the selected account
        val payment = follow(MakePaymentActivity::class.java)
        // Whatever key the extras use, one value must equal the cabin's key, which shows that Pay
        // acts on the selected account.
        assertTrue(payment.intent.extras!!.keySet().any { payment.intent.extras!!.get(it) == cabin.key })
    }

    @Test
    fun pullToRefreshLoadsTheBalanceAndTheOutageAgain() {
        val shop = account("K200002A")
        // The store's outage object for Sam's premise, changed below.
        val outage = shop.premise.outage
        val dashboard = backend.signInToDashboard(SAM)
        dashboard.waitText(R.id.total_amount_due) { it == money(shop.balance) }
        val card = dashboard.findViewById<View>(R.id.outage_card_container)
        check(runUntil(20_000) { find(card, "Estimated restoration") != null }) { "outage card: ${card.texts()}" }
        // The card's texts before the refresh, used to detect the reloaded card.
        val before = card.texts()

        // Moves the restoration two hours later and sets a new balance in the store; the screen
        // shows them only after a reload.
        outage.estimatedRestoration = outage.estimatedRestoration.plusHours(2)
        shop.balance = 512.34
        // Triggers the dashboard's refresh listener as a swipe would.
        val refresher = dashboard.pullToRefresh()
        // The card must show new text that still has a restoration line.
        check(runUntil(20_000) { card.texts() != before && find(card, "Estimated restoration") != null }) { "outage card: ${card.texts()}" }
        dashboard.waitText(R.id.total_amount_due) { it == money(512.34) }
        // The spinner must stop within 8 s.
        assertTrue(runUntil(8_000) { !refresher.isRefreshing })
    }

    @Test
    fun theContactReminderComesOnceAYearAndADeepLinkOpensItsTab() {
        val dashboard = backend.signInToDashboard(JANE)
        // a device that never showed the reminder shows it now, and next in a year
        dashboard.shownDialog("Contact Info Updates Dialog")
        // The settings store the next reminder as ISO date text one year after today.
        assertEquals(LocalDate.now().plusYears(1).toString(), app<UserSettings>().reminderContactInfoUpdates)

        // Starts a new dashboard with the MY_BILL deep link; follow picks it up.
        DashboardActivity.start(dashboard, DeepLink.MY_BILL)
        val linked = follow(DashboardActivity::class.java)
        assertTrue(runUntil { linked.current() is BillDetailsFragment })
        // The deep-linked bill tab must show the account balance.
        assertTrue(runUntil { linked.findViewById<View>(R.id.total_account_balance)?.isShown == true })
    }

    @Test
    fun signingOutAsksFirst() {
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openTab("More")
        val signOut = dashboard.findViewById<View>(R.id.sign_out_button)
        assertTrue(runUntil { signOut.isShown })
        signOut.performClick()
        runUntil(600) { false }
        // The confirmation is found as the first DialogFragment holding an AlertDialog, not by
        // tag.
        val ask = dashboard.supportFragmentManager.fragments
            .firstNotNullOf { (it as? androidx.fragment.app.DialogFragment)?.dialog as? AlertDialog }
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // AppAuth ends the session at the sign-in server, which sends the browser back to the app
        assertTrue(backend.completeBrowserStep().path!!.endsWith("logout"))
        val landing = follow(LandingActivity::class.java)
        // The landing screen must show its sign-in button.
        assertTrue(runUntil { landing.findViewById<View>(R.id.signin)?.isShown == true })
    }

    @Test
    fun aPendingDisconnectionAsksForTheMinimumPayment() {
        val home = account("K100001A")
        home.shutOffStatus = "Pending"
        // Sets a pending shut-off with 96.40 past due before sign-in, so the notice appears on
        // load.
        home.pastDue = 96.40
        val dashboard = backend.signInToDashboard(JANE)
        val notice = dashboard.shownDialog("Disconnection Dialog").requireView()
        val title = notice.findViewById<TextView>(R.id.alert_title).text.toString()
        // The title must hold "$96.40" and the last bill's due date in full MM/dd/yyyy form,
        // unlike the MM/dd/yy used elsewhere.
        assertTrue(title, title.contains("$" + money(home.pastDue)) && title.contains(home.lastBill().due.format(ofPattern("MM/dd/yyyy"))))
        notice.findViewById<View>(R.id.positive_action).performClick()
        // The notice's positive action must start the payment screen.
        assertEquals(MakePaymentActivity::class.java.name, nextStartedActivity().component!!.className)
    }
}
