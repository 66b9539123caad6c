/*
 * Opens the debug menu on a device shake and provides helpers for debug actions.
 * configureDebugMenu adds a ShakeObserver to the activity lifecycle, built from the sensor service
 * and a ShakeDetector that calls showDebugMenu. saveClipAndLog puts a value on the clipboard,
 * shows it in a long toast and logs it. forceNonFatalAndFatalCrash reports a handled exception,
 * then crashes the app.
 */
package com.solretia.weenergies.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.squareup.seismic.ShakeDetector
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.logging.CrashReporter
import com.solretia.weenergies.logging.ShakeObserver
import org.kodein.di.generic.instance
import timber.log.Timber

private const val DEBUG_TAG = "DEBUG_DIALOG"

fun FragmentActivity.configureDebugMenu() {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val shakeDetector = ShakeDetector { showDebugMenu() }
    val shakeObserver = ShakeObserver(shakeDetector, sensorManager)
    lifecycle.addObserver(shakeObserver)
}

fun FragmentActivity.showDebugMenu() {
    // A repeat shake while the dialog is attached finds DEBUG_TAG and does nothing.
    if (supportFragmentManager.findFragmentByTag(DEBUG_TAG) == null) {
        val dialog = DebugDialogFragment()
        dialog.show(supportFragmentManager, DEBUG_TAG)
    }
}

internal fun Context.saveClipAndLog(label: String, token: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("text", token)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(
        applicationContext,
        "Copied $label to clipboard:\n$token",
        Toast.LENGTH_LONG
    ).show()

    Timber.d("$label: $token")
}

internal fun forceNonFatalAndFatalCrash() {
    val crashReporter: CrashReporter by appKodein.instance()
    crashReporter.logException(Exception("Forced Non Fatal Crash"))
    // The throw runs on the main thread after 10000 ms, so the app dies later.
    Handler(Looper.getMainLooper()).postDelayed({
        throw RuntimeException("Forced Fatal Crash")
    }, 10000L)
}
