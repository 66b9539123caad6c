/*
 * Walks the move-service flow as a customer would and then checks what BackendRule's store holds.
 * openMove starts the flow on its location step. Each later step is reached by waitFor on the tag
 * of the fragment the flow adds, and next taps that step's enabled button. The main test checks
 * the stop and start orders, their dates, the confirmation mail and the move request body. The
 * other test checks that an address outside the service area hands over to the stop-service
 * screen.
 */
package com.solretia.weenergies.screens.moveorders

import android.widget.EditText
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.moveorders.moveservice.MoveServiceActivity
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
class MoveServiceTest {

    @get:Rule
    val backend = BackendRule()

    /** Jane moves from her home to the vacant 200 Oak Ave Apt 1: one request stops the old service and starts the new. */
    @Test
    fun move() {
        val move = openMove()
        move.field(R.id.move_to_form_line).performClick()
        move.waitFor("Move Service Moving To Fragment")
        (move.shownView(R.id.moving_to_address_input) as EditText).setText("200 Oak Apt 1")
        move.pickItem(R.id.autocomplete_recycler)
        move.next()
        move.waitFor(LOCATION)
        move.next()
        // The mailing-address and unit-number sub-steps lead back to the contact step, so CONTACT
        // is waited for twice.
        move.waitFor(CONTACT)
        move.field(R.id.mailing_address_form_line).performClick()
        move.waitFor("Move Service Mailing Address")
        move.typeAddress("500 Lake St, Madison, WI 53703, US")
        move.next()
        move.waitFor("Move Service Unit Number")
        move.next()
        move.waitFor(CONTACT)
        move.next()
        move.waitFor("Move Service Paper-free Fragment")
        move.next()
        move.waitFor("Move Service Select Stop Date Fragment")
        // Both dates come from workingDay, which moves a weekend day forward to Monday; if today
        // plus 7 is a Saturday, the stop day is today plus 9.
        val stopDay = workingDay(7)
        move.pickDate(stopDay)
        move.next()
        move.waitFor("Move Service Select Start Date Fragment")
        val startDay = workingDay(8)
        move.pickDate(startDay)
        move.next()
        move.waitFor("Move Service Review Fragment")
        // The review step's button is main_cta, not the default primary_cta that next taps
        // otherwise.
        move.next(R.id.main_cta)
        move.waitFor("Request Submitted Fragment")

        // The mail is polled with runUntil instead of being read once after the submitted screen
        // shows.
        check(runUntil { backend.store().outbox.any { it.kind == "move-confirmation" } }) { "no confirmation e-mail" }
        val account = backend.store().accounts.getValue("K100001A")
        // single fails on zero or several matches: there must be exactly one "TNOF" order for
        // account "K100001A" and exactly one "TNON" order at premise "5001".
        assertEquals(stopDay, backend.store().orders.single { it.type == "TNOF" && it.account == account }.date)
        assertEquals(startDay, backend.store().orders.single { it.type == "TNON" && it.premise.id == "5001" }.date)
        assertEquals("jane.doe@example.com", backend.store().outbox.single { it.kind == "move-confirmation" }.to)
        val request = backend.store().outbox.single { it.kind == "move-request" }.body.toString()
        // The typed mailing address must reach the request as a street-only first line and an
        // empty second line; the whole body is the failure message.
        assertTrue(request, request.contains("\"FinalBillToAddress1\":\"500 Lake St\",\"FinalBillToAddress2\":\"\""))
    }

    /** A move to an address outside the service area is offered as a stop of the current service. */
    @Test
    fun movingOutsideTheServiceAreaOffersStopService() {
        val move = openMove()
        move.field(R.id.move_to_form_line).performClick()
        move.waitFor("Move Service Moving To Fragment")
        // Taking the secondary button without picking a suggestion leads to the service-area step;
        // the secondary button there leads to the outside-address step.
        move.next(R.id.secondary_cta)
        move.waitFor("Show Service Area Fragment")
        move.next(R.id.secondary_cta)
        move.waitFor("Show Outside Address Fragment")
        move.next()
        // The stop-service screen must open on its "Confirm info" step, and the move screen must
        // be finishing.
        follow(StopServiceActivity::class.java).waitFor("Confirm info")
        assertTrue(move.isFinishing)
    }

    /**
     * Opens the hub for the default login, expands the move section, taps its button and waits for
     * the flow's first step before handing the activity back.
     */
    private fun openMove(): MoveServiceActivity {
        val hub = backend.openManageService()
        hub.click(R.id.move_service_main_content)
        hub.click(R.id.move_service_button)
        return follow(MoveServiceActivity::class.java).apply { waitFor(LOCATION) }
    }

    /**
     * Tags of steps that the tests wait for more than once.
     */
    private companion object {
        const val LOCATION = "Move Service Location"
        const val CONTACT = "Move Service Contact Information Fragment"
    }
}
