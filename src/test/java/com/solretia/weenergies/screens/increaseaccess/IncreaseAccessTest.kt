/*
 * Checks the screen that lifts an account's restriction, using the test back end's store for PAT.
 * open signs PAT in, starts the screen from the dashboard and waits for its first fragment. The
 * tests then pick the activation code or SSN option, type a value and tap the primary button.
 * Success shows on screen as the confirmation fragment and in the store as the attached account's
 * flag turning false. A missing code gives an inline message, and a wrong one gives an error
 * dialog with the flag left true.
 */
package com.solretia.weenergies.screens.increaseaccess

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.PAT
import com.solretia.weenergies.R
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import com.solretia.weenergies.signInToDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: Pat's account is restricted (linked without proof of identity); the activation code 482913 mailed to the
 * premise, or the last four of Pat's SSN (3333), lifts the restriction. Payment options, autopay, budget billing, arrangements and service orders open
 * this screen for a restricted account.
 */
@RunWith(RobolectricTestRunner::class)
class IncreaseAccessTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, read fresh each time, returning the Boolean the store keeps for PAT's one attached
     * account, which is true while restricted. single throws if PAT has none or more than one.
     */
    private val restricted get() = backend.store().users.getValue(PAT).profile!!.attached.values.single()

    /**
     * Searches depth first for the first EditText, returning the view itself when it is one. The
     * ids used below may name a container around the field, and null means no field was found.
     */
    private fun View.editText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
        else -> null
    }

    private fun open(): IncreaseAccessActivity {
        val dashboard = backend.signInToDashboard(PAT)
        IncreaseAccessActivity.start(dashboard, AnalyticsConstants.PaymentOptionLocation.GENERAL)
        // Waits for the Increase fragment so the tests act on a loaded form; check throws if it
        // never shows.
        return follow(IncreaseAccessActivity::class.java).also { check(runUntil { it.shows("Increase fragment") }) }
    }

    private fun IncreaseAccessActivity.sendActivationCode(code: String) {
        // The option is chosen before typing, so the code field is the one taken when the primary
        // button is tapped.
        findViewById<View>(R.id.activation_code_radio_button).tap()
        findViewById<View>(R.id.activation_code_value).editText()!!.setText(code)
        findViewById<View>(R.id.primary_button).tap()
    }

    @Test
    fun theActivationCodeLiftsTheRestriction() {
        // Confirms the fixture starts restricted, so the false checked later is a change made by
        // this flow.
        assertTrue(backend.store().users.getValue(PAT).profile!!.attached.values.single())
        val increase = open()
        increase.sendActivationCode("482913")

        assertTrue(runUntil { increase.shows("Increase confirmation") })
        // assertEquals with false compares against the boxed Boolean that restricted reads from
        // the map.
        assertEquals(false, restricted)
    }

    @Test
    fun theLastFourOfTheSsnLiftTheRestriction() {
        val increase = open()
        increase.findViewById<View>(R.id.ssn_radio_button).tap()
        increase.findViewById<View>(R.id.ssn_value).editText()!!.setText("3333")
        increase.findViewById<View>(R.id.primary_button).tap()

        assertTrue(runUntil { increase.shows("Increase confirmation") })
        assertEquals(false, restricted)
    }

    @Test
    fun aMissingOrWrongCodeIsReportedAndTheAccountStaysRestricted() {
        val increase = open()
        // An empty code is caught on the screen and shows the activation code error text in the
        // inline message.
        increase.sendActivationCode("")
        val message = increase.findViewById<TextView>(R.id.increase_access_error_message)
        assertTrue(runUntil { message.isShown && message.text.isNotEmpty() })
        assertEquals(increase.getString(R.string.activation_code_error), message.text.toString())

        increase.sendActivationCode("111111")
        // A six-digit code that is not the mailed one gives an error dialog instead; the form
        // stays and the flag is unchanged.
        assertTrue(runUntil { increase.errorDialog() != null })
        assertTrue(increase.shows("Increase fragment"))
        assertEquals(true, restricted)
    }
}
