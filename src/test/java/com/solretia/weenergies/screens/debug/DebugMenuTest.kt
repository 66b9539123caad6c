/*
 * Drives the debug menu through the MENU key on real screens and checks what its entries do. The
 * entries cover copying, renewing and clearing the sign-in token, posting a test notification,
 * copying the push token, opening onboarding, a delayed forced crash and the log viewer. Every
 * test reaches an entry through pickFromDebugMenu, which waits for any earlier menu dialog to go,
 * opens a new one and clicks the item whose text equals the label. The backend rule supplies the
 * server the app signs in against. Results are read from the clipboard, the notification shadow,
 * the started intents and the log files under the app's files directory.
 */
package com.solretia.weenergies.screens.debug

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.follow
import com.solretia.weenergies.logging.LogFileManager
import com.solretia.weenergies.nextStartedActivity
import com.solretia.weenergies.givePushToken
import com.solretia.weenergies.open
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.startFromLauncher
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picks an entry of the debug menu, which the MENU key opens on any screen. */
internal fun Activity.pickFromDebugMenu(label: String) {
    // The dialog is looked up by its fragment tag, so this only works on a FragmentActivity; the
    // cast throws on any other activity.
    val fragments = (this as FragmentActivity).supportFragmentManager
    // the menu picked before is gone first
    check(runUntil { fragments.findFragmentByTag("DEBUG_DIALOG") == null })
    // Hands a single ACTION_DOWN MENU event straight to the activity's onKeyDown; no key-up event
    // follows.
    onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
    // Waits until the fragment exists and its dialog is actually showing; check throws
    // IllegalStateException if runUntil gives up.
    check(runUntil { (fragments.findFragmentByTag("DEBUG_DIALOG") as? DialogFragment)?.dialog?.isShowing == true })
    val list = ((fragments.findFragmentByTag("DEBUG_DIALOG") as DialogFragment).dialog as AlertDialog).listView
    // Matches the label against each item's toString exactly; first throws NoSuchElementException
    // when no entry has that text, so a renamed entry fails here.
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
    // Clicks through the list view's item-click path, using a row view built by the adapter, so
    // the menu's click listener runs as it would for a tap on that row.
    list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
}

/** Jobs 77 and 78: the debug menu (MENU key) and the app's log files. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    /**
     * Starts the test back end for each test; signInToDashboard and the other sign-in helpers talk
     * to it.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Returns null until something is copied; otherwise it returns the text of the first clip
     * item.
     */
    private fun clipboard(): String? =
        context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    /** The sign-in of an access token (its "emails" claim). */
    private fun loginOf(jwt: String) = String(Base64.getUrlDecoder().decode(jwt.split('.')[1])).let {
        // Takes the middle, payload part of the JWT, URL-safe Base64-decodes it and pulls the
        // string after the emails key: a payload {"emails" : "x"} gives x. The !! throws if the
        // claim is missing or is not a plain string, such as an array.
        Regex("\"emails\"\\s*:\\s*\"([^\"]+)\"").find(it)!!.groupValues[1]
    }

    @Test
    fun theTokenEntriesCopyRenewAndClearTheSignIn() {
        val dashboard = backend.signInToDashboard(JANE)
        dashboard.pickFromDebugMenu("Copy Auth Token")
        // Copying may finish after the click returns, so the test waits for a clip before reading
        // it.
        assertTrue(runUntil { clipboard() != null })
        val first = clipboard()!!
        assertEquals(JANE, loginOf(first))

        // an invalidated token is renewed at the next request, and the user stays signed in
        runUntil(1_100) { false }
        // Invalidating makes the next request renew the token. A new DashboardActivity is then
        // started, follow picks it up, and the menu is used on that screen.
        dashboard.pickFromDebugMenu("Invalidate Access Token")
        val again = follow(DashboardActivity::class.java)
        again.pickFromDebugMenu("Copy Auth Token")
        // Waits for the clipboard to change, which only happens once a renewed token has been
        // copied; the renewed token must still carry the same user.
        assertTrue(runUntil { clipboard() != first })
        assertEquals(JANE, loginOf(clipboard()!!))

        again.pickFromDebugMenu("Clear Access token")
        // Clearing the token starts the landing screen as a new task, so CLEAR_TASK must be set on
        // its intent.
        val landing = nextStartedActivity()
        assertEquals(LandingActivity::class.java.name, landing.component?.className)
        assertNotEquals(0, landing.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // the cleared task's screens end, as on a device (else they would outlive this test)
        dashboard.finish()
        again.finish()
        // The landing intent is started by hand through a controller; its sign-in button showing
        // proves the user is signed out.
        val signIn = open<LandingActivity>(landing).get().findViewById<View>(R.id.signin)
        assertTrue(runUntil { signIn.isShown })
    }

    @Test
    fun theNotificationOnboardingAndCrashEntries() {
        // Sets the push token before the app starts, so the Copy Firebase Token entry has a known
        // value to copy.
        givePushToken("device-token-9")
        app<UserSettings>().pushNotificationsAllowed = true
        val landing = startFromLauncher()

        landing.pickFromDebugMenu("Show Dummy Notification")
        // Group summary notifications are filtered out so that single finds the one real
        // notification; it throws if none or more than one remain.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("Test", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        landing.pickFromDebugMenu("Copy Firebase Token")
        assertTrue(runUntil { clipboard() == "device-token-9" })

        landing.pickFromDebugMenu("Show onboarding view")
        // Two activities start, landing and onboarding; they are compared as a set so their order
        // does not matter.
        val started = setOf(nextStartedActivity().component?.className, nextStartedActivity().component?.className)
        assertEquals(setOf(LandingActivity::class.java.name, OnboardingActivity::class.java.name), started)

        landing.pickFromDebugMenu("Force Crash Reports in 10 seconds")
        val crash = assertThrows(RuntimeException::class.java) {
            // Advancing the main looper's clock by ten seconds runs the delayed task, whose
            // exception escapes idleFor and is caught by assertThrows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        assertEquals("Forced Fatal Crash", crash.message)
    }

    @Test
    fun viewLogsShowsTheCurrentLogFileAndSharesIt() {
        // the app opened its log file at its start, before the test helpers gave its settings this test's
        // preferences (freshDevice): keep the index of that file, as a device does
        val logIndex = appKodein.direct.instance<UserSettings>().logFileIndex
        // Writing the kept index back into this test's settings keeps the file the app already
        // logs to as the current one.
        app<UserSettings>().logFileIndex = logIndex
        val landing = startFromLauncher()
        // Waiting for the sign-in button lets the landing screen log its lines before the file is
        // read.
        check(runUntil { landing.findViewById<View>(R.id.signin).isShown })
        // Refreshing remote config writes the FRC line that is checked at the end of the log
        // below.
        landing.pickFromDebugMenu("Update remote config variables")
        landing.pickFromDebugMenu("View Logs")

        // open drives the started intent through a controller, which is kept so the screen can be
        // paused, stopped and destroyed at the end.
        val screen = open<ViewLogsActivity>(nextStartedActivity())
        val logs = screen.get()
        val logFiles = app<LogFileManager>()
        // logging pauses while the logs are shown, and the file written so far is complete
        assertFalse(logFiles.loggingEnabled)
        // Log files are named LOG<index>.txt in the files directory, so index 2 gives LOG2.txt.
        val file = File(context.filesDir, "LOG${logFiles.currentLogIndex}.txt")
        val written = file.readLines()
        assertTrue(written.any { it.contains("Landing") })
        assertTrue(written.any { it.endsWith("FRC cache has been refreshed.") })
        val list = logs.findViewById<RecyclerView>(R.id.log_text)
        // The list has one row per line of the file, so the row count must reach the line count.
        assertTrue(runUntil { list.adapter?.itemCount == written.size })
        val selector = logs.findViewById<RadioGroup>(R.id.log_file_selector)
        assertEquals(5, selector.childCount)
        // The radio button ids 0 to 4 match the file indices, which selector.check below also
        // relies on.
        assertEquals(logFiles.currentLogIndex, selector.checkedRadioButtonId)
        // The last visible row holds the file's last line, so the list shows the end of the log.
        assertEquals(written.last(), (list.getChildAt(list.childCount - 1) as TextView).text.toString())

        logs.findViewById<View>(R.id.log_share).performClick()
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is served through the app's content provider, and reading it back must give
        // the same text as the file on disk.
        assertEquals("com.solretia.weenergies.utils.provider", uri.authority)
        assertEquals(file.readText(), context.contentResolver.openInputStream(uri)!!.reader().readText())

        // another file of the five is shown when picked, even while the file picked before it is still read: a pipe,
        // whose reads end only once the test writes to it
        val earlier = File(context.filesDir, "LOG${(logFiles.currentLogIndex + 2) % 5}.txt")
        // mkfifo runs on the host that runs the Robolectric test, and a zero exit code is required
        // or check stops the test. With current index 3, the pipe is LOG0.txt and the two-line
        // file is LOG4.txt.
        check(ProcessBuilder("mkfifo", earlier.path).start().waitFor() == 0)
        File(context.filesDir, "LOG${(logFiles.currentLogIndex + 1) % 5}.txt").writeText("one\ntwo\n")
        // Picking the pipe starts a read that blocks, since nothing has written to it yet.
        selector.check((logFiles.currentLogIndex + 2) % 5)
        runUntil(1_000) { false }
        // Picks the other file while the pipe read still waits; its two lines are what the list
        // must end up showing.
        selector.check((logFiles.currentLogIndex + 1) % 5)
        runUntil(1_000) { false }
        // Opening the pipe for writing and writing one line lets the blocked read finish, after
        // the later pick.
        RandomAccessFile(earlier, "rw").use { it.write("an earlier line\n".toByteArray()) }
        runUntil(1_000) { false }
        // Two rows come from the later pick's lines; the pipe's read, which finishes last, does
        // not replace them.
        assertEquals(2, list.adapter?.itemCount)

        // Running the screen down its lifecycle turns logging back on.
        screen.pause().stop().destroy()
        assertTrue(logFiles.loggingEnabled)
    }
}
