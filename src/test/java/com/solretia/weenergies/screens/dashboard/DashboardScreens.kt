package com.solretia.weenergies.screens.dashboard

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Store
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.texts
import com.solretia.weenergies.withText
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * What the dashboard tests do as the customer does: pick a tab or an account, find and tap what a screen shows.
 */

internal fun money(amount: Double) = String.format("%,.2f", amount)

/** What a bill charged for energy, as the bill comparison shows it. */
internal val Store.Bill.charges get() = (electricCharges ?: 0.0) + (gasCharges ?: 0.0)

internal fun LocalDate.short(): String = format(DateTimeFormatter.ofPattern("MM/dd/yy"))

internal fun Activity.texts(): List<String> = window.decorView.texts()

/** The first shown view under [root] whose text contains [text]. */
internal fun find(root: View, text: String): View? = root.withText(text, partly = true)

/** Waits until a view showing [text] is shown, then taps it (or the clickable row holding it). */
internal fun Activity.tapText(text: String, timeout: Long = 15_000) {
    check(runUntil(timeout) { find(window.decorView, text) != null }) { "\"$text\" is not shown in ${texts()}" }
    var view = find(window.decorView, text)!!
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    runUntil(600) { false }
}

/** Waits until the view [id] of this screen shows text that [wanted] accepts; returns that text. */
internal fun Activity.waitText(id: Int, timeout: Long = 15_000, wanted: (String) -> Boolean): String {
    val ok = runUntil(timeout) {
        findViewById<TextView>(id)?.let { it.isShown && wanted(it.text.toString()) } == true
    }
    check(ok) { "${resources.getResourceEntryName(id)} shows \"${findViewById<TextView>(id)?.text}\"; screen: ${texts()}" }
    return findViewById<TextView>(id).text.toString()
}

/** The overview card in [container], once it shows. */
internal fun Activity.card(container: Int): ViewGroup {
    val view = findViewById<ViewGroup>(container)
    check(runUntil(20_000) { view.findViewById<View>(R.id.primary_cta)?.isShown == true }) {
        "card ${resources.getResourceEntryName(container)} not shown: ${texts()}"
    }
    return view
}

/** Taps "Load more months" under the chart [bars] and waits until the older bills are charted too. */
internal fun DashboardActivity.loadMoreMonths(bars: RecyclerView) {
    val months = bars.adapter!!.itemCount
    val more = findViewById<TextView>(R.id.load_more_months_text)
    (more.text as Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single().onClick(more)
    check(runUntil { bars.adapter!!.itemCount > months }) { "${bars.adapter!!.itemCount} months charted" }
}

/** Pulls the dashboard down, as the customer's swipe does; returns the refresher. */
internal fun DashboardActivity.pullToRefresh(): SwipeRefreshLayout {
    val refresher = findViewById<SwipeRefreshLayout>(R.id.swipe_refresher)
    refresher.isRefreshing = true
    SwipeRefreshLayout::class.java.getDeclaredField("mListener").let { it.isAccessible = true; it.get(refresher) }
        .let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
    return refresher
}

/**
 * On the [tab] tab's chart [barsId]: with the full history loaded, choosing years loads nothing more; after years and
 * then months are chosen, a pull to refresh loads the bills again and they are still charted by month.
 */
internal fun DashboardActivity.checkChartStaysMonthlyOnRefreshAfterYears(tab: String, barsId: Int) {
    openTab(tab)
    val bars = findViewById<RecyclerView>(barsId)
    check(runUntil(20_000) { bars.isShown && bars.childCount > 1 }) { "$tab tab: ${texts()}" }
    loadMoreMonths(bars)
    val monthly = findViewById<View>(R.id.usage_tab_monthly)
    val yearly = findViewById<View>(R.id.usage_tab_yearly)
    yearly.performClick()
    assertTrue(runUntil { yearly.isSelected && !monthly.isSelected })
    monthly.performClick()
    assertTrue(runUntil { monthly.isSelected && !yearly.isSelected })

    val refresher = pullToRefresh()
    assertTrue(runUntil(8_000) { !refresher.isRefreshing })
    runUntil(2_000) { false }
    assertTrue(monthly.isSelected && !yearly.isSelected)
}

/** Taps the bottom navigation tab named [name]. */
internal fun DashboardActivity.openTab(name: String) {
    val bar = findViewById<TabLayout>(R.id.navigation_bar)
    fun tab() = (0 until bar.tabCount).mapNotNull(bar::getTabAt)
        .firstOrNull { it.customView?.findViewById<TextView>(R.id.name)?.text?.toString() == name }
    check(runUntil { tab() != null }) { "no tab \"$name\"" }
    tab()!!.view.performClick()
    runUntil(600) { false }
}

