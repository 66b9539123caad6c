// Stand-in for Apptentive (apptentive-kit-android): apptentive.com.android.util.isNotNullOrEmpty.
package apptentive.com.android.util

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
