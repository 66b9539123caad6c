/*
 * Robolectric tests check the settings menu under the dashboard's More tab and the screens it
 * leads to. Each card must start the right activity, and the legal and support screens must start
 * web, licence and dial intents. Sign-out must end the session and clear the stored tokens. Each
 * tap's result is read as the intent it started, through nextStartedActivity. The private
 * Intent.web helper asserts that an intent targets WebActivity before it returns the intent's url
 * extra.
 */
package com.solretia.weenergies.screens.settings

import android.content.DialogInterface
import android.content.Intent
import backend.BackendRule
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.app
import com.solretia.weenergies.completeBrowserStep
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.screens.settings.user.support.SupportActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = BackendRule()

    /** Job 65: the menu greets the signed-in customer and opens each settings screen. */
    @Test
    fun settingsMenuGreetsAndOpensEachScreen() {
        // SAM is signed in here, so the greeting and the e-mail come from that user's profile.
        val more = backend.openMore(SAM)
        more.assertShown("Hello, Sam Smith")
        more.assertShown("sam.smith@example.com")
        // All cards are tapped in turn from the same menu; the card text is the assertion message,
        // naming which card started the wrong screen.
        mapOf(
            "Account preferences" to AccountPreferencesActivity::class.java,
            "Notification settings" to NotificationsLandingActivity::class.java,
            "Legal" to LegalActivity::class.java,
            "Support" to SupportActivity::class.java,
        ).forEach { (card, screen) ->
            more.tap(card)
            assertEquals(card, screen.name, nextStartedActivity().component?.className)
        }
        // The edit-profile entry is reached by its button id, not by a card text.
        more.findViewById<android.view.View>(R.id.edit_profile_info_button).tap()
        assertEquals(EditProfileActivity::class.java.name, nextStartedActivity().component?.className)
    }

    /** Job 69: legal shows the version and opens the terms, the privacy policy and the licences. */
    @Test
    fun legalOpensTermsPrivacyAndLicences() {
        val more = backend.openMore(JANE)
        more.tap("Legal")
        val legal = nextStartedActivity().opens<LegalActivity>()
        legal.assertShown("Version 1.0")
        legal.findViewById<android.view.View>(R.id.terms_and_conditions).tap()
        assertEquals(legal.getString(R.string.terms_and_conditions_url), nextStartedActivity().web())
        legal.findViewById<android.view.View>(R.id.privacy_policy).tap()
        assertEquals(legal.getString(R.string.privacy_policy_url), nextStartedActivity().web())
        // Tapping the version row opens the open-source licences list of Google Play services.
        legal.findViewById<android.view.View>(R.id.version).tap()
        assertEquals(OssLicensesMenuActivity::class.java.name, nextStartedActivity().component?.className)
    }

    /** Job 70: support calls the emergency and support numbers and opens the FAQ. */
    @Test
    fun supportCallsNumbersAndOpensFaq() {
        val more = backend.openMore(JANE)
        more.tap("Support")
        val support = nextStartedActivity().opens<SupportActivity>()
        support.assertShown(support.getString(R.string.support_emergency_card_message_gas_only))
        support.findViewById<android.view.View>(R.id.gas_emergency_number).tap()
        // Each number asks for confirmation first; only the positive answer starts the ACTION_DIAL
        // intent, which opens the dialer with the number rather than placing the call.
        support.answerDialog(DialogInterface.BUTTON_POSITIVE)
        nextStartedActivity().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The tel: URI keeps the number's formatting, parentheses and space included.
            assertEquals("tel:(800) 555-0188", it.dataString)
        }
        support.findViewById<android.view.View>(R.id.technical_support_number_card).tap()
        support.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("tel:(800) 555-0177", nextStartedActivity().dataString)
        support.findViewById<android.view.View>(R.id.faq_card).tap()
        assertEquals(support.getString(R.string.support_faq_link), nextStartedActivity().web())
    }

    /** Job 71: signing out ends the session at the sign-in server, clears the tokens and returns to landing. */
    @Test
    fun signOutEndsSessionAndReturnsToLanding() {
        val more = backend.openMore(JANE)
        more.findViewById<android.view.View>(R.id.sign_out_button).tap()
        // Sign-out needs a confirmation too; the browser step that follows must reach a page whose
        // path ends in logout.
        more.answerDialog(DialogInterface.BUTTON_POSITIVE)
        val page = backend.completeBrowserStep()
        assertTrue(page.toString(), page.path!!.endsWith("logout"))
        val landing = follow(LandingActivity::class.java)
        // The stored token state must be null once sign-out has gone through.
        assertNull(app<TokenStorage<*>>().state)
        assertTrue(runUntil { landing.findViewById<android.view.View>(R.id.signin).isShown })
    }

    /**
     * Asserting the target first means a wrong screen fails with its class name rather than as a
     * null url.
     */
    private fun Intent.web(): String? {
        assertEquals(WebActivity::class.java.name, component?.className)
        return getStringExtra("url")
    }
}
