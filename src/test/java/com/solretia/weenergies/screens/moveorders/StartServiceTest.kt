/*
 * Drives the start-service flow signed in from the hub and signed out from the landing screen. It
 * also covers the branch for addresses outside the service area, the calendar's redraw of a
 * replaced day, and a restored screen whose session ends. The shared runs chooseAddress,
 * enterCustomer and submit must be called in that order, with any date steps between the first
 * two. Each of them opens with waitFor on the step the run before it leaves on. Results are
 * checked in BackendRule's store: orders by type and premise id, and outbox mails by kind.
 */
package com.solretia.weenergies.screens.moveorders

import android.content.Intent
import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.launch
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.landing.startservice.LandingStartServiceActivity
import com.solretia.weenergies.screens.moveorders.startservice.StartServiceActivity
import com.solretia.weenergies.service.TokenService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartServiceTest {

    @get:Rule
    val backend = BackendRule()

    /** Signed in: start at the vacant, smart-metered 200 Oak Ave Apt 1 on a day picked on the calendar. */
    @Test
    fun startSignedIn() {
        val hub = backend.openManageService()
        hub.click(R.id.start_service_main_content)
        hub.click(R.id.start_service_button)
        val start = follow(StartServiceActivity::class.java)
        // chooseAddress types part of the address, takes the first suggestion and moves on to the
        // date step.
        start.chooseAddress("200 Oak Apt 1")
        start.waitFor("Start Service Select Start Date")
        val day = workingDay(7)
        start.pickDate(day)
        start.next()
        // After the calendar comes a step tagged NO_CALENDAR, which next simply passes.
        start.waitFor(NO_CALENDAR)
        start.next()
        start.enterCustomer()
        start.submit()

        // Exactly one "TNON" order must exist at premise "5001", dated on the picked day and
        // carrying the signed-in customer's id "0000100001".
        val order = backend.store().orders.single { it.type == "TNON" && it.premise.id == "5001" }
        assertEquals(day, order.date)
        assertEquals("0000100001", order.customer?.id)
        assertTrue(backend.store().outbox.any { it.kind == "start-request" })
        assertEquals("jane.doe@example.com", backend.store().outbox.single { it.kind == "start-confirmation" }.to)
    }

    /**
     * Signed out, from the landing screen: at 77 River Rd the start is married to the open stop of the customer
     * moving out, so its date is that stop's; the customer form first refuses an e-mail address that is not one.
     */
    @Test
    fun startSignedOutMarriedToTheStopThere() {
        // launch starts the app signed out, and start_service_text leads to the landing screen's
        // own start-service screen.
        launch().click(R.id.start_service_text)
        val landing = follow(LandingStartServiceActivity::class.java)
        // shownView returns null when no shown view has this id, so the null shows that the
        // section is still collapsed.
        assertNull("the start section stays closed until its title is tapped", landing.shownView(R.id.start_service_button))
        landing.click(R.id.start_service_main_content)
        landing.click(R.id.start_service_button)
        val start = follow(StartServiceActivity::class.java)
        // At this address no date step appears: the flow goes from the address straight to the
        // NO_CALENDAR step.
        start.chooseAddress("77 River")
        start.waitFor(NO_CALENDAR)
        start.next()
        start.waitFor(CUSTOMER)
        // A value with no "@" must make the e-mail line show its error; runUntil waits until the
        // field_error_text inside that line is shown.
        start.field(R.id.email).setText("jane.doe")
        val emailError = start.shownView(R.id.email)!!.findViewById<TextView>(R.id.field_error_text)
        check(runUntil { emailError.isShown }) { "no e-mail error" }
        assertEquals(start.getString(R.string.start_service_customer_info_email_error_text), emailError.text.toString())
        // enterCustomer overwrites the bad value with a valid one, so the form can go on.
        start.enterCustomer()
        start.submit()

        // The existing stop and the new start at premise "5003" must share one date, and the start
        // has no customer because nobody signed in.
        val stop = backend.store().orders.single { it.type == "TNOF" && it.premise.id == "5003" }
        val order = backend.store().orders.single { it.type == "TNON" && it.premise.id == "5003" }
        assertEquals(stop.date, order.date)
        assertNull("no signed-in customer", order.customer)
        assertEquals("jane.doe@example.com", backend.store().outbox.single { it.kind == "start-confirmation" }.to)
    }

    /** An address the look-up can't find and that is outside the service area goes to customer service. */
    @Test
    fun addressOutsideTheServiceAreaCallsCustomerService() {
        val hub = backend.openManageService()
        hub.click(R.id.start_service_main_content)
        hub.click(R.id.start_service_button)
        val start = follow(StartServiceActivity::class.java)
        start.waitFor("Start Location")
        (start.shownView(R.id.address_input) as EditText).setText("1 Nowhere Ln")
        start.next(R.id.secondary_cta)
        start.waitFor("Show Service Area Fragment")
        start.next()
        start.waitFor("Call Customer Service")
        // shownText joins the text of every shown TextView, so the string resource only has to
        // appear somewhere on screen.
        assertTrue(start.shownText().contains(start.getString(R.string.start_service_call_customer_service_address)))
        // none() holds only when no "TNON" order was made.
        assertTrue(backend.store().orders.none { it.type == "TNON" })
    }

    /** A day picked on the calendar and then replaced by another is drawn in regular type again. */
    @Test
    fun replacedStartDayIsNoLongerBold() {
        val hub = backend.openManageService()
        hub.click(R.id.start_service_main_content)
        hub.click(R.id.start_service_button)
        val start = follow(StartServiceActivity::class.java)
        start.chooseAddress("200 Oak Apt 1")
        start.waitFor("Start Service Select Start Date")
        val first = workingDay(7)
        start.pickDate(first)
        // The picked day's day_text is drawn bold.
        assertEquals(Typeface.BOLD, start.dayCell(first).findViewById<TextView>(R.id.day_text).typeface.style)
        // The new day is workingDay(n + 1), where n is the number of days from today to the first
        // pick, so it always falls after the first day; for a first pick at today plus 7 on a
        // Friday, workingDay(8) lands on the following Monday.
        start.pickDate(workingDay(ChronoUnit.DAYS.between(LocalDate.now(), first) + 1))
        // dayCell finds the first day's cell again, and its text must now be back to regular type.
        assertEquals(Typeface.NORMAL, start.dayCell(first).findViewById<TextView>(R.id.day_text).typeface.style)
    }

    /**
     * Android restores the signed-in start in a new process, where the companion's flag is false again, and then the
     * session ends: the screen follows its intent and sends the user to the landing screen to sign in.
     */
    @Test
    fun restoredSignedInStartGoesToLandingWhenSignedOut() {
        // The companion flag is false, as it is in a new process, while the intent's
        // "is_token_needed" extra still says true.
        StartServiceActivity.isTokenNeeded = false
        open<StartServiceActivity>(Intent(RuntimeEnvironment.getApplication(), StartServiceActivity::class.java)
            .putExtra("is_token_needed", true))
        // Clearing the token ends the session after the screen has opened; the next activity
        // started must be LandingActivity.
        app<TokenService>().clearToken()
        assertEquals(LandingActivity::class.java.name, nextStartedActivity().component?.className)
    }

    /**
     * Waits for the location step, types [typed], taps suggestion 0 and presses next.
     */
    private fun StartServiceActivity.chooseAddress(typed: String) {
        waitFor("Start Location")
        (shownView(R.id.address_input) as EditText).setText(typed)
        pickItem(R.id.autocomplete_recycler)
        next()
    }

    /**
     * Fills the customer form with valid values and ticks the account-holder box. It then gives a
     * current address through current_autocomplete_fragment and passes the unit-number step,
     * leaving the flow on "Contact Info".
     */
    private fun StartServiceActivity.enterCustomer() {
        waitFor(CUSTOMER)
        field(R.id.first_name_or_legal_business_name).setText("Jane")
        field(R.id.last_name).setText("Doe")
        field(R.id.email).setText("jane.doe@example.com")
        field(R.id.phone_number).setText("4145550101")
        field(R.id.social_security_tax_id).setText("123-45-1234")
        (shownView(R.id.account_holder_checkbox) as CheckBox).isChecked = true
        next()
        waitFor("Start Service Current Address")
        typeAddress("123 Main St, Milwaukee, WI 53202, US", R.id.current_autocomplete_fragment)
        next()
        waitFor("Start Service Current Unit Number")
        next()
    }

    /**
     * Passes the contact and enrollment steps and checks the review screen's name and enrollment
     * text. It then submits and polls the outbox for the confirmation mail.
     */
    private fun StartServiceActivity.submit() {
        waitFor("Contact Info")
        next()
        waitFor("Start Service Salvation Army")
        next()
        waitFor("Start service review and submit")
        assertEquals("Jane Doe", text(R.id.start_contact_info_name))
        assertEquals(getString(R.string.salvation_army_benefit_not_enroll_rpa_email), text(R.id.start_salvation_army_text))
        next()
        waitFor("Start service request submitted")
        check(runUntil { backend.store().outbox.any { it.kind == "start-confirmation" } }) { "no confirmation e-mail" }
    }

    /**
     * Tags waited for by more than one test.
     */
    private companion object {
        const val NO_CALENDAR = "Start Service Start Date No Calendar"
        const val CUSTOMER = "Customer Info"
    }
}
