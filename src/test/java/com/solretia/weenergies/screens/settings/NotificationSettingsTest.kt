/*
 * Robolectric tests open the notification settings from the More tab as JANE, choose channels and
 * contacts for one notification type, save, and read back what the fake back end stored for
 * account K100001A. Each settings screen holds one fragment per notification type. channel finds a
 * type's channel card inside that fragment, opening the contacts section first if needed. contact
 * walks from a listed contact's text up to its row and returns the row's check box. channels
 * flattens a stored preference into short strings that the save checks compare against. One test
 * calls SmsContactMethodFilter directly, with no screen.
 */
package com.solretia.weenergies.screens.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethodType
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsBillingsAndPaymentsActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsNewsAndUpdatesActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.screens.settings.user.notifications.SmsContactMethodFilter
import com.solretia.weenergies.tap
import com.solretia.weenergies.errorDialog
import com.solretia.weenergies.texts
import com.solretia.weenergies.view.SquareCardToggle
import com.solretia.weenergies.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NotificationSettingsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so every runUntil check reads the account again and sees later saves; the !!
     * throws if the store has no account K100001A.
     */
    private val home get() = backend.store().accounts["K100001A"]!!

    private fun openLanding(): NotificationsLandingActivity {
        val more = backend.openMore(JANE)
        more.tap("Notification settings")
        return nextStartedActivity().opens()
    }

    /** The channel card of one notification type (the fragment in [fragment]), its contacts listed. */
    private fun Activity.channel(fragment: Int, card: Int): SquareCardToggle {
        val root = findViewById<View>(fragment)
        // check throws IllegalStateException if runUntil gives false, failing the test at the step
        // that did not appear.
        check(runUntil { root.findViewById<View>(R.id.notification_contacts_header).isShown })
        if (!root.findViewById<View>(R.id.notification_channels_container).isShown) {
            root.findViewById<View>(R.id.notification_contacts_header).tap()
        }
        return root.findViewById<SquareCardToggle>(card).also { check(runUntil { it.isShown }) }
    }

    private fun SquareCardToggle.contact(text: String): CheckBox {
        // The failure message lists every text in the card's list, showing which contacts were
        // offered instead.
        check(runUntil { toggleList.withText(text) != null }) { "$text is not listed: ${toggleList.texts()}" }
        var view = toggleList.withText(text)!!
        // Identity comparison: the loop climbs parents until the view is a direct child of
        // toggleList, that is, the contact's row, however deep the text sits in it.
        while (view.parent !== toggleList) view = view.parent as View
        return (view as ViewGroup).let { row -> (row.withChecked() ?: error("no check box")) }
    }

    /**
     * Depth-first: the view itself, then each child in order; the first CheckBox found is
     * returned, and null means the subtree holds none.
     */
    private fun View.withChecked(): CheckBox? = when (this) {
        is CheckBox -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withChecked() }
        else -> null
    }

    /**
     * Same depth-first walk as withChecked, used to reach the NumberPicker inside the days dialog.
     */
    private fun View.picker(): NumberPicker? = when (this) {
        is NumberPicker -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).picker() }
        else -> null
    }

    /**
     * Joins the first two entries of each stored contact; for example, entries "EM" and "1" give
     * "EM1", the form the asserts use. The !! throws if the account has no preference under that
     * key.
     */
    private fun channels(type: String) = home.prefs[type]!!.contacts.map { it[0] + it[1] }

    /** Job 68: outage alerts get the e-mail channel added and the choice is saved at the back end. */
    @Test
    fun outageAlertsChannelIsSaved() {
        val landing = openLanding()
        landing.findViewById<View>(R.id.outages_card).tap()
        val outages = nextStartedActivity().opens<NotificationsOutagesActivity>()
        val email = outages.channel(R.id.usage_fragment, R.id.email_card)
        // Clicks only while the card is unchecked, so the test reaches the same state whatever the
        // back end starts with.
        if (!email.isChecked) email.cardToggle.performClick()
        val box = email.contact("jane.doe@example.com")
        if (!box.isChecked) box.performClick()
        outages.shownView<View>(R.id.toolbar_save).tap()
        // Both SM2 and EM1 must be stored under "10015", so the e-mail was added next to the
        // text-message contact rather than replacing it.
        assertTrue(runUntil { channels("10015").containsAll(listOf("SM2", "EM1")) })
        assertTrue(runUntil { outages.isFinishing })
    }

    /** Job 68: news and updates opens under its own name and lists the contacts of a channel turned on. */
    @Test
    fun newsAndUpdatesListsItsContacts() {
        val landing = openLanding()
        landing.findViewById<View>(R.id.news_and_updates_card).tap()
        val news = nextStartedActivity().opens<NotificationsNewsAndUpdatesActivity>()
        val email = news.channel(R.id.news_updates_fragment, R.id.email_card)
        assertTrue(news.window.decorView.withText(news.getString(R.string.notifications_news_and_updates), partly = true) != null)
        if (!email.isChecked) email.cardToggle.performClick()
        email.contact("jane.doe@example.com")
    }

    /** Job 68: only phones that allow texts are offered for text-message alerts. */
    @Test
    fun onlyPhonesThatAllowTextsAreOfferedForTextAlerts() {
        // Only the type and the sms value tell the three contacts apart; the other arguments are
        // fixed or derived from the type.
        fun contact(id: Int, type: ContactMethodType, sms: Boolean) = ContactMethod(id, type != ContactMethodType.EMAIL,
            type == ContactMethodType.EMAIL, "contact $id", false, sms, id, type, 1)
        val cell = contact(1, ContactMethodType.CELLPHONE, true)
        val homePhone = contact(2, ContactMethodType.HOME_PHONE, false)
        val email = contact(3, ContactMethodType.EMAIL, false)
        // Only the cellphone with sms true passes, while the home phone with sms false and the
        // e-mail are dropped; the result is compared as a list, so order and count matter too.
        assertEquals(listOf(cell), SmsContactMethodFilter(listOf(cell, homePhone, email)))
    }

    /** Job 68: the bill-due-approaching reminder gets text messages and 3 days instead of 5, saved at the back end. */
    @Test
    fun billDueApproachingDaysAreSaved() {
        val landing = openLanding()
        landing.findViewById<View>(R.id.billing_and_payments_card).tap()
        val billing = nextStartedActivity().opens<NotificationsBillingsAndPaymentsActivity>()
        val sms = billing.channel(R.id.bill_due_approaching_fragment, R.id.text_message_card)
        if (!sms.isChecked) sms.cardToggle.performClick()
        sms.contact("414-555-0101").let { if (!it.isChecked) it.performClick() }
        // The value view is searched only inside this reminder's fragment, since the same ids
        // repeat in the other fragments; 5 is the value shown before the change.
        val days = billing.findViewById<View>(R.id.bill_due_approaching_fragment).findViewById<TextView>(R.id.value)
        assertEquals("5", days.text.toString())
        days.tap()
        // The picker is found by walking the dialog's window; setting value to 3 stands in for
        // scrolling, and the positive button confirms the choice.
        val picker = billing.dialog().window!!.decorView.picker()!!
        picker.value = 3
        billing.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(runUntil { days.text.toString() == "3" })
        billing.shownView<View>(R.id.toolbar_save).tap()
        // Key "2" must hold the SM2 contact and an inputValue of 3; toInt throws if the stored
        // value is not a number.
        val saved = runUntil { "SM2" in channels("2") && home.prefs["2"]!!.inputValue.toInt() == 3 }
        // The message shows the stored contacts, the stored value and any error dialog, so a
        // failed save can be told from a slow one.
        assertTrue("${channels("2")} ${home.prefs["2"]!!.inputValue} ${billing.errorDialog()}", saved)
    }
}
