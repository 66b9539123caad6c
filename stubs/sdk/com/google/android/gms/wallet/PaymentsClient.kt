// Stand-in for Google Pay (play-services-wallet): PaymentsClient, which answers "not ready to pay" unless a test has made it ready.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * There is no Google Pay on this machine: isReadyToPay answers false and loadPaymentData ends as a
 * cancelled sheet. Only [readyForTest] makes it ready, and then the sheet hands back that payment data.
 */
class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(paymentDataJson != null)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        paymentDataJson?.let { Tasks.forResult(PaymentData.fromJson(it)) }
            ?: Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))

    companion object {
        @Volatile
        private var paymentDataJson: String? = null

        /** Test hook: Google Pay is ready and the payment sheet returns [paymentDataJson]; null makes it not ready again. */
        @JvmStatic
        fun readyForTest(paymentDataJson: String?) {
            this.paymentDataJson = paymentDataJson
        }
    }
}
