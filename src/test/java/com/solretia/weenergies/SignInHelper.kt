package com.solretia.weenergies

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import backend.BackendRule
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.settings.SharedPreferencesManager
import com.solretia.weenergies.settings.UserSettings
import net.openid.appauth.AuthorizationManagementActivity
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/*
 * Test helpers that drive the program as a user and Android do: the sign-in of a sample customer through the
 * launcher, AppAuth and the sign-in stand-in (BackendRule), and following the activities the app starts.
 *
 *   val onboarding = backend.signIn("jane.doe@example.com")        // the screen reached after sign-in
 *   val dashboard = backend.signInToDashboard("sam.smith@example.com")
 */

const val JANE = "jane.doe@example.com"
const val SAM = "sam.smith@example.com"
const val PAT = "pat.lee@example.com"
const val ALEX = "alex.rivera@example.com"

private const val BROWSER_PACKAGE = "com.android.chrome"

// 20 s as in follow(): on a machine short of memory the JVM stalls for over 10 s, though the work takes under 1 s.
/** Returns the intent of the next activity the app starts, waiting for it (background work needs real time). */
internal fun nextStartedActivity(timeoutMillis: Long = 20_000): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    check(runUntil(timeoutMillis) { destroyFinished(); app.nextStartedActivity?.also { intent = it } != null }) {
        "the app started no activity"
    }
    return intent!!
}

/**
 * The activities opened so far in this test, to destroy them once they finish, as Android does, and when the test
 * ends, as when the process ends (their windows would otherwise still be drawn in the next test).
 */
private val opened = mutableListOf<ActivityController<out Activity>>().also { list ->
    BackendRule.atEnd { list.filterNot { it.get().isDestroyed }.forEach { runCatching { it.close() } }; list.clear() }
}
private var openedIn: Application? = null

private fun destroyFinished() {
    freshDevice()
    if (openedIn !== RuntimeEnvironment.getApplication()) {
        opened.clear()
        openedIn = RuntimeEnvironment.getApplication()
    }
    opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.close() }
    opened.removeAll { it.get().isDestroyed }
}

/** Creates, starts and resumes the activity an intent names, as Android does when the app starts it. */
internal fun <T : Activity> open(intent: Intent): ActivityController<T> {
    destroyFinished()
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).also { opened += it }.setup()
}

/** Starts the program from its launcher, as Android does (the intent the launcher sends). */
internal fun launch(): Activity {
    val context = RuntimeEnvironment.getApplication()
    return open<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).get()
}

/** Opens each activity the app starts until one of the given type is open, and returns it. */
internal fun <T : Activity> follow(type: Class<T>, timeoutMillis: Long = 20_000): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        val intent = nextStartedActivity(maxOf(1, end - System.currentTimeMillis()))
        val activity = open<Activity>(intent).get()
        if (type.isInstance(activity)) return type.cast(activity)!!
    }
}

/** Taps a view as a user does; the app takes one tap per half second, so this waits before the next. */
internal fun View.tap() {
    performClick()
    runUntil(600) { false }
}

/** Finishes this screen and hands its result to [caller], which started it for a result. */
internal fun Activity.returnResultTo(caller: Activity) {
    finish()
    shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
}

/** Taps the view once it is shown. */
internal fun Activity.click(id: Int) {
    check(runUntil { findViewById<View>(id)?.isShown == true }) { "${resources.getResourceEntryName(id)} is not shown" }
    findViewById<View>(id).tap()
}

/** The first shown view under this one whose text is [text] (or, with [partly], contains it). */
internal fun View.withText(text: String, partly: Boolean = false): View? = when {
    !isShown -> null
    this is TextView && (if (partly) this.text.contains(text) else this.text.toString() == text) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text, partly) }
    else -> null
}

/** The texts of the views under this one that are shown, in layout order. */
internal fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The text of the view, or "" while it is not there. */
internal fun Activity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString().orEmpty()

/** The dialog shown under [tag] by the screen or one of its fragments, once it shows. */
internal fun Activity.shownDialog(tag: String, timeout: Long = 15_000): DialogFragment {
    val manager = (this as FragmentActivity).supportFragmentManager
    fun lookUp(): DialogFragment? = (manager.findFragmentByTag(tag)
        ?: manager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag) }) as? DialogFragment
    check(runUntil(timeout) { lookUp()?.dialog?.isShowing == true }) { "no dialog \"$tag\" shown" }
    return lookUp()!!
}

/** Whether the activity shows the fragment it added under this tag. */
internal fun Activity.shows(tag: String): Boolean =
    (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

/** The error dialog the screen shows (the app's ErrorAlertDialogFragment), if any. */
internal fun Activity.errorDialogFragment(): DialogFragment? =
    (this as FragmentActivity).supportFragmentManager.findFragmentByTag("GeneralErrorAlert") as? DialogFragment

/** The title and message of the error dialog the screen shows, if any. */
internal fun Activity.errorDialog(): Pair<String?, String?>? =
    errorDialogFragment()?.arguments?.let { it.getString("error_title") to it.getString("error_message") }

/** The app's Kodein, as the Application builds it. */
internal inline fun <reified T : Any> app(): T = freshDevice().let { appKodein.direct.instance() }

private var freshIn: Application? = null

/**
 * Robolectric gives each test a new Application but keeps static fields: the settings singleton
 * (SharedPreferencesManager.getInstance keeps the first one of the JVM) would read an earlier test's preferences.
 * This points it at the current Application's, as on a device where the app starts for the first time.
 */
internal fun freshDevice() {
    val context = RuntimeEnvironment.getApplication()
    if (freshIn === context) return
    freshIn = context
    SharedPreferencesManager::class.java.getDeclaredField("preferences").apply { isAccessible = true }
        .set(appKodein.direct.instance<UserSettings>(), PreferenceManager.getDefaultSharedPreferences(context))
    // Crashlytics passes an uncaught exception (an Rx error nobody handles) on to the handler it found at start-up,
    // and with none (Android has one that ends the app; a JVM has none) it ends the JVM and every test after it:
    // here the exception is thrown back instead, and fails the test.
    val crashlytics = Thread.getDefaultUncaughtExceptionHandler() ?: return
    crashlytics.javaClass.declaredFields.firstOrNull { it.type == Thread.UncaughtExceptionHandler::class.java }
        ?.apply { isAccessible = true }?.takeIf { it.get(crashlytics) == null }
        ?.set(crashlytics, Thread.UncaughtExceptionHandler { _, e -> throw e })
}

/**
 * A browser, as a device has one: AppAuth opens the sign-in pages only in an installed browser that handles http
 * and https.
 */
internal fun installBrowser() {
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName(BROWSER_PACKAGE, "$BROWSER_PACKAGE.Main")
    packages.installPackage(PackageInfo().apply {
        packageName = BROWSER_PACKAGE
        versionName = "120.0"
        signatures = arrayOf(Signature("00"))
        applicationInfo = ApplicationInfo().apply { packageName = BROWSER_PACKAGE }
    })
    packages.addActivityIfNotPresent(component)
    packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("http")
        addDataScheme("https")
    })
}

/**
 * The push token Play services give this device (the test device has none to ask, and FirebaseMessaging answers from
 * the token it keeps for the whole process): the app subscribes it to the notifications the customer chooses. With
 * null the device has none.
 */
internal fun givePushToken(token: String? = "device-token-1") {
    val context = FirebaseApp.getInstance().applicationContext
    @Suppress("DEPRECATION")
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
        .apply { isAccessible = true }.invoke(null, context)
    if (token == null) return store.javaClass.getDeclaredMethod("deleteAll").let { it.isAccessible = true; it.invoke(store); Unit }
    store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
        .apply { isAccessible = true }.invoke(store, "", context.getString(R.string.gcm_defaultSenderId), token, version)
}

/**
 * The browser's part of an AppAuth flow the app has just launched (sign-in, registration or sign-out): AppAuth's
 * AuthorizationManagementActivity opens the stand-in's page, the stand-in answers with the app's redirect URI, and the
 * activity that the app's manifest registers for it (AppAuth's RedirectUriReceiverActivity) hands it back to AppAuth,
 * which starts the app's completion activity (AzureActivity). Returns the URL the browser was sent to.
 */
internal fun BackendRule.completeBrowserStep(): Uri {
    val management = open<AuthorizationManagementActivity>(nextStartedActivity())
    val page = nextStartedActivity()
    check(page.action == Intent.ACTION_VIEW && page.data != null) { "AppAuth opened no page: $page" }
    management.pause().stop()

    val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(browse(page.dataString))).addCategory(Intent.CATEGORY_BROWSABLE)
    val receiver = RuntimeEnvironment.getApplication().packageManager.resolveActivity(redirect, 0)
        ?: error("no activity of the app takes the redirect ${redirect.data}")
    redirect.component = ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name)
    open<Activity>(redirect)
    management.newIntent(nextStartedActivity()).restart().resume()
    return page.data!!
}

/**
 * Signs the sample customer in from the launcher (or registers, with [register]) and returns the landing screen
 * that AzureActivity opens once the sign-in server has answered.
 */
internal fun BackendRule.signInToLanding(login: String = JANE, register: Boolean = false): LandingActivity {
    signInAs(login)
    installBrowser()
    givePushToken()
    val landing = launch()
    val choice = landing.findViewById<View>(if (register) R.id.register else R.id.signin)
    check(runUntil { choice.isShown }) { "the sign-in choice is not shown" }
    choice.tap()
    completeBrowserStep()
    return follow(LandingActivity::class.java)
}

/** Signs the sample customer in as [signInToLanding] does and returns the screen that follows: onboarding. */
internal fun BackendRule.signIn(login: String = JANE, register: Boolean = false): OnboardingActivity {
    signInToLanding(login, register)
    return follow(OnboardingActivity::class.java)
}

/**
 * Signs the sample customer in as [signIn] does on a device where onboarding was done at an earlier sign-in, and
 * returns the dashboard.
 */
internal fun BackendRule.signInToDashboard(login: String = JANE): DashboardActivity {
    app<UserSettings>().hasSetupNotifications = true
    signIn(login)
    return follow(DashboardActivity::class.java)
}
