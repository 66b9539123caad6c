// Stand-in for Apptentive (apptentive-kit-android): Apptentive; events and person data go nowhere and no interaction is shown.
package apptentive.com.android.feedback

import android.app.Activity

/** Gives Apptentive the activity to show its interactions over. */
interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity
}

object Apptentive {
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
