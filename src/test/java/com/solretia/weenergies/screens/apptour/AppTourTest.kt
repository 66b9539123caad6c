/*
 * Drives the app tour from the dashboard. One test lets the dashboard offer the tour dialog after
 * sign-in, then walks the tour's five pages with next, back, a tab and done. The other marks the
 * dialog as seen beforehand, opens the tour from the fifth dashboard tab and checks the gas-only
 * page variants. Tour wraps the tour activity's views, and its getters re-read the adapter's list
 * and the tab tags on every access, so each assertion sees the state after the latest wait.
 */
package com.solretia.weenergies.screens.apptour

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.dashboard.NavigationTabViewHolder
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.view.AppTourDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 72: the app tour, offered once by the dashboard's take-the-tour dialog and kept under the More tab. */
@RunWith(RobolectricTestRunner::class)
class AppTourTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Returns the first AppTourDialogFragment in the fragment manager, or null when none has been
     * added; the second test relies on that null.
     */
    private fun DashboardActivity.tourDialog() =
        supportFragmentManager.fragments.filterIsInstance<AppTourDialogFragment>().firstOrNull()

    /** Taps as a user does, once the screen's tap throttle (500 ms) has passed, and waits for what it does. */
    private fun tap(view: View, done: () -> Boolean) {
        // Waiting 600 ms clears the 500 ms throttle with 100 ms to spare, so back-to-back taps
        // such as those in the next-page loop each count.
        runUntil(600) { false }
        view.performClick()
        // done is passed by name because the first parameter is the timeout; the failure message
        // names the view by its resource entry.
        check(runUntil(condition = done)) { "the tap on ${view.resources.getResourceEntryName(view.id)} did nothing" }
    }

    private class Tour(val tour: AppTourActivity) {
        val pages: RecyclerView = tour.findViewById(R.id.app_tour_content)
        val tabs: TabLayout = tour.findViewById(R.id.navigation_bar_app_tour)
        val next: View = tour.findViewById(R.id.app_tour_arrow_next)
        val back: View = tour.findViewById(R.id.app_tour_arrow_back)
        val done: View = tour.findViewById(R.id.app_tour_done)
        /**
         * A getter rather than a stored list, so each read returns the adapter's current list
         * after it has been submitted.
         */
        val items get() = (pages.adapter as AppTourAdapter).currentList
        /**
         * Each tab's tag is expected to be a NavigationTabViewHolder; its type lets the test
         * compare tab kinds by position.
         */
        val tabItems get() = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.tag as NavigationTabViewHolder).type }
    }

    @Test
    fun theDashboardOffersTheTourOnceAndItWalksThroughTheFiveTabs() {
        val dashboard = backend.signInToDashboard(JANE)
        assertTrue(runUntil { dashboard.tourDialog()?.dialog?.isShowing == true })
        // The seen flag is already set while the dialog is showing, not only after it is answered.
        assertTrue(app<UserSettings>().hasSeenAppTourDialog)
        dashboard.tourDialog()!!.requireView().findViewById<View>(R.id.positive_action).performClick()

        val tour = Tour(follow(AppTourActivity::class.java))
        // Waits for all five items, all five tabs and the next arrow before checking the first
        // page.
        assertTrue(runUntil { tour.items.size == 5 && tour.tabs.tabCount == 5 && tour.next.isShown })
        // The tour opens on the first tab with back and done both hidden.
        assertEquals(0, tour.tabs.selectedTabPosition)
        assertFalse(tour.back.isShown)
        assertFalse(tour.done.isShown)
        val firstPage = tour.pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(
            tour.pages.context.getString(R.string.overview_app_tour_status),
            firstPage.findViewById<TextView>(R.id.status_app_tour).text.toString()
        )
        // Jane's primary account has electric and gas service
        assertEquals(R.drawable.usage_app_tour, tour.items[1].image)
        // Index 3 is the outages page; with electric service present, its list title and tab are
        // the electric variants.
        assertEquals(R.string.outages_app_tour_status, tour.items[3].listTitle)
        assertEquals(NavigationItem.Outages.Electric, tour.tabItems[3])

        // Each tap on next must move the selected tab to exactly the next index, so after the loop
        // the tour is on index 4, the last page.
        for (page in 1..4) tap(tour.next) { tour.tabs.selectedTabPosition == page }
        // On the last page the next arrow gives way to done, while back stays available.
        assertTrue(tour.back.isShown)
        assertFalse(tour.next.isShown)
        assertTrue(tour.done.isShown)
        // Going back to index 3 must also hide done again.
        tap(tour.back) { tour.tabs.selectedTabPosition == 3 && !tour.done.isShown }

        // a tab goes straight to its page
        tour.tabs.getTabAt(4)!!.select()
        // Selecting tab 4 jumps straight to the last page, where done appears.
        assertTrue(runUntil { tour.done.isShown })
        tap(tour.done) { tour.tour.isFinishing }
    }

    @Test
    fun onceOfferedTheTourStaysUnderTheMoreTabWithTheGasPagesForAGasOnlyPrimaryAccount() {
        // Switches the primary account to K100001B; the assertions below expect the gas-only
        // variants for it.
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        // Marked as seen before sign-in, so the dashboard should not offer the dialog.
        app<UserSettings>().hasSeenAppTourDialog = true
        val dashboard = backend.signInToDashboard(JANE)
        val tabs = dashboard.findViewById<TabLayout>(R.id.navigation_bar)
        check(runUntil { tabs.tabCount == 5 })
        tabs.getTabAt(4)!!.select()
        check(runUntil { dashboard.findViewById<View>(R.id.app_tour)?.isShown == true })
        // Idles 2 s so that a dialog that would appear has time to, before asserting there is
        // none.
        runUntil(2_000) { false }
        assertNull(dashboard.tourDialog())
        dashboard.findViewById<View>(R.id.app_tour).performClick()

        val tour = Tour(follow(AppTourActivity::class.java))
        assertTrue(runUntil { tour.items.size == 5 && tour.tabs.tabCount == 5 && tour.next.isShown })
        // Both the usage page (index 1) and the outages page (index 3) switch to their gas images,
        // and tab 3 becomes Outages.Gas.
        assertEquals(R.drawable.usage_gas_only_app_tour, tour.items[1].image)
        assertEquals(R.drawable.gas_leak_app_tour, tour.items[3].image)
        assertEquals(R.string.gas_app_tour_status, tour.items[3].listTitle)
        assertEquals(NavigationItem.Outages.Gas, tour.tabItems[3])
        // Closing the tour with its close button also finishes the activity.
        tap(tour.tour.findViewById(R.id.close_app_tour)) { tour.tour.isFinishing }
    }
}
