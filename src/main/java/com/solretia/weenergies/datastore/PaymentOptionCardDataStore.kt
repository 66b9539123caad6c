/*
 * The payment option card is read as a Flowable, so it can emit successive states rather than one
 * value, while marking done and deferring complete without a value.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.PaymentOptionCardState

import io.reactivex.Completable
import io.reactivex.Flowable

interface PaymentOptionCardDataStore {

    fun getPaymentOptionCard(): Flowable<Either<DataError, PaymentOptionCardState>>

    fun markAsDone(cardState: PaymentOptionCardState): Completable

    fun defer(cardState: PaymentOptionCardState): Completable
}
