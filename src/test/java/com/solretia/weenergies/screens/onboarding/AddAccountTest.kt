package com.solretia.weenergies.screens.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.shows
import com.solretia.weenergies.tap
import com.solretia.weenergies.signInToDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: a signed-in customer adds another account; the profile's "Add an account" opens onboarding for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AddAccountTest {

    @get:Rule
    val backend = BackendRule()

    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun openProfile(): EditProfileActivity {
        app<UserSettings>().hasSeenAppTourDialog = true
        val dashboard = backend.signInToDashboard(JANE)
        val tabs = dashboard.findViewById<TabLayout>(R.id.navigation_bar)
        check(runUntil { tabs.tabCount == 5 })
        tabs.getTabAt(4)!!.select()
        check(runUntil { dashboard.findViewById<View>(R.id.edit_profile_info_button)?.isShown == true })
        runUntil(600) { false } // the tab change goes through the screen's tap throttle
        dashboard.findViewById<View>(R.id.edit_profile_info_button).tap()
        return follow(EditProfileActivity::class.java)
    }

    @Test
    fun anotherAccountIsAddedAndNamedThenTheScreenCloses() {
        val profile = openProfile()
        val text = profile.getString(R.string.edit_profile_add_account)
        check(runUntil { profile.window.decorView.withText(text) != null }) { "no '$text' on the profile" }
        var link = profile.window.decorView.withText(text)!!
        while (!link.isClickable && link.parent is View) link = link.parent as View
        link.tap()
        val adding = follow(OnboardingActivity::class.java)

        // straight to the account setup, with a cancel button instead of the welcome
        check(runUntil { adding.shows("Account Setup") })
        assertEquals(View.VISIBLE, adding.findViewById<View>(R.id.toolbar_cancel).visibility)
        for ((field, value) in listOf(R.id.name_field to "Alex Rivera", R.id.account_field to "000040000400001", R.id.last_four_field to "5678")) {
            adding.findViewById<View>(field).findViewById<EditText>(R.id.field_input).setText(value)
        }
        adding.findViewById<View>(R.id.primary_cta).tap()
        check(runUntil { adding.shows("Account Nickname") })
        adding.findViewById<View>(R.id.account_nickname_primary).tap()

        assertTrue(runUntil { adding.isFinishing })
        val jane = backend.store().users.getValue(JANE).profile!!
        assertEquals(listOf("0000100001", "0000400004"), jane.attached.keys.map { it.id })
    }
}
