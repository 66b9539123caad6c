/*
 * Opens the profile screen for the JANE user from the More screen, taps its add-account entry and
 * drives the onboarding activity that opens, then checks the added account in the store and on the
 * profile. The test keeps the profile's ActivityController for its whole run so it can move that
 * lifecycle by hand: paused and stopped while onboarding covers it, then restarted and resumed so
 * its list is shown again.
 */
package com.solretia.weenergies.screens.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.assertShown
import com.solretia.weenergies.screens.settings.openMore
import com.solretia.weenergies.screens.settings.tap
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 10: a signed-in customer adds another account; the profile's "Add an account" opens onboarding for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AddAccountTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Returns the controller rather than the activity, so the caller can drive the profile's
     * lifecycle. The profile is whatever activity the More screen's edit button started.
     */
    private fun openProfile(): ActivityController<EditProfileActivity> {
        backend.openMore(JANE).findViewById<View>(R.id.edit_profile_info_button).tap()
        return open(nextStartedActivity())
    }

    @Test
    fun anotherAccountIsAddedAndNamedThenTheScreenCloses() {
        val screen = openProfile()
        val profile = screen.get()
        profile.tap(profile.getString(R.string.edit_profile_add_account))
        screen.pause().stop() // onboarding covers the profile, as on a device
        val adding = follow(OnboardingActivity::class.java)

        // straight to the account setup, with a cancel button instead of the welcome
        check(runUntil { adding.shows("Account Setup") })
        assertEquals(View.VISIBLE, adding.findViewById<View>(R.id.toolbar_cancel).visibility)
        // The same three fields and values as a first sign-in, each typed into its wrapper's
        // field_input.
        for ((field, value) in listOf(R.id.name_field to "Alex Rivera", R.id.account_field to "000040000400001", R.id.last_four_field to "5678")) {
            adding.findViewById<View>(field).findViewById<EditText>(R.id.field_input).setText(value)
        }
        adding.findViewById<View>(R.id.primary_cta).tap()
        check(runUntil { adding.shows("Account Nickname") })
        // Here, tapping make-primary on the nickname step ends the flow. The activity finishes,
        // whereas a first sign-in goes on to the notification settings.
        adding.findViewById<View>(R.id.account_nickname_primary).tap()

        assertTrue(runUntil { adding.isFinishing })
        val jane = backend.store().users.getValue(JANE).profile!!
        // The order is checked as well: JANE's existing customer comes first and the added one
        // after it.
        assertEquals(listOf("0000100001", "0000400004"), jane.attached.keys.map { it.id })
        // back on the profile, its list shows the added account
        screen.restart().resume()
        profile.assertShown("Alex Rivera")
    }
}
