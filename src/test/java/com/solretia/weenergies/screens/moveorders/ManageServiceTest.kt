/*
 * Drives the manage-service hub under Robolectric against BackendRule's back end and checks where
 * each section's buttons lead. Each test opens the hub with openManageService, taps a section's
 * header and then its button. Web links first raise the "Launch Browser" dialog, which
 * confirmLeaveApp answers, and the started intent is read back with nextStartedActivity. Remote
 * config values that a test sets are cleared after each test.
 */
package com.solretia.weenergies.screens.moveorders

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.PAT
import com.solretia.weenergies.R
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ManageServiceTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Clearing after every test keeps the stop-service flag and text set by one test from being
     * seen by the next.
     */
    @After
    fun clearConfig() = FirebaseRemoteConfig.clearValuesForTest()

    /** Remote config turns stop service off: its section shows the configured text and leads to the web page. */
    @Test
    fun disabledStopServiceSendsToTheWebsite() {
        val text = "Stopping service is paused; use the website."
        // With the flag off, the stop section must show this configured text instead of its usual
        // content, and hide its stop button.
        FirebaseRemoteConfig.setValuesForTest(mapOf("stop_service_enabled" to false, "stop_service_disabled_text" to text))
        val hub = backend.openManageService()
        hub.click(R.id.stop_service_main_content)
        // runUntil polls until the text matches, and the failure message is the text actually
        // shown.
        check(runUntil { hub.text(R.id.txt_stop_service_content) == text }) { hub.text(R.id.txt_stop_service_content) }
        assertEquals(View.GONE, hub.findViewById<View>(R.id.stop_service_button).visibility)
        hub.click(R.id.move_service_main_content)
        // Only stop service is turned off: the move section still shows its button.
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.move_service_button).visibility)

        hub.click(R.id.stop_service_main_content)
        hub.click(R.id.disabled_stop_service_button)
        hub.confirmLeaveApp()
        // The next started activity is the browser: a VIEW intent whose data is exactly the string
        // resource, with the http scheme.
        val browser = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http", browser.data?.scheme)
        assertEquals(hub.getString(R.string.move_orders_stop_service_disabled), browser.dataString)
    }

    /** New construction opens the utility's web page after the leave-app question. */
    @Test
    fun newConstructionOpensTheWebsite() {
        val hub = backend.openManageService()
        hub.click(R.id.new_construction_main_content)
        hub.click(R.id.new_construction_button)
        hub.confirmLeaveApp()
        assertEquals(hub.getString(R.string.move_orders_construction_link), nextStartedActivity().dataString)
    }

    /** A customer with restricted access is sent to increase access instead of stopping service. */
    @Test
    fun restrictedAccessAsksForIncreaseAccess() {
        // PAT's account has restricted access, so the stop section offers the restricted button
        // instead of the stop button.
        val hub = backend.openManageService(PAT)
        hub.click(R.id.stop_service_main_content)
        hub.click(R.id.restricted_stop_service_button)
        // No assert follows; the test rests on follow reaching IncreaseAccessActivity.
        follow(IncreaseAccessActivity::class.java)
    }

    /**
     * Waits for the dialog fragment tagged "Launch Browser" and clicks its positive button,
     * failing with "no leave-app question" if runUntil never sees it; its dialog is cast to
     * AlertDialog to reach that button.
     */
    private fun FragmentActivity.confirmLeaveApp() {
        check(runUntil { supportFragmentManager.findFragmentByTag("Launch Browser") != null }) { "no leave-app question" }
        val dialog = (supportFragmentManager.findFragmentByTag("Launch Browser") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
