/*
 * Wraps a wallet payment flow in RxJava: an availability check, a payment request Task, and token
 * extraction from PaymentData.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.models.WalletPayment

import io.reactivex.Single

interface GoogleWalletDataStore {
    fun isWalletAvailable(): Single<Either<DataError, Boolean>>
    /**
     * The returned Task yields the PaymentData that getTokenFromPaymentData takes.
     */
    fun getPaymentDataRequest(walletPayment: WalletPayment): Single<Either<DataError, Task<PaymentData>>>
    fun getTokenFromPaymentData(paymentData: PaymentData): Single<Either<DataError, String>>
}
