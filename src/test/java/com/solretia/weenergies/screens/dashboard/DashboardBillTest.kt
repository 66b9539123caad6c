/*
 * Drives the My bill tab, bill history, the bill PDF screen and payment history under Robolectric
 * against a BackendRule whose store holds the accounts the app loads. Each test signs a customer
 * in, acts through the DashboardScreens helpers (openTab, waitText, tapText) and polls with
 * runUntil. It then compares what the screens show with values read from or planted in
 * backend.store(). Some tests add or watch store objects, such as a scheduled payment, and wait
 * for the status the app writes back into that same object. The PDF test replaces the RxJava error
 * handler, and the @After method resets it after every test.
 */
package com.solretia.weenergies.screens.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.Store
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.returnResultTo
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryActivity
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity
import com.solretia.weenergies.shownDialog
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.texts
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.LocalDate

/**
 * Jobs 25 to 30: the current bill on the "My bill" tab (amount, due date, cost chart, cancel the scheduled automatic
 * payment), bill history, the bill PDF, and payment history with cancelling a scheduled payment.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardBillTest {

    /**
     * JUnit builds a new test instance, and so a new BackendRule, for each test method.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Looks an account up by key; getValue throws if the key is absent, so a mistyped key fails
     * the test at once.
     */
    private fun account(key: String) = backend.store().accounts.getValue(key)

    @Test
    fun theBillTabShowsTheBillAndAnEarlierOneFromTheHistory() {
        // Jane's home account, whose balance and last bill the tab should show.
        val home = account("K100001A")
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openTab("My bill")
        // Uses contains, so money(balance), e.g. 1,234.50, only has to appear somewhere within the
        // shown text.
        dashboard.waitText(R.id.total_account_balance) { it.contains(money(home.balance)) }
        // short() formats the due date as MM/dd/yy, and the due-date view must contain that text.
        assertTrue(dashboard.waitText(R.id.due_date) { it.isNotEmpty() }.contains(home.lastBill().due.short()))
        // The current period text is kept so that choosing an earlier bill can later be detected
        // as a change in this view.
        val period = dashboard.waitText(R.id.billing_period_selector) { it.isNotEmpty() }

        // Tapping the period selector opens the bill history screen.
        dashboard.findViewById<View>(R.id.billing_period_selector).performClick()
        val history = follow(BillHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.bill_history_list)
        // Waits until at least 12 bills are listed; a null adapter counts as 0 items.
        assertTrue(runUntil { (list.adapter?.itemCount ?: 0) >= 12 })
        // The entry before the final one in the store's bills list, so the account needs at least
        // two bills.
        val previous = home.bills[home.bills.size - 2]
        // Tapping that bill's total picks it, and the history screen must then finish.
        history.tapText(money(previous.total))
        assertTrue(runUntil { history.isFinishing })
        // Hands the finished history screen's result to the dashboard, which then switches to the
        // chosen bill.
        history.returnResultTo(dashboard)
        // Passes once the selector shows text other than the period remembered above.
        dashboard.waitText(R.id.billing_period_selector) { it != period }
    }

    @Test
    fun theUsageBillHistoryOfAGasOnlyAccountShowsItsGasUsage() {
        // Jane's cabin account, which has only gas service.
        val cabin = account("K100001B")
        val dashboard = backend.signInToDashboard(JANE)
        // Switches to the cabin by its name, then waits for its balance so the tab change happens
        // after the switch.
        dashboard.tapText("Cabin")
        dashboard.waitText(R.id.total_amount_due) { it == money(cabin.balance) }
        dashboard.openTab("Usage")
        // Skips both an empty text and the placeholder label, so a real period is shown before the
        // selector is tapped.
        dashboard.waitText(R.id.billing_period_selector) { it.isNotEmpty() && it != dashboard.getString(R.string.label_billing_period_selector) }
        dashboard.findViewById<View>(R.id.billing_period_selector).performClick()
        // the cabin has gas service only, so its bills carry no electric usage
        val history = follow(BillHistoryActivity::class.java)
        // The expected usage line is the last bill's therms with grouping and one decimal, e.g.
        // 1234.56 gives "1,234.6 therms".
        val gas = String.format("%,.1f therms", cabin.lastBill().therms)
        // Uses check rather than assert so that a failure lists every text on the history screen.
        check(runUntil { gas in history.texts() }) { "history: ${history.texts()}" }
    }

    @Test
    fun theCostChartSelectsABillAndSwitchesToYears() {
        // Jane's first account is shown, so its bills fill the cost chart.
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openTab("My bill")
        val bars = dashboard.findViewById<RecyclerView>(R.id.cost_chart_bars)
        // Waits up to 20 s for at least two bars, because the tap below uses the second child.
        check(runUntil(20_000) { bars.isShown && bars.childCount > 1 }) { "bill tab: ${dashboard.texts()}" }
        // Keeps the current period so the bar tap can be seen as a change.
        val period = dashboard.waitText(R.id.billing_period_selector) { it.isNotEmpty() }
        // an earlier month's bar selects that bill for the bill below
        bars.getChildAt(1).findViewById<View>(R.id.cost_chart_bar_container).performClick()
        // The selector text changes once the earlier bar's bill is selected.
        dashboard.waitText(R.id.billing_period_selector) { it != period }

        // "Load more months" charts the older bills too
        dashboard.loadMoreMonths(bars)

        // Monthly starts selected; after the tap, yearly must be selected and monthly not.
        val monthly = dashboard.findViewById<View>(R.id.usage_tab_monthly)
        val yearly = dashboard.findViewById<View>(R.id.usage_tab_yearly)
        assertTrue(monthly.isSelected)
        yearly.performClick()
        assertTrue(runUntil { yearly.isSelected && !monthly.isSelected })
    }

    @Test
    fun theCostChartStaysMonthlyOnRefreshAfterYearsWereShownWithTheFullHistory() {
        // The shared check loads every month, picks years and then months, pulls to refresh, and
        // expects months to stay selected.
        backend.signInToDashboard(JANE).checkChartStaysMonthlyOnRefreshAfterYears("My bill", R.id.cost_chart_bars)
    }

    @Test
    fun theBillPdfOpensAndIsShared() {
        // Robolectric renders no PDF (PdfRenderer is native): the screen's failed render is left aside
        RxJavaPlugins.setErrorHandler { }
        // Sam's shop account; the PDF's date and total must match its last bill.
        val shop = account("K200002A")
        val dashboard = backend.signInToDashboard(SAM)
        val statement = dashboard.findViewById<View>(R.id.billing_statement_button)
        // Waits up to 20 s for the statement button on Sam's dashboard.
        assertTrue(runUntil(20_000) { statement.isShown })
        statement.performClick()
        val pdf = follow(ViewBillPdfActivity::class.java)
        // The PDF screen's date heading must equal the last bill's date in MM/dd/yy.
        pdf.waitText(R.id.date) { it == shop.lastBill().date.short() }
        val share = pdf.findViewById<View>(R.id.share_button)
        // share is enabled once the file is named, and the file is written just after
        assertTrue(runUntil { share.isEnabled && pdf.externalCacheDir!!.list()!!.any { it.endsWith(".pdf") } })
        share.performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the send intent.
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        // the shared file is the bill the back end sent
        val shared = File(pdf.externalCacheDir, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        // ISO-8859-1 maps every byte to one char, so the PDF bytes become a string without decode
        // errors and can be searched.
        val file = String(shared.readBytes(), Charsets.ISO_8859_1)
        // Checks the %PDF header and a total with two decimals and no grouping, e.g. 1234.5 gives
        // "Total: $1234.50".
        assertTrue(file.startsWith("%PDF") && file.contains("Total: $" + String.format("%.2f", shop.lastBill().total)))
        // the back of the bill is on the web site, after asking to leave the app
        runUntil(600) { false }
        pdf.findViewById<View>(R.id.back_of_bill_button).performClick()
        (pdf.shownDialog("Launch Leave App Dialog").dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The started activity's data must be the back_of_bill_link string.
        assertEquals(pdf.getString(R.string.back_of_bill_link), nextStartedActivity().dataString)
    }

    /**
     * Runs after every test and resets the RxJava error handler, so the empty handler set for the
     * PDF test does not hide errors later.
     */
    @After
    fun noErrorHandler() = RxJavaPlugins.setErrorHandler(null)

    /** Signs Jane in and opens the payment history from the bill tab. */
    private fun openPaymentHistory(): PaymentHistoryActivity {
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.openTab("My bill")
        // The payment history card on the bill tab; it is clicked only once it is shown.
        val card = dashboard.findViewById<View>(R.id.bill_detail_view_payment_history_card)
        assertTrue(runUntil { card.isShown })
        card.performClick()
        return follow(PaymentHistoryActivity::class.java)
    }

    @Test
    fun aScheduledPaymentIsCancelledFromPaymentHistory() {
        // Jane's home account, which receives the planted payment.
        val home = account("K100001A")
        // a bank payment Jane scheduled earlier for next week
        val scheduled = Store.Payment::class.java.declaredConstructors.single().let { make ->
            make.isAccessible = true
            // Calls Payment's single declared constructor by reflection with its arguments in
            // order: today, a date seven days ahead, 50.0 and "Scheduled"; single() fails if a
            // second constructor appears.
            make.newInstance("SP9001", LocalDate.now(), LocalDate.now().plusDays(7), 50.0, "Scheduled", false, true, "BA1001")
        } as Store.Payment
        // Added before sign-in, so the payment history loads it with the rest.
        home.payments.add(scheduled)
        val history = openPaymentHistory()
        // findViewById can return null until a row with a cancel button is bound, hence ?. and the
        // == true check.
        check(runUntil { history.findViewById<View>(R.id.cancel_payment_button)?.isShown == true }) { "history: ${history.texts()}" }
        history.findViewById<View>(R.id.cancel_payment_button).performClick()
        // Cancel opens a bottom sheet, found by its tag, whose proceed button brings up a
        // confirming dialog tagged "Dialog".
        val sheet = history.shownDialog("Bottom Sheet dialog tag")
        sheet.requireView().findViewById<View>(R.id.proceed_to_cancel_payment_button).performClick()
        val ask = history.shownDialog("Dialog")
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancellation reaches the store and changes the status of this same Payment object.
        assertTrue(runUntil { scheduled.status == "Cancelled" })
        // the list is loaded again, without it
        assertTrue(runUntil { history.findViewById<View>(R.id.cancel_payment_button)?.isShown != true })
    }

    @Test
    fun paymentHistoryListsAPaymentAsAPaymentOfTheAmountPaid() {
        // The most recent payment by date is expected in the first transaction row.
        val latest = account("K100001A").payments.maxBy { it.date }
        val history = openPaymentHistory()
        // Waits for a transaction row; findViewById then returns the first one.
        check(runUntil { history.findViewById<View>(R.id.transaction)?.isShown == true }) { "history: ${history.texts()}" }
        val row = history.findViewById<View>(R.id.transaction)
        assertEquals(history.getString(R.string.bill_detail_payment), row.findViewById<TextView>(R.id.card_information).text.toString())
        // The amount is shown with a dollar sign and grouping, e.g. 1234.5 as $1,234.50.
        assertEquals("$" + money(latest.amount), row.findViewById<TextView>(R.id.amount).text.toString())
    }

    @Test
    fun theScheduledAutomaticPaymentIsCancelledFromTheBill() {
        val shop = account("K200002A")
        // single() requires exactly one payment with status "Scheduled" in the shop's store entry.
        val scheduled = shop.payments.single { it.status == "Scheduled" }
        val dashboard = backend.signInToDashboard(SAM)
        dashboard.openTab("My bill")
        // This view is used only to list texts in the failure message below.
        val cancel = dashboard.findViewById<View>(R.id.expandable_bill_items_list)
        // Waits up to 20 s for the automatic payment row in the bill breakdown.
        check(runUntil(20_000) { dashboard.findViewById<View>(R.id.bill_breakdown_button_item)?.isShown == true }) {
            "bill: ${cancel.texts()}"
        }
        dashboard.findViewById<View>(R.id.bill_breakdown_button_item).performClick()
        val ask = dashboard.shownDialog("Automatic Payment Dialog")
        // "Keep payment" keeps it
        ask.requireView().findViewById<View>(R.id.negative_action).performClick()
        // Waits a second so that any store change would land before the status is read.
        runUntil(1_000) { false }
        assertEquals("Scheduled", scheduled.status)
        // Tapped again; a new dialog appears, and its positive action cancels the payment.
        dashboard.findViewById<View>(R.id.bill_breakdown_button_item).performClick()
        dashboard.shownDialog("Automatic Payment Dialog").requireView().findViewById<View>(R.id.positive_action).performClick()
        // The store's Payment object changes to "Cancelled" once the app's request is handled.
        assertTrue(runUntil { scheduled.status == "Cancelled" })
    }
}
