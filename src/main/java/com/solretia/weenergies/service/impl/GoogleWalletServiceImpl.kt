/*
 * Exposes Google Pay through RxJava Singles. The availability check wraps the isReadyToPay task
 * and reports a Boolean or an ApiException error. The payment method builds the JSON body with
 * GoogleWalletRequestBuilder and parses it into a PaymentDataRequest. It then starts
 * loadPaymentData and returns the pending task, so the caller resolves the payment sheet itself.
 */
package com.solretia.weenergies.service.impl

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.solretia.weenergies.models.PriceWalletPayment
import com.solretia.weenergies.models.WalletPayment
import com.solretia.weenergies.service.GoogleWalletService
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GoogleWalletServiceImpl constructor(
    private val paymentsClient: PaymentsClient,
    private val requestBuilder: GoogleWalletRequestBuilder
) : GoogleWalletService {

    override fun isWalletAvailable(): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->

            val request = requestBuilder.buildIsReadyToPayRequest()

            val availableCompletor = paymentsClient.isReadyToPay(request)
            availableCompletor.addOnCompleteListener {
                try {
                    // getResult rethrows the task's failure as ApiException, and a null result is
                    // treated as not ready (false).
                    it.getResult(ApiException::class.java)?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onSuccess(false)
                } catch (exception: ApiException) {
                    emitter.onError(exception)
                }
            }

        }
    }

    override fun createPaymentDataRequest(walletPayment: WalletPayment): Single<Task<PaymentData>> {
        // Only a PriceWalletPayment with a positive totalPrice supplies the price. Any other
        // payment, or a total of zero or below such as -5, is charged as 0.00.
        val price: Double = if (walletPayment is PriceWalletPayment &&
            walletPayment.totalPrice > 0
        ) {
            walletPayment.totalPrice
        } else {
            0.00
        }

        val paymentRequestBody = requestBuilder.buildPaymentDataRequest(price).toString()
        val paymentRequest = PaymentDataRequest.fromJson(paymentRequestBody)
        // The payment load starts when this method is called, not on subscription, because
        // Single.just wraps an already-created task.
        val paymentTask = paymentsClient.loadPaymentData(paymentRequest)
        return Single.just(paymentTask)
    }
}
