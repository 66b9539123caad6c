package com.solretia.weenergies

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import com.solretia.weenergies.screens.landing.LandingActivity
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as Android does: the Application named in the manifest, then the activity the
 * launcher intent resolves to.
 */
internal fun startFromLauncher(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(activityClass, launch).setup().get()
}

/**
 * Runs the main looper (and its delayed tasks) until the condition holds; background Rx work needs
 * real time.
 */
internal fun runUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return true
        Thread.sleep(20)
    }
    // work that ended while the JVM stalled past the deadline still gets its main-thread callbacks
    shadowOf(Looper.getMainLooper()).idle()
    return condition()
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun signedOutStartReachesTheSignInChoice() {
        assertTrue(RuntimeEnvironment.getApplication() is WeEnergiesApplication)

        val activity = startFromLauncher()
        assertTrue(activity is LandingActivity)
        val signIn = activity.findViewById<View>(R.id.signin)!!
        val register = activity.findViewById<View>(R.id.register)!!

        assertTrue("sign-in choice shown", runUntil { signIn.isShown && register.isShown })
        runUntil(2_000) { false }
        val fragments = (activity as FragmentActivity).supportFragmentManager
        assertNull(fragments.findFragmentByTag("full_screen_error_dialog"))
        assertNull(fragments.findFragmentByTag("GeneralErrorAlert"))
        assertFalse(activity.isFinishing)
    }
}
