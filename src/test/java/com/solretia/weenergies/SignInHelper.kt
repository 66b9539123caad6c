package com.solretia.weenergies

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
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

/** Returns the intent of the next activity the app starts, waiting for it (background work needs real time). */
internal fun nextStartedActivity(timeoutMillis: Long = 10_000): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    check(runUntil(timeoutMillis) { app.nextStartedActivity?.also { intent = it } != null }) {
        "the app started no activity"
    }
    return intent!!
}

/** Creates, starts and resumes the activity an intent names, as Android does when the app starts it. */
internal fun <T : Activity> open(intent: Intent): ActivityController<T> {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup()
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
internal inline fun <reified T : Any> app(): T = appKodein.direct.instance()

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
    val landing = startFromLauncher()
    val choice = landing.findViewById<View>(if (register) R.id.register else R.id.signin)
    check(runUntil { choice.isShown }) { "the sign-in choice is not shown" }
    choice.performClick()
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
