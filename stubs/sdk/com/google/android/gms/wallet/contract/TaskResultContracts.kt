// Stand-in for Google Pay (play-services-wallet): TaskResultContracts.GetPaymentData, the result contract that turns a payment task into its PaymentData.
package com.google.android.gms.wallet.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

object TaskResultContracts {
    /** Gives the task's PaymentData, or null when the payment sheet was cancelled or failed. */
    class GetPaymentData : ActivityResultContract<Task<PaymentData>, PaymentData?>() {
        override fun createIntent(context: Context, input: Task<PaymentData>) = Intent(ACTION)

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<PaymentData?>? =
            if (input.isComplete) SynchronousResult(if (input.isSuccessful) input.result else null) else null

        override fun parseResult(resultCode: Int, intent: Intent?): PaymentData? =
            intent?.getStringExtra(AutoResolveHelper.EXTRA_PAYMENT_DATA)
                ?.takeIf { resultCode == Activity.RESULT_OK }
                ?.let { PaymentData.fromJson(it) }

        private companion object {
            const val ACTION = "com.google.android.gms.wallet.LOAD_PAYMENT_DATA"
        }
    }
}
