/*
 * Adapts a Google Wallet service into Either results by checking availability, creating a payment
 * data request and pulling the token id out of returned PaymentData.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.WalletPayment
import com.solretia.weenergies.service.GoogleWalletService

import io.reactivex.Single

import org.json.JSONObject

import timber.log.Timber

class GoogleWalletDataStoreImpl(
        private val googleWalletService: GoogleWalletService,
) : GoogleWalletDataStore {
    override fun isWalletAvailable(): Single<Either<DataError, Boolean>> {
        // A stream error becomes DataError.Exception on the failure track instead of reaching the
        // subscriber.
        return googleWalletService.isWalletAvailable()
                .map { it.dataModelSuccess }
                .onErrorReturn { DataError.Exception(it).dataModelError }
    }

    override fun getPaymentDataRequest(walletPayment: WalletPayment): Single<Either<DataError, Task<PaymentData>>> {
        // There is no onErrorReturn here, so a failing request reaches the subscriber as a stream
        // error.
        return googleWalletService.createPaymentDataRequest(walletPayment = walletPayment)
                .map { it.dataModelSuccess }
    }

    override fun getTokenFromPaymentData(paymentData: PaymentData): Single<Either<DataError, String>> {
        // fromCallable runs parseToken on subscription, so a JSONException from bad JSON or a
        // missing key becomes a stream error, is logged, then mapped to the failure track.
        return Single.fromCallable { parseToken(paymentData = paymentData) }
                .map { it.dataModelSuccess }
                .doOnError { Timber.e(it, "Could not retrieve payment token from Google Payments") }
                .onErrorReturn { DataError.Exception(it).dataModelError }
    }

    /**
     * Walks paymentMethodData, then tokenizationData, then token; getJSONObject and getString
     * throw when a key is absent.
     */
    private fun parseToken(paymentData: PaymentData): String {
        val paymentInformation = paymentData.toJson()
        val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
        val token = tokenizationData.getString("token")
        // The token is itself a JSON document holding the id
        return JSONObject(token).getString("id")
    }
}
