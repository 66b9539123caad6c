/*
 * Drives the stop-service flow for the default login, starting from the manage-service hub.
 * openStop runs the forwarding-address sub-steps for every test and returns on "Confirm info". Its
 * before block runs after sign-in but before the stop button is tapped, so it can change the
 * stored account the flow will read. The tests then go through the date step, the appointment and
 * access steps where they apply, then review and submit. Finally they check the account, the order
 * and the confirmation mail in the store.
 */
package com.solretia.weenergies.screens.moveorders

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.gson.JsonObject
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.tap
import com.solretia.weenergies.screens.moveorders.stopservice.StopServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StopServiceTest {

    @get:Rule
    val backend = BackendRule()

    /** Stop at Jane's smart-metered home: new final-bill address, a stop date, submit. */
    @Test
    fun stop() {
        val stop = openStop()
        stop.next()
        stop.waitFor("Select stop date")
        val day = workingDay(7)
        stop.pickDate(day)
        stop.next()
        stop.waitFor("Review Fragment")
        stop.next()
        stop.waitFor("Request submitted")

        val account = backend.store().accounts.getValue("K100001A")
        // The forwarding address typed in openStop is stored as three mailing lines: the street,
        // an empty unit line, and city, state and ZIP without the country.
        assertEquals(listOf("500 Lake St", "", "Madison WI 53703"), account.mailingAddress?.toList())
        check(runUntil { backend.store().outbox.any { it.kind == "stop-confirmation" } }) { "no confirmation e-mail" }
        val order = backend.store().orders.single { it.account == account && it.type == "TNOF" }
        assertEquals(day, order.date)
        // The order must list services 1 and 2 and be marked autocomplete, the case the message
        // ties to a smart meter.
        assertEquals(listOf(1, 2), order.services)
        assertTrue("smart meter: no appointment", order.autocomplete)
        assertEquals("jane.doe@example.com", backend.store().outbox.single { it.kind == "stop-confirmation" }.to)
    }

    /** The confirmation e-mail gives the stop date as year-month-day, as the start confirmation does. */
    @Test
    fun theConfirmationGivesTheStopDateWithDashes() {
        val stop = openStop()
        stop.next()
        stop.waitFor("Select stop date")
        val day = workingDay(7)
        stop.pickDate(day)
        stop.next()
        stop.waitFor("Review Fragment")
        stop.next()
        stop.waitFor("Request submitted")
        check(runUntil { backend.store().outbox.any { it.kind == "stop-confirmation" } }) { "no confirmation e-mail" }
        val mail = backend.store().outbox.single { it.kind == "stop-confirmation" }.body as JsonObject
        // LocalDate.toString gives year-month-day joined by dashes, so PrimeMovefromDate must hold
        // the picked day in exactly that form.
        assertEquals(day.toString(), mail.get("PrimeMovefromDate").asString)
    }

    /** An account the back end finds not eligible to stop is sent to customer service; nothing is ordered. */
    @Test
    fun ineligibleAccountCallsCustomerService() {
        // The status is changed in before, after sign-in but before the stop button is tapped, so
        // the flow sees it on its first step.
        val stop = openStop { backend.store().accounts.getValue("K100001A").status = "I" }
        stop.next()
        stop.waitFor("Call Customer Service")
        // The whole screen text is the failure message when the account line is missing.
        assertTrue(stop.shownText(), stop.shownText().contains("Account 0000100001-00001"))
        // No "TNOF" order may exist for account "K100001A".
        assertTrue(backend.store().orders.none { it.type == "TNOF" && it.account?.key == "K100001A" })
    }

    /** The cabin has no smart meter: the stop needs an appointment, picked from the day's slots, and access instructions. */
    @Test
    fun stopWithAppointment() {
        val stop = openStop()
        // The location chooser is a child of the "Confirm info" fragment, so it is looked up in
        // that fragment's childFragmentManager, not the activity's.
        stop.field(R.id.location_form_line).performClick()
        val confirm = stop.supportFragmentManager.findFragmentByTag("Confirm info")!!
        check(runUntil { confirm.childFragmentManager.findFragmentByTag("Location Chooser Dialog") != null })
        val chooser = confirm.childFragmentManager.findFragmentByTag("Location Chooser Dialog") as DialogFragment
        // The account list lives in the dialog's own window, not in the activity's view tree.
        val accounts = chooser.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.location_recycler)
        check(runUntil { accounts.findViewHolderForAdapterPosition(1) != null }) { "no second account to choose" }
        // Position 1 is the second account, and the location line must then show "Cabin".
        accounts.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val location = stop.field(R.id.location_form_line)
        check(runUntil { location.text.contains("Cabin") }) { "location shows " + location.text }
        stop.next()
        stop.waitFor("Select stop date")
        val day = workingDay(7)
        stop.pickDate(day)
        stop.next()
        stop.waitFor("Select Appointment List")
        // On the appointment step the second progress label must read as the stop-service
        // requester's step two.
        assertEquals(stop.getString(R.string.stop_service_requester_progress_bar_step_2), stop.text(R.id.progress_two_text))
        // Picks the slot at position 1 of dates_recycler.
        stop.pickItem(R.id.dates_recycler, 1)
        stop.next()
        stop.waitFor("Stop Service Access Instructions")
        (stop.shownView(R.id.text_input_access_instructions) as EditText).setText("Gate code 1234")
        stop.next()
        stop.waitFor("Review Fragment")
        stop.next()
        stop.waitFor("Request submitted")

        val order = backend.store().orders.single { it.type == "TNOF" && it.account?.key == "K100001B" }
        // Picking that slot must give the order a work start at noon on the chosen day, and the
        // typed access instructions become its remark.
        assertEquals(day.atTime(12, 0), order.workStart)
        assertEquals("Gate code 1234", order.remark)
        check(runUntil { backend.store().outbox.any { it.kind == "stop-confirmation" } }) { "no confirmation e-mail" }
    }

    /**
     * Opens the hub, runs [before], starts the stop flow and gives it the forwarding address,
     * leaving the flow on "Confirm info".
     */
    private fun openStop(before: () -> Unit = {}): StopServiceActivity {
        val hub = backend.openManageService()
        before()
        hub.click(R.id.stop_service_main_content)
        hub.click(R.id.stop_service_button)
        return follow(StopServiceActivity::class.java).apply {
            waitFor("Confirm info")
            field(R.id.forwarding_address_form_line).performClick()
            waitFor("Mailing Address")
            typeAddress("500 Lake St, Madison, WI 53703, US")
            next()
            waitFor("Unit number")
            next()
            waitFor("Confirm info")
        }
    }
}
