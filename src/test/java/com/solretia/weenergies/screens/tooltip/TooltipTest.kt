/*
 * A Robolectric test signs in as ALEX, moves from the first-login step to the account setup, taps
 * the information button of the name field, and checks the tooltip screen that opens. It checks
 * the toolbar text, the empty title, the body, the picture's caption and the picture's drawable
 * resource.
 */
package com.solretia.weenergies.screens.tooltip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.ALEX
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shows
import com.solretia.weenergies.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 73: the tooltip screen (title, text, picture), here opened by the account setup's "name on bill" info button. */
@RunWith(RobolectricTestRunner::class)
class TooltipTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theNameInfoOfTheAccountSetupExplainsWhereTheNameIsOnTheBill() {
        val onboarding = backend.signIn(ALEX)
        // Each onboarding step is awaited by its shown title before its button is clicked.
        check(runUntil { onboarding.shows("First Login") })
        onboarding.findViewById<View>(R.id.first_login_next_button).performClick()
        check(runUntil { onboarding.shows("Account Setup") })
        // The search starts inside name_field so that it gets that field's own information button,
        // as other fields may hold the same id.
        onboarding.findViewById<View>(R.id.name_field).findViewById<View>(R.id.field_information).performClick()

        val tooltip = follow(TooltipActivity::class.java)
        val toolbar = tooltip.findViewById<ViewGroup>(R.id.toolbar)
        // The toolbar's title is read from its direct TextView children, collected so that a
        // failure lists them all.
        val toolbarTexts = (0 until toolbar.childCount).mapNotNull { (toolbar.getChildAt(it) as? TextView)?.text?.toString() }
        assertTrue(toolbarTexts.toString(), tooltip.getString(R.string.name_on_bill) in toolbarTexts)
        // the tooltip has no title of its own, only its text under the picture and the picture's caption
        assertEquals("", tooltip.findViewById<TextView>(R.id.tooltip_title).text.toString())
        assertEquals(
            tooltip.getString(R.string.account_name_on_bill_info_description_text),
            tooltip.findViewById<TextView>(R.id.tooltip_body).text.toString()
        )
        assertEquals(
            tooltip.getString(R.string.account_name_or_number_location),
            tooltip.findViewById<TextView>(R.id.image_title).text.toString()
        )
        val picture = tooltip.findViewById<ImageView>(R.id.image)
        // Robolectric's shadow records the resource id the drawable was created from, so the
        // picture is compared by resource rather than by pixels.
        assertEquals(R.drawable.account_name_on_bill_info, shadowOf(picture.drawable).createdFromResId)
    }
}
