/*
 * Checks wallet availability and builds payment requests for a WalletPayment.
 */
package com.solretia.weenergies.service

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.models.WalletPayment

import io.reactivex.Single

interface GoogleWalletService {
    fun isWalletAvailable(): Single<Boolean>
    /**
     * Emits a pending Play services Task, not the PaymentData itself.
     */
    fun createPaymentDataRequest(walletPayment: WalletPayment): Single<Task<PaymentData>>
}
