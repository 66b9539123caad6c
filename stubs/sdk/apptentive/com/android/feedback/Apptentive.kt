// Stand-in for Apptentive (apptentive-kit-android): Apptentive, ApptentiveConfiguration; events and person data go nowhere and no interaction is shown.
package apptentive.com.android.feedback

import android.app.Activity
import android.app.Application

/** Gives Apptentive the activity to show its interactions over. */
interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity
}

/** The app's key and signature; the stand-in keeps them and sends nothing. */
class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String)

object Apptentive {
    @JvmStatic
    fun register(application: Application, configuration: ApptentiveConfiguration) {}

    @JvmStatic
    fun engage(event: String) {}

    @JvmStatic
    fun addCustomPersonData(key: String, value: String) {}

    @JvmStatic
    fun addCustomPersonData(key: String, value: Number) {}

    @JvmStatic
    fun addCustomPersonData(key: String, value: Boolean) {}

    @JvmStatic
    fun registerApptentiveActivityInfoCallback(apptentiveActivityInfo: ApptentiveActivityInfo) {}

    @JvmStatic
    fun unregisterApptentiveActivityInfoCallback() {}
}
