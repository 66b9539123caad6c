/*
 * Brings up the app's full-screen error dialog, found by its fragment tag, in four ways. These are
 * losing the connection before sign-in, the same after a pause and resume, debug-menu entries that
 * force server status errors, and remote config storm mode. setConnected fakes connectivity by
 * sending the connectivity broadcast and draining the main looper, and each test that cuts the
 * connection restores it in a finally block. errorScreen and errorTitle read the dialog fragment
 * and its title text, and debugMenu picks a debug-menu entry by its label.
 */
package com.solretia.weenergies.screens.landing

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import com.solretia.weenergies.signInToLanding
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.launch
import com.solretia.weenergies.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 5: the full-screen error, maintenance, unavailable, forced-update and no-internet screens. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {

    @get:Rule
    val backend = BackendRule()

    private val fullScreenError = "full_screen_error_dialog"

    /**
     * Sends the old CONNECTIVITY_ACTION broadcast with EXTRA_NO_CONNECTIVITY set to the opposite
     * of connected. It then idles the main looper so registered receivers have handled the
     * broadcast before the caller goes on.
     */
    private fun setConnected(connected: Boolean) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws a cast exception when no dialog with the tag is attached, so call it only once shows
     * has seen the screen.
     */
    private fun Activity.errorScreen(): DialogFragment =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(fullScreenError) as DialogFragment

    private fun Activity.errorTitle(): String = errorScreen().requireView().findViewById<TextView>(R.id.title).text.toString()

    /** Picks an entry of the debug menu (the menu key opens it on any screen). */
    private fun Activity.debugMenu(label: String) {
        // Unlike pickFromDebugMenu, this does not wait for an earlier menu to close, and it only
        // waits for the fragment, not for its dialog to show.
        onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        val menu = (this as FragmentActivity).supportFragmentManager
        check(runUntil { menu.findFragmentByTag("DEBUG_DIALOG") != null })
        val dialog = (menu.findFragmentByTag("DEBUG_DIALOG") as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
        val list = dialog.listView
        // first throws NoSuchElementException if no entry text equals label exactly.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
    }

    @Test
    fun signingInWithoutAConnectionShowsTheNoInternetScreenUntilClosed() {
        val landing = launch()
        val signIn = landing.findViewById<View>(R.id.signin)
        assertTrue(runUntil { signIn.isShown })
        setConnected(false)
        // The finally block brings the connection back even when an assertion fails, so the
        // offline state set here does not outlast the test.
        try {
            signIn.tap()
            assertTrue(runUntil { landing.shows(fullScreenError) })
            assertEquals(landing.getString(R.string.application_have_not_internet_connection_title), landing.errorTitle())

            // its toolbar button closes it, and the sign-in choice is back
            landing.errorScreen().requireView().findViewById<View>(R.id.toolbar_utility_button).tap()
            // Both conditions must hold: the dialog is gone and the landing sign-in choice is
            // visible again.
            assertTrue(runUntil { !landing.shows(fullScreenError) && signIn.isShown })
        } finally {
            setConnected(true)
        }
    }

    @Test
    fun tryAgainOnTheNoInternetScreenStillWorksAfterTheAppWasPausedAndResumed() {
        val context = RuntimeEnvironment.getApplication()
        // Started from the launch intent through a controller rather than launch, so the test can
        // pause and resume the same activity.
        val controller = open<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val landing = controller.get()
        val signIn = landing.findViewById<View>(R.id.signin)
        assertTrue(runUntil { signIn.isShown })
        setConnected(false)
        try {
            signIn.tap()
            assertTrue(runUntil { landing.shows(fullScreenError) })
            // the screen turns off and on again while the error shows, then the connection is back
            controller.pause().resume()
        } finally {
            // The connection is back before the retry button is tapped, so the retry can go on.
            setConnected(true)
        }
        // primary_button is the screen's try-again action.
        landing.errorScreen().requireView().findViewById<View>(R.id.primary_button).tap()
        // trying again starts the app over from its landing screen
        assertEquals(LandingActivity::class.java.name, nextStartedActivity().component?.className)
    }

    @Test
    fun statusCodesOfTheBackEndShowTheMaintenanceUnavailableAndUpdateScreens() {
        val dashboard = backend.signInToDashboard(SAM)

        // The 502 entry gives the maintenance title, which is compared as literal text rather than
        // a string resource.
        dashboard.debugMenu("Force app in maintenance Open-C down 502")
        assertTrue(runUntil { dashboard.shows(fullScreenError) })
        assertEquals("Scheduled maintenance", dashboard.errorTitle())
        // Each forced screen is dismissed and awaited gone before the next entry, so shows then
        // sees the new one.
        dashboard.errorScreen().dismiss()
        assertTrue(runUntil { !dashboard.shows(fullScreenError) })

        dashboard.debugMenu("Force app in maintenance Open-C down 503")
        assertTrue(runUntil { dashboard.shows(fullScreenError) })
        assertEquals(dashboard.getString(R.string.application_unavailable_title), dashboard.errorTitle())
        dashboard.errorScreen().dismiss()
        assertTrue(runUntil { !dashboard.shows(fullScreenError) })

        dashboard.debugMenu("Force app upgrade error message")
        // The update prompt is a framework AlertDialog, not the AppCompat one the debug menu uses,
        // so it is found through ShadowDialog.
        assertTrue(runUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true })
        val update = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        update.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // the store page opens and the dialog stays: the app can't be used until it is updated
        assertEquals("https://play.google.com/store/apps/details?id=com.solretia.weenergies", nextStartedActivity().dataString)
        assertTrue(update.isShowing)
    }

    @Test
    fun stormModeLimitedToOutagesShowsTheUnavailableScreenAfterSignIn() {
        // Storm mode and its outages-only variant are both switched on through the remote config
        // test hook before sign-in; the finally block clears them.
        FirebaseRemoteConfig.setValuesForTest(mapOf("storm_mode_enabled" to true, "storm_mode_outages_only_enabled" to true))
        try {
            val landing = backend.signInToLanding(SAM)
            assertTrue(runUntil { landing.shows(fullScreenError) })
            assertEquals(landing.getString(R.string.application_unavailable_title), landing.errorTitle())
            // The landing screen stays open behind the error rather than finishing.
            assertFalse(landing.isFinishing)
        } finally {
            FirebaseRemoteConfig.clearValuesForTest()
        }
    }
}
