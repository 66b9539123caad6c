package com.solretia.weenergies.screens.servicechoice

import android.content.DialogInterface
import android.view.View
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.answerDialog
import com.solretia.weenergies.screens.settings.dashboard
import com.solretia.weenergies.screens.settings.assertShown
import com.solretia.weenergies.screens.settings.opens
import com.solretia.weenergies.screens.settings.shownView
import com.solretia.weenergies.screens.settings.type
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Service choice is offered only for another brand of the app (ServiceChoiceDataStoreImpl.isServiceChoiceCompatible),
 * so no card of this build opens it: the tests start its screen as those cards do, once signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceChoiceTest {
    @get:Rule
    val backend = BackendRule()

    private fun openServiceChoice(): ServiceChoiceActivity {
        val dashboard = backend.dashboard(JANE)
        ServiceChoiceActivity.start(dashboard)
        return nextStartedActivity().opens()
    }

    /** Job 55: the cabin's plan is shown as enrolled and an online appointment request leaves the app after a warning. */
    @Test
    fun plansAreListedAndAnAppointmentRequested() {
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        val choice = openServiceChoice()
        choice.assertShown(choice.getString(R.string.service_choice_plan_description_enrolled))
        choice.assertShown("\$9.99/month")
        choice.shownView<View>(R.id.request_an_appointment_button).tap()
        choice.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(choice.getString(R.string.service_choice_support_link), nextStartedActivity().dataString)
    }

    /** Job 56: enrolment (plan, account, contact by e-mail, an invalid address refused first) reaches the back end. */
    @Test
    fun enrolmentRequestReachesTheBackEnd() {
        val choice = openServiceChoice()
        choice.shownView<View>(R.id.select_plan_button).tap()
        val plan = nextStartedActivity().opens<ServiceChoicePlanActivity>()
        plan.shownView<View>(R.id.primary_button).tap()
        plan.shownView<View>(R.id.service_choice_account_radio_button).performClick()
        plan.shownView<View>(R.id.confirm_account_button).tap()
        plan.shownView<View>(R.id.service_choice_email_radio_button).tap()
        plan.type(R.id.service_choice_email_input, "jane@example")
        plan.shownView<View>(R.id.submit_application_button).tap()
        plan.assertShown(plan.getString(R.string.service_choice_contact_invalid_email_message))
        plan.type(R.id.service_choice_email_input, "jane.doe@example.com")
        plan.shownView<View>(R.id.submit_application_button).tap()
        assertTrue(runUntil { backend.store().outbox.any { it.kind == "service-choice" && it.to == "jane.doe@example.com" } })
        plan.shownView<View>(R.id.service_choice_confirmation_header)
    }
}
