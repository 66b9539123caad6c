/*
 * Drives the dashboard's Outages and Gas leaks tabs for the SAM and JANE users and checks what
 * they show, which screens and dial intents they start, and which outage reports and uploads reach
 * the back end. Each test signs in, opens a tab by its label through openTab, and then waits with
 * runUntil, because content only appears once the back end answers. Remote config flags switch
 * parts of the screen off, and clearRemoteConfig runs after every test so a flag set in one test
 * does not carry into the next. The helpers at the bottom answer dialogs and the photo picker
 * through Robolectric shadows, and read spans and visible text without real touches.
 */
package com.solretia.weenergies.screens.outages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.SAM
import com.solretia.weenergies.click
import com.solretia.weenergies.follow
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethodType
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.shownDialog
import com.solretia.weenergies.tap
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.shows
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.text
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 57 to 61: the outage status of the selected premise, reporting an outage or a hazard, the outage-alert card,
 * the emergency numbers and the gas-leak tips. Sam's bakery (electric only) has an outage under way; Jane's cabin
 * is gas only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OutagesTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun clearRemoteConfig() {
        // As an @After method it runs even when the test fails, which a clear at the end of the
        // test body would not.
        FirebaseRemoteConfig.clearValuesForTest()
    }

    /**
     * Looked up again on each read. Tests change its fields, such as shutOffStatus, before signing
     * in so the dashboard loads the changed values.
     */
    private val bakery get() = backend.store().accounts.values.first { it.number() == "0000200002-00001" }

    @Test
    fun theOutageAtThePremiseShowsItsStatusAndSummaryAndTheMapOpens() {
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        assertTrue(runUntil { dashboard.text(R.id.outage_status_title) == "Your power is out" })
        assertTrue(dashboard.text(R.id.outage_status_message).startsWith("We expect your power to be back"))
        assertTrue(runUntil { dashboard.text(R.id.crew_status) == "On site" })
        // customer_affected and cause are read without waiting, and only after crew_status has
        // been seen.
        assertEquals("240", dashboard.text(R.id.customer_affected))
        assertEquals("Equipment damage", dashboard.text(R.id.cause))

        dashboard.findViewById<View>(R.id.view_map_button).tap()
        val map = nextStartedActivity()
        assertEquals(WebActivity::class.java.name, map.component?.className)
        // The map opens in the in-app web screen, with its address passed in the url extra.
        assertEquals("http://127.0.0.1/outages/map/", map.getStringExtra("url"))
    }

    @Test
    fun aDisconnectedAccountOffersTheDisconnectionSupportNumber() {
        // Set on the store before sign-in, so the account the dashboard loads already carries it.
        bakery.shutOffStatus = "Yes"
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        val message = dashboard.findViewById<TextView>(R.id.outage_status_message)
        // The number is shown with dashes. The dial check below compares digits only, because
        // dialSupportDialog strips everything else.
        assertTrue(runUntil { message.text.contains("800-555-0111") })
        message.clickSpan()
        assertEquals("8005550111", dashboard.dialSupportDialog())
    }

    @Test
    fun withReportingDisabledTheStatusShowsTheRemoteMessageAndItsNumberCanBeCalled() {
        // The message is a JSON string whose text and hyperlink are shown joined with a space and
        // closed with a period: "Call us to report an outage:" and "800-555-0199" give the full
        // sentence asserted below.
        FirebaseRemoteConfig.setValuesForTest(mapOf(
            "disable_outage_reporting" to true,
            "disable_outage_reporting_message" to """{"text":"Call us to report an outage:","hyperlink":"800-555-0199"}"""
        ))
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        assertTrue(runUntil { dashboard.text(R.id.outage_status_title) == "Outage reporting unavailable" })
        val message = dashboard.findViewById<TextView>(R.id.outage_status_message)
        assertEquals("Call us to report an outage: 800-555-0199.", message.text.toString())
        // isShown is false when the button or any of its ancestors is not visible, so this also
        // holds if the button's whole section is hidden.
        assertFalse(dashboard.findViewById<View>(R.id.report_outage_button).isShown)
        message.clickSpan()
        assertEquals("8005550199", dashboard.dialSupportDialog())
    }

    @Test
    fun reportingAnOutageWithAHazardAndAPhotoSendsTheReportAndUploadsThePhoto() {
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")
        // the button is on screen, not only shown inside a status block of no height
        assertTrue(runUntil { dashboard.findViewById<View>(R.id.report_outage_button).run { isShown && getGlobalVisibleRect(Rect()) } })
        dashboard.findViewById<View>(R.id.report_outage_button).tap()
        val report = follow(ReportOutageActivity::class.java)

        // personal info: an invalid number is refused inline, a valid one goes on
        assertTrue(runUntil { report.shows("Personal Info") })
        val phone = report.findViewById<EditText>(R.id.phone_number_input)
        // The field fills in on its own after the step opens. Waiting for that keeps the test's
        // own text from being overwritten.
        assertTrue(runUntil { phone.text.isNotEmpty() })
        // Six digits are refused with the inline error, and the ten digits of 4145550123 are then
        // accepted.
        phone.setText("414555")
        report.findViewById<View>(R.id.primary_cta).tap()
        assertTrue(runUntil { report.findViewById<View>(R.id.phone_number_invalid_input).isShown })
        phone.setText("4145550123")
        report.click(R.id.primary_cta)

        // all lights out, something was heard: the hazard step
        assertTrue(runUntil { report.shows("Describe Situation") })
        report.click(R.id.question1_radio_button)
        report.click(R.id.primary_cta)
        assertTrue(runUntil { report.shows("HearSomething") })
        report.click(R.id.yes_radio_button)
        report.click(R.id.primary_cta)
        assertTrue(runUntil { report.shows("Show Hazard Screen") })

        val hazards = report.findViewById<RecyclerView>(R.id.outage_hazard_list)
        // Waits for both the four-item count and a bound holder at position 1, because the adapter
        // can hold items before their views are laid out.
        assertTrue(runUntil { hazards.adapter?.itemCount == 4 && hazards.findViewHolderForAdapterPosition(1) != null })
        hazards.findViewHolderForAdapterPosition(1)!!.itemView.tap() // downed wire
        assertTrue(runUntil { report.findViewById<View>(R.id.outage_hazard_downed_line_tip).isShown })

        // a photo from the gallery
        val media = report.findViewById<RecyclerView>(R.id.outage_media_list)
        assertTrue(runUntil { media.findViewHolderForAdapterPosition(0) != null })
        // Tapping the card at position 0 opens the media chooser, which is found by its fragment
        // tag hazardMediaDialog.
        media.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.media_card).tap()
        val chooser = report.shownDialog("hazardMediaDialog")
        chooser.requireDialog().findViewById<View>(R.id.image_gallery).tap()
        // Must follow the gallery tap: answerGalleryPick waits for the activity-for-result request
        // that this tap starts, then hands back the picture's Uri.
        report.answerGalleryPick(picture())
        assertTrue(runUntil { media.adapter?.itemCount == 2 })

        report.click(R.id.primary_cta)
        assertTrue(runUntil { report.shows("Confirmation") })
        assertEquals("Outage reported", report.text(R.id.fragment_title_setup))

        // single() requires exactly one report, the one sent by the submit on the hazard step.
        val sent = backend.store().outageReports.single()
        assertEquals("POUT", sent.orderType)
        assertEquals("4145550123", sent.phone)
        // Only the code of the chosen hazard is sent. In the fuses test, which has no hazard step,
        // the list is empty.
        assertEquals(listOf("WD"), sent.troubleTypes)
        // the storage stand-in keeps its bucket in the cache of the context Firebase started with (once a process)
        val uploads = File(FirebaseApp.getInstance().applicationContext.cacheDir, "firebase-storage/app-bucket.example/media")
        // One file in the bucket for the one picked photo.
        assertEquals(1, uploads.listFiles()?.size)

        // The confirmation step's primary button closes the report screen.
        report.click(R.id.primary_cta)
        assertTrue(runUntil { report.isFinishing })
    }

    /** Only phones that allow texts are offered for text-message outage alerts. */
    @Test
    fun onlyPhonesThatAllowTextsAreOfferedForTextAlerts() {
        // The second and third arguments are derived from whether the type is EMAIL, and sms is
        // the sixth, so the three contacts differ only in id, type and that flag.
        fun contact(id: Int, type: ContactMethodType, sms: Boolean) = ContactMethod(id, type != ContactMethodType.EMAIL,
            type == ContactMethodType.EMAIL, "contact $id", false, sms, id, type, 1)
        val cell = contact(1, ContactMethodType.CELLPHONE, true)
        val homePhone = contact(2, ContactMethodType.HOME_PHONE, false)
        val email = contact(3, ContactMethodType.EMAIL, false)
        // The filter is called like a function and must keep only the cell phone. The home phone
        // and the email both have sms set to false.
        assertEquals(listOf(cell), SmsContactMethodsFilter(listOf(cell, homePhone, email)))
    }

    @Test
    fun withHazardReportingDisabledSomeLightsOutWithUncheckedFusesIsSentFromTheFusesStep() {
        // With hazard reporting off, the report is sent from the fuses step instead of going on to
        // a hazard step.
        FirebaseRemoteConfig.setValuesForTest(mapOf("disable_hazard_reporting" to true))
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")
        assertTrue(runUntil { dashboard.findViewById<View>(R.id.report_outage_button).isShown })
        dashboard.findViewById<View>(R.id.report_outage_button).tap()
        val report = follow(ReportOutageActivity::class.java)

        assertTrue(runUntil { report.shows("Personal Info") })
        report.findViewById<EditText>(R.id.phone_number_input).setText("4145550123")
        report.click(R.id.primary_cta)
        assertTrue(runUntil { report.shows("Describe Situation") })
        // The second answer on the situation step leads to the fuses step.
        report.click(R.id.question2_radio_button)
        report.click(R.id.primary_cta)

        assertTrue(runUntil { report.shows("Check Fuses Breakers") })
        report.click(R.id.no_radio_button)
        // Answering no changes the primary button to the submit text, and the test waits for that
        // before tapping.
        assertTrue(runUntil { report.text(R.id.primary_cta) == report.getString(R.string.outage_submit_outage_button) })
        report.click(R.id.primary_cta)

        assertTrue(runUntil { report.shows("Confirmation") })
        // The confirmation's bottom section is awaited as well before the sent report is read.
        assertTrue(runUntil { report.findViewById<View>(R.id.bottom_section).isShown })
        val sent = backend.store().outageReports.single()
        assertEquals("PART", sent.orderType)
        // An empty trouble-type list, unlike the one-code list in the hazard test.
        assertEquals(emptyList<String>(), sent.troubleTypes)
    }

    @Test
    fun theOutageAlertCardOpensTheOutageNotificationSettings() {
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        assertTrue(runUntil { dashboard.text(R.id.card_title) == dashboard.getString(R.string.outage_enrollment_campaign_stay_up_to_date_title) })
        // Sam's account has no nickname: the card names its address
        val address = backend.store().accounts.getValue("K200002A").premise.display()
        assertTrue(runUntil { dashboard.text(R.id.subtitle) == "Get outage alerts for $address." })
        dashboard.findViewById<View>(R.id.primary_cta).tap()
        assertEquals(NotificationsOutagesActivity::class.java.name, nextStartedActivity().component?.className)
    }

    @Test
    fun anAccountNotOfferedOutageAlertsShowsNoOutageAlertCard() {
        // Done before sign-in, so the dashboard loads the account without this preference.
        backend.store().accounts.getValue("K200002A").prefs.remove("10015") // no outage alerts for this account
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        val card = dashboard.findViewById<View>(R.id.outage_up_to_date_card).findViewById<View>(R.id.card_container)
        // GONE rather than INVISIBLE: the card takes up no space.
        assertTrue(runUntil { card.visibility == View.GONE })
    }

    @Test
    fun theEmergencyNumbersCallTheDownedWireAndGasLeakLines() {
        val dashboard = backend.signInToDashboard(SAM).openTab("Outages")

        val downedWire = dashboard.findViewById<TextView>(R.id.call_downed_wire)
        assertTrue(runUntil { downedWire.isShown && downedWire.text.contains("800-555-0199") })
        downedWire.clickSpan()
        assertEquals("8005550199", dashboard.dialSupportDialog())
        // The second dialSupportDialog works because the first one dismissed its dialog, so
        // getLatestDialog only reports a showing dialog once the gas line's dialog opens.
        dashboard.findViewById<TextView>(R.id.call_gas_emergency).clickSpan()
        assertEquals("8005550188", dashboard.dialSupportDialog())
    }

    @Test
    fun aGasOnlyAccountShowsTheGasLeakTipsAndSafetyBasics() {
        // Makes K100001B JANE's primary before sign-in, so the dashboard opens on that gas-only
        // account and offers the Gas leaks tab.
        backend.store().users.getValue(JANE).profile!!.primary = backend.store().accounts["K100001B"]
        val dashboard = backend.signInToDashboard(JANE).openTab("Gas leaks")

        // A local function rather than a stored view, so each check finds the tab layout again. It
        // is nullable because the layout may not exist until the tab's content loads.
        fun tabs(): TabLayout? = dashboard.findViewById(R.id.gas_leak_tab_layout)
        assertTrue(runUntil { tabs()?.isShown == true && tabs()!!.tabCount == 2 })
        assertFalse(dashboard.findViewById<View>(R.id.view_map_button).isShown)
        // shownText gathers every visible text on the screen, so this check does not depend on
        // which view holds the title.
        assertTrue(runUntil { dashboard.shownText().contains(dashboard.getString(R.string.gas_leak_outdoor_safety_title)) })
        // Index 1 is the second of the two tabs counted above.
        tabs()!!.getTabAt(1)!!.view.tap()
        assertTrue(runUntil { dashboard.shownText().contains(dashboard.getString(R.string.safety_basics_heating_card_title)) })
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the dashboard tab with this name and returns the dashboard. */
    private fun DashboardActivity.openTab(name: String): DashboardActivity {
        val bar = findViewById<TabLayout>(R.id.navigation_bar)
        // Searches every tab for a custom view whose R.id.name label equals the name. Tabs with no
        // custom view or no label fall out through the null-safe calls.
        fun tab() = (0 until bar.tabCount).mapNotNull(bar::getTabAt)
            .firstOrNull { it.customView?.findViewById<TextView>(R.id.name)?.text?.toString() == name }
        // Tabs can appear after the dashboard loads, so their presence is awaited. The message
        // names the tab that was never found.
        check(runUntil { tab() != null }) { "the dashboard shows no $name tab" }
        tab()!!.view.tap()
        return this
    }

    /**
     * Requires the text to be Spanned with exactly one ClickableSpan, and calls that span's
     * onClick directly.
     */
    private fun TextView.clickSpan() {
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)
    }

    /** Presses "Call" on the call-support dialog the screen shows and returns the digits it dials. */
    private fun Activity.dialSupportDialog(): String {
        // The as? cast makes a latest dialog of another type, or none, count as not yet shown, so
        // the wait goes on.
        check(runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }) { "no call dialog" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The dial intent is the next started activity, and its data is reduced to digits, so
        // 800-555-0111 becomes 8005550111.
        val dial = nextStartedActivity()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Dismissed so that a later call waits for the next dialog instead of finding this one
        // still showing.
        dialog.dismiss()
        // The condition never holds, so the call only spends its waiting time after the dismissal,
        // and its result is ignored.
        runUntil(200) { false }
        return dial.data!!.schemeSpecificPart.filter(Char::isDigit)
    }

    /** A picture in the app's cache, as the system photo picker hands one back. */
    private fun picture(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "meter.png")
        // Writes a real 40 by 30 PNG, so the screen gets an actual image file to read and upload.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The system photo picker's answer to the request the screen made. */
    private fun Activity.answerGalleryPick(picked: Uri) {
        val shadow = shadowOf(this)
        var request: Intent? = null
        // The request is captured inside the wait because Robolectric's getter removes the entry
        // it returns. The same intent is then passed back so the result matches the screen's
        // request.
        check(runUntil { shadow.nextStartedActivityForResult?.intent?.also { request = it } != null }) { "no photo picker" }
        // Delivers RESULT_OK to that request, with the picked Uri as the result's data.
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
    }

    private fun Activity.shownText(): String {
        val texts = mutableListOf<String>()
        // A depth-first walk from the window's root: each shown TextView adds its text, and
        // buttons count too because they are TextView subclasses, while each ViewGroup recurses
        // into its children.
        fun walk(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        // The texts are joined with newlines, so a contains check can match one view's whole text.
        return texts.joinToString("\n")
    }
}
