/*
 * Robolectric tests drive the profile editing screen against the fake back end held by
 * BackendRule, checking both what the screen shows and what the store holds afterwards. Every test
 * starts from openProfile, which signs in as JANE, opens the More tab, taps the edit-profile
 * button and turns the next started intent into the running activity. After each change, the
 * stored profile is read back through contacts inside runUntil, and the screen through assertShown
 * or shown.
 */
package com.solretia.weenergies.screens.settings

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.view.View
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.completeBrowserStep
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EditProfileTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, not a stored value: each read goes back to the store, so the runUntil checks below
     * can see contacts saved after the taps.
     */
    private val contacts get() = backend.store().user(JANE).profile.contacts

    private fun openProfile(): EditProfileActivity {
        val more = backend.openMore(JANE)
        more.findViewById<View>(R.id.edit_profile_info_button).tap()
        // opens() fails unless the intent names EditProfileActivity, so a tap that starts any
        // other screen stops the test here with the started component in the message.
        return nextStartedActivity().opens()
    }

    /** Job 67: an e-mail is added (an invalid one refused first) and a phone number deleted at the back end. */
    @Test
    fun contactsAreAddedAndDeleted() {
        val profile = openProfile()
        profile.assertShown("Jane Doe")
        profile.assertShown("414-555-0101")

        // The first address has no top-level domain and must bring up the inline error; the valid
        // one is then typed into the same card and saved again.
        profile.tap(profile.getString(R.string.edit_profile_add_email))
        profile.type(R.id.add_contact_method_card, "jane.work@example")
        profile.shownView<View>(R.id.toolbar_save).tap()
        profile.assertShown(profile.getString(R.string.inline_error_invalid_email))
        profile.type(R.id.add_contact_method_card, "jane.work@example.com")
        profile.shownView<View>(R.id.toolbar_save).tap()
        // Stored e-mails carry the type "EM"; the condition is repeated through runUntil rather
        // than checked once, since the save need not have reached the store when the tap returns.
        assertTrue(runUntil { contacts.any { it.type == "EM" && it.text == "jane.work@example.com" } })
        profile.assertShown("jane.work@example.com")

        // Tapping the number opens its contact card; the delete button and then the confirmation
        // dialog's positive button remove it.
        profile.tap("414-555-0101")
        profile.shownView<View>(R.id.edit_profile_delete_contact_card).tap()
        profile.answerDialog(DialogInterface.BUTTON_POSITIVE)
        // "CP" is the type the phone number has in the store, and no contact of that type may
        // remain.
        assertTrue(runUntil { contacts.none { it.type == "CP" } })
        // The name must still show, so the list lost only the number and was not emptied.
        assertTrue(runUntil { !profile.shown("414-555-0101") && profile.shown("Jane Doe") })
    }

    /** Job 67: fingerprint sign-in is switched on; back on the profile (device's back button), its row reads On. */
    @Test
    fun fingerprintSignInIsSwitchedOn() {
        // Robolectric's shadow makes the BiometricManager report that the device can authenticate,
        // and this is set before the profile screen opens.
        val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        val profile = openProfile()
        profile.tap(profile.getString(R.string.edit_profile_fingerprint_access))
        profile.shownView<View>(R.id.biometrics_sign_in_switch).tap()
        // The back press goes through the dispatcher, as the device's back button does, returning
        // from the fingerprint screen to the profile list.
        profile.onBackPressedDispatcher.onBackPressed()
        profile.assertShown(profile.getString(R.string.biometrics_as_signin_enable))
    }

    /** Job 67: change password runs the sign-in server's change-password policy; delete profile opens its form. */
    @Test
    fun changePasswordAndDeleteProfile() {
        val profile = openProfile()
        profile.tap(profile.getString(R.string.edit_profile_change_password))
        // Changing the password leaves the app for a browser step; the page address names the
        // policy in its p query parameter.
        val page = backend.completeBrowserStep()
        assertEquals("B2C_1_password_change", page.getQueryParameter("p"))

        profile.tap("Jane Doe")
        // Each of the three primary-button taps moves one step through the delete flow: first to
        // the policy text, then to the account list, then out to the web form.
        profile.shownView<View>(R.id.primary_button).tap()
        profile.shownView<View>(R.id.policy_text)
        profile.shownView<View>(R.id.primary_button).tap()
        profile.shownView<View>(R.id.accounts_profile_list)
        profile.shownView<View>(R.id.primary_button).tap()
        val web = nextStartedActivity()
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The web screen gets the delete form's address from its "url" extra, compared with the
        // packaged string.
        assertEquals(profile.getString(R.string.delete_profile_url), web.getStringExtra("url"))
    }
}
