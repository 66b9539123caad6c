/*
 * Tests push handling under Robolectric: receive() hands a built RemoteMessage straight to a
 * freshly set-up WecFirebaseMessagingService, and the tests then read what the shadowed
 * NotificationManager holds. Each notification test starts the app from the launcher first and
 * only then sets pushNotificationsAllowed. The token tests sign in through the BackendRule, run
 * PushDataStore's sync and compare its folded result with the contact list in the fake back end's
 * store. Waits go through runUntil, because callbacks land on the main looper, which only advances
 * when it is idled.
 */
package com.solretia.weenergies.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import backend.BackendRule
import com.google.firebase.messaging.RemoteMessage
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.givePushToken
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.startFromLauncher
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 75 and 76: push messages shown by the app, and this device's push token among the user's contact methods. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Looked up again on every read, so each use goes through the current test's application.
     */
    private val notifications get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    /** A message as Firebase hands it to the app's messaging service (the back end sends Twilio-style data). */
    private fun receive(title: String, body: String) =
        Robolectric.setupService(WecFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("twi_title", title).addData("twi_body", body).build()
        )

    /** The result of a data-store call; its Firebase callbacks come on the main thread, which keeps running here. */
    private fun <T : Any> Single<T>.await(): T {
        // Stays null until the success callback runs; a Single never emits null, so null here
        // means nothing has arrived yet.
        var result: T? = null
        // An error is rethrown from the callback rather than stored, so a failing Single surfaces
        // as an exception.
        subscribe({ result = it }, { throw it })
        // Polls with runUntil's default timeout of 10 seconds; check fails with "no result" if the
        // value never arrives.
        check(runUntil { result != null }) { "no result" }
        return result!!
    }

    /**
     * Masks out notifications carrying FLAG_GROUP_SUMMARY, so one received message counts as one
     * even when a group summary is posted beside it.
     */
    private fun shown() = shadowOf(notifications).allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }

    @Test
    fun aPushMessageIsShownInTheDefaultChannelAndTappingItOpensTheApp() {
        startFromLauncher()
        app<UserSettings>().pushNotificationsAllowed = true
        receive("Outage update", "Power is back on at 123 Main St.")

        // The channel must exist once a message has been shown, and its user-visible name must
        // match the string resource.
        val channel = notifications.getNotificationChannel(CHANNEL_DEFAULT)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_channel_default), channel.name)
        // single() fails unless exactly one non-summary notification is shown.
        val message = shown().single()
        assertEquals(CHANNEL_DEFAULT, message.channelId)
        assertEquals("Outage update", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Power is back on at 123 Main St.", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(GROUP_DEFAULT, message.group)

        // Sending the content PendingIntent does what a tap does; Robolectric records the started
        // activity, which nextStartedActivity returns.
        message.contentIntent.send()
        val opened = nextStartedActivity()
        assertEquals(LandingActivity::class.java.name, opened.component?.className)
        // A nonzero mask means the intent carries FLAG_ACTIVITY_CLEAR_TASK.
        assertNotEquals(0, opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val landing = open<LandingActivity>(opened).get()
        assertTrue(runUntil { landing.findViewById<android.view.View>(R.id.signin).isShown })

        // a second message stands beside the first under one group summary
        runUntil(1_100) { false }
        // The runUntil(1_100) { false } just above only lets about 1.1 s of looper and wall time
        // pass before this second message.
        receive("Bill ready", "Your bill is ready.")
        assertEquals(2, shown().size)
        // Two shown messages but exactly one summary: both messages share that summary.
        assertEquals(1, shadowOf(notifications).allNotifications.count { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 })
    }

    @Test
    fun withPushNotificationsTurnedOffAMessageIsDropped() {
        startFromLauncher()
        app<UserSettings>().pushNotificationsAllowed = false
        receive("Bill ready", "Your bill is ready.")
        // Nothing at all is posted, not even a group summary.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun thePushTokenOfThisDeviceIsAddedOnceToTheContactMethods() {
        backend.signInToDashboard(JANE)
        val push = app<PushDataStore>()

        // The sync runs twice so the test can check that the second call adds no duplicate.
        val added = push.syncTokenWithContactMethod().await()
        val again = push.syncTokenWithContactMethod().await()
        // Only contacts of type "PT" are kept, so the user's other contact methods don't affect
        // the comparison.
        val pushContacts = backend.store().users.getValue(JANE).profile!!.contacts.filter { it.type == "PT" }
        assertEquals(listOf("fcm|device-token-1"), pushContacts.map { it.text })
        // fold fails the test with the error on the failure branch and takes contactInfo on the
        // success branch.
        assertEquals("fcm|device-token-1", added.fold({ error("$it") }, { it.contactInfo }))
        assertEquals(added, again)
    }

    @Test
    fun withoutAPushTokenNothingIsAddedAndTheSyncReportsTheFailure() {
        backend.signInToDashboard(JANE)
        // The device token is taken away before the sync runs.
        givePushToken(null)
        // Snapshot of the contact texts before the sync, compared after it to show nothing
        // changed.
        val contacts = backend.store().users.getValue(JANE).profile!!.contacts.map { it.text }
        val result = app<PushDataStore>().syncTokenWithContactMethod().await()
        // True only for a DataError.Exception failure; a success folds to false and fails the
        // assertion.
        assertTrue("$result", result.fold({ it is DataError.Exception }, { false }))
        assertEquals(contacts, backend.store().users.getValue(JANE).profile!!.contacts.map { it.text })
    }
}
