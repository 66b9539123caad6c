// Stand-in for Google Pay (play-services-wallet): AutoResolveHelper, which hands a finished payment task to the activity as an activity result.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    internal const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /**
     * When [task] completes, [activity] gets onActivityResult(requestCode, ...): RESULT_OK with the
     * payment data, RESULT_CANCELED when the sheet was dismissed, or [RESULT_ERROR] with a Status.
     */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { done ->
            val data = Intent()
            val failure = done.exception as? ApiException
            val resultCode = when {
                done.isSuccessful -> {
                    (done.result as? PaymentData)?.let { data.putExtra(EXTRA_PAYMENT_DATA, it.toJson()) }
                    Activity.RESULT_OK
                }
                done.isCanceled || failure?.statusCode == CommonStatusCodes.CANCELED -> Activity.RESULT_CANCELED
                else -> {
                    data.putExtra(EXTRA_STATUS, failure?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR, done.exception?.message))
                    RESULT_ERROR
                }
            }
            // The result reaches the activity the way a finished activity's result would.
            Activity::class.java
                .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
