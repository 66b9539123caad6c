package com.solretia.weenergies.screens.appointments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.PAT
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.settings.answerDialog
import com.solretia.weenergies.screens.settings.dashboard
import com.solretia.weenergies.screens.settings.assertShown
import com.solretia.weenergies.screens.settings.opens
import com.solretia.weenergies.screens.settings.shownView
import com.solretia.weenergies.screens.settings.tap
import com.solretia.weenergies.texts
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppointmentsTest {
    @get:Rule
    val backend = BackendRule()

    private fun openAppointments(login: String): ServiceAppointmentsActivity {
        val dashboard = backend.dashboard(login)
        val card = dashboard.findViewById<View>(R.id.service_appointments_container_overview)
        val cta = dashboard.run {
            check(runUntil { card.findViewById<View>(R.id.primary_cta)?.isShown == true }) {
                "no appointments card: ${window.decorView.texts()}"
            }
            card.findViewById<View>(R.id.primary_cta)
        }
        runUntil(600) { false }
        cta.tap()
        return nextStartedActivity().opens()
    }

    /** Job 53: the cabin's gas safety inspection is listed and its details shown; one that can't be changed online is changed by a call. */
    @Test
    fun appointmentDetailsAndCallToChange() {
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        backend.store().orders.first { it.description == "Gas safety inspection" }.apply {
            canCancel = false
            indicator = "NR"
        }
        val list = openAppointments(JANE)
        list.tap("Gas safety inspection")
        val address = list.shownView<TextView>(R.id.service_address_content)
        assertTrue(address.text.toString(), address.text.contains("45 Lake Dr", ignoreCase = true))
        list.shownView<View>(R.id.secondary_cta).tap()
        assertTrue(runUntil { list.shows("Call Customer Service") })
    }

    /** Job 53: an appointment that can be changed online opens the update page once the customer agrees to leave the app. */
    @Test
    fun updateAppointmentOpensTheUpdatePage() {
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        val list = openAppointments(JANE)
        list.tap("Gas safety inspection")
        list.tap(list.getString(R.string.service_app_detail_update_appointment_button))
        list.answerDialog(DialogInterface.BUTTON_POSITIVE)
        nextStartedActivity().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("http", it.data?.scheme)
            assertEquals("127.0.0.1", it.data?.host)
        }
    }

    /** Job 53: an order completed without a field visit has no appointment date, and its row shows no "null" for one. */
    @Test
    fun orderWithoutAppointmentDateShowsNoNull() {
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        backend.store().orders.first { it.description == "Gas safety inspection" }.autocomplete = true
        val list = openAppointments(JANE)
        list.assertShown("Gas safety inspection")
        val texts = list.window.decorView.texts()
        assertTrue(texts.toString(), texts.none { it.startsWith("null") })
    }

    /** Job 53: a restricted account sees no appointments (its address named, as it has no nickname) and is offered increased access. */
    @Test
    fun restrictedAccountIsOfferedIncreasedAccess() {
        val list = openAppointments(PAT)
        val address = backend.store().accounts.getValue("K300003A").premise.display()
        list.assertShown(list.getString(R.string.service_appointments_list_restricted_access, address))
        list.shownView<View>(R.id.increase_access_cta).tap()
        assertEquals(IncreaseAccessActivity::class.java.name, nextStartedActivity().component?.className)
    }

    /** Job 53: an account with no service orders is told so and can call customer service. */
    @Test
    fun noAppointmentsOffersCustomerService() {
        val list = openAppointments(JANE)
        list.assertShown(list.getString(R.string.service_appointments_list_empty))
        list.shownView<View>(R.id.primary_cta).tap()
        assertTrue(runUntil { list.shows("Call Customer Service") })
    }

    /** Job 54: the inside-safety-inspection link opens scheduling, which offers the online page and a call. */
    @Test
    fun scheduleInspectionOnlineOrByCall() {
        val dashboard = backend.dashboard(JANE)
        DashboardActivity.start(dashboard, DeepLink.SCHEDULE_APPOINTMENT)
        val schedule = follow(ScheduleAppointmentActivity::class.java)
        schedule.assertShown("Jane, Home")
        schedule.shownView<View>(R.id.schedule_online_button).tap()
        nextStartedActivity().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(schedule.getString(R.string.appointment_scheduling_url), it.dataString)
        }
        schedule.shownView<View>(R.id.schedule_call_button).tap()
        schedule.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("tel:(800) 555-0177", nextStartedActivity().dataString)
    }
}
