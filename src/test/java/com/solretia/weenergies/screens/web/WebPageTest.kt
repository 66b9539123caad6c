/*
 * Drives the in-app web screen under Robolectric. The launcher's terms and privacy links start a
 * WebActivity whose WebView loads a page on the loopback host. The delete-profile variant is
 * started directly and adds a close button that sends the user on to the profile editor. Each test
 * takes the next started intent from nextStartedActivity and turns it into an activity with
 * open(...).get(). The checks then read the last URL the shadow WebView was asked to load, not a
 * rendered page.
 */
package com.solretia.weenergies.screens.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import backend.BackendRule
import com.solretia.weenergies.R
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.startFromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 74: the in-app web pages (terms, privacy, FAQ, outage map, delete profile); their addresses are on this machine. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theTermsLinkOfTheLauncherOpensTheTermsPageInTheApp() {
        val landing = startFromLauncher()
        val terms = landing.findViewById<View>(R.id.terms)
        // The link is clicked only once runUntil sees it shown; check throws IllegalStateException
        // if it never does.
        check(runUntil { terms.isShown })
        terms.performClick()

        val page = open<WebActivity>(nextStartedActivity()).get()
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals("http://127.0.0.1/legal/terms/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // the plain page has no close button of its own
        assertNull(page.findViewById(R.id.toolbar_close_button))
    }

    @Test
    fun closingTheDeleteProfilePageReturnsToTheProfileAsANewTask() {
        val landing = startFromLauncher()
        WebActivity.start(landing, landing.getString(R.string.delete_profile_url), WebActivityVariant.DELETE_PROFILE)
        val page = open<WebActivity>(nextStartedActivity())
        assertEquals("http://127.0.0.1/profile/delete/", shadowOf(page.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        page.get().findViewById<View>(R.id.toolbar_close_button).performClick()
        val profile = nextStartedActivity()
        assertEquals(EditProfileActivity::class.java.name, profile.component?.className)
        // Only the CLEAR_TASK bit is tested, by masking, so the profile must start in a fresh task
        // whatever other flags the intent carries.
        assertNotEquals(0, profile.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(page.get().isFinishing)

        // the next page opened without a variant is a plain one again
        landing.findViewById<View>(R.id.privacy).performClick()
        val privacy = open<WebActivity>(nextStartedActivity()).get()
        assertNull(privacy.findViewById(R.id.toolbar_close_button))
        assertEquals("http://127.0.0.1/legal/privacy/", shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
