/*
 * Turns a card wrapped in arrow's Id into a Stripe token id and reports the outcome as an Either.
 * The Single runs on the injected io scheduler. The card is validated locally first and sent to
 * Stripe's blocking token call only if it passes. Every failure inside the Single is emitted
 * through onSuccess as a Left, so subscribers never see an Rx error from this path.
 */
package com.solretia.weenergies.service.impl

import arrow.core.Either
import arrow.core.Id
import com.stripe.android.Stripe
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.CardException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.service.ThirdPartyPaymentService
import io.reactivex.Scheduler
import io.reactivex.Single
import timber.log.Timber

class StripePaymentService constructor(
    private val stripe: Stripe,
    private val ioScheduler: Scheduler
) : ThirdPartyPaymentService {

    /**
     *
     * @param paymentCard A payment card.
     * @return A token, or the error that prevented creating one.
     */
    override fun getToken(paymentCard: Id<Any>): Single<Either<DataError, String>> {
        // The cast runs at call time, so a payload that is not a Card throws ClassCastException to
        // the caller instead of into the Single.
        val card = paymentCard.extract() as Card

        // subscribeOn moves the blocking createTokenSynchronous call onto the io scheduler.
        return Single
            .create<Either<DataError, String>> { emitter ->
                // Check for worst case scenario.
                if (!card.validateCard()) {
                    // An invalid card is rejected as InvalidParameters without contacting Stripe.
                    emitter.onSuccess(getDataModelError(DataError.InvalidParameters))
                } else {
                    try {
                        val token = stripe.createTokenSynchronous(card)
                        // A null token throws NullPointerException here, which the catch below
                        // maps to DataError.Unknown.
                        emitter.onSuccess(getDataModelSuccess(token!!.id))
                    } catch (exception: Exception) {
                        // The five Stripe exception types become DataError.Exception carrying the
                        // exception, and any other exception becomes DataError.Unknown.
                        when (exception) {
                            is AuthenticationException,
                            is InvalidRequestException,
                            is APIConnectionException,
                            is CardException,
                            is APIException -> {
                                Timber.e(exception, "Stripe error")
                                val error = getDataModelError(DataError.Exception(exception))
                                emitter.onSuccess(error)
                            }
                            else -> {
                                Timber.e(exception, "Unknown error")
                                emitter.onSuccess(getDataModelError(DataError.Unknown))
                            }
                        }
                    }
                }
            }
            .subscribeOn(ioScheduler)
    }
}
