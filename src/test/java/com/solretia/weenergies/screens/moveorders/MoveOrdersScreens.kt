package com.solretia.weenergies.screens.moveorders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import com.kizitonwose.calendarview.CalendarView
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.moveorders.manage.ManageServiceActivity
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.tap
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters

/*
 * What the move-order tests do as the customer does: open the manage-service screen from the "More" tab, fill the
 * flows' form lines, type an address into the Places field, pick a day on the calendar and follow the steps.
 */

/** Signs [login] in and opens "Manage service" from the dashboard's "More" tab. */
internal fun BackendRule.openManageService(login: String = JANE): ManageServiceActivity {
    val dashboard = signInToDashboard(login)
    val bar = dashboard.findViewById<TabLayout>(R.id.navigation_bar)
    fun tab() = (0 until bar.tabCount).mapNotNull(bar::getTabAt)
        .firstOrNull { it.customView?.findViewById<TextView>(R.id.name)?.text?.toString() == "More" }
    check(runUntil { tab() != null }) { "the dashboard shows no More tab" }
    tab()!!.view.tap()
    dashboard.click(R.id.manage_service)
    return follow(ManageServiceActivity::class.java)
}

/** Waits until the button is shown and enabled, then taps it. */
internal fun Activity.next(id: Int = R.id.primary_cta) {
    check(runUntil { shownView(id)?.isEnabled == true }) { "${resources.getResourceEntryName(id)} is not enabled" }
    shownView(id)!!.tap()
}

/** The view with this id that is shown (several fragments of a flow may hold one). */
internal fun Activity.shownView(id: Int): View? = window.decorView.all().firstOrNull { it.id == id && it.isShown }

private fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

/** The text field of the shown form line (an included layout with a field_input). */
internal fun Activity.field(line: Int): EditText = shownView(line)!!.findViewById(R.id.field_input)

internal fun Activity.text(id: Int): String = (shownView(id) as? TextView)?.text?.toString().orEmpty()

/** The texts shown on screen, one a line. */
internal fun Activity.shownText(): String =
    window.decorView.all().filter { it is TextView && it.isShown }.joinToString("\n") { (it as TextView).text }

/** Waits until the flow shows the step it added under [tag]. */
internal fun Activity.waitFor(tag: String, timeoutMillis: Long = 10_000) {
    val fragments = (this as FragmentActivity).supportFragmentManager
    check(runUntil(timeoutMillis) { fragments.findFragmentByTag(tag)?.isVisible == true }) {
        "\"$tag\" is not shown; shown: " + fragments.fragments.filter { it.isVisible }.map { it.tag }
    }
}

/** Types an address into the shown Places autocomplete field and presses done, as the customer picks it. */
internal fun Activity.typeAddress(address: String, field: Int = R.id.autocomplete_fragment) {
    check(runUntil { shownView(field) != null }) { "no address field is shown" }
    val input = (shownView(field) as? ViewGroup)?.all()?.filterIsInstance<EditText>()?.first() ?: shownView(field) as EditText
    input.setText(address)
    input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    runUntil(300) { false }
}

/** A working day at least [days] days from today. */
internal fun workingDay(days: Long): LocalDate {
    var d = LocalDate.now().plusDays(days)
    while (d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY) d = d.plusDays(1)
    return d
}

/** Taps [date] on the shown calendar (weeks start on Sunday). */
internal fun Activity.pickDate(date: LocalDate) {
    dayCell(date).performClick()
    runUntil(200) { false }
}

/** The cell of [date] on the shown calendar, scrolled to its month. */
internal fun Activity.dayCell(date: LocalDate): View {
    check(runUntil { shownView(R.id.calendar_view) != null }) { "no calendar is shown" }
    val calendar = shownView(R.id.calendar_view) as CalendarView
    check(runUntil { calendar.adapter != null }) { "the calendar is not set up" }
    val month = YearMonth.from(date)
    calendar.scrollToMonth(month)
    check(runUntil { calendar.findFirstVisibleMonth()?.yearMonth == month }) { "the calendar does not show $month" }
    val position = (calendar.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    val page = calendar.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    val weeks = (0 until page.childCount).map(page::getChildAt)
        .filter { it is LinearLayout && it.orientation == LinearLayout.HORIZONTAL && it.childCount == 7 }
    val first = month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    val index = java.time.temporal.ChronoUnit.DAYS.between(first, date).toInt()
    return (weeks[index / 7] as ViewGroup).getChildAt(index % 7)
}

/** Taps the item at [position] of the shown list. */
internal fun Activity.pickItem(list: Int, position: Int = 0) {
    check(runUntil { (shownView(list) as? RecyclerView)?.findViewHolderForAdapterPosition(position) != null }) {
        "${resources.getResourceEntryName(list)} has no item $position"
    }
    (shownView(list) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.tap()
}
