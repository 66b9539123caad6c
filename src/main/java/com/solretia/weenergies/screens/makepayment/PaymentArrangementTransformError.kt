/*
 * Replaces a failed payment arrangement load with a default details value, so the stream emits
 * details instead of a DataError. A success is passed on as a one-item Flowable.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Flowable
import org.reactivestreams.Publisher

object PaymentArrangementTransformError :
        (
        Either<DataError, PaymentArrangementDetails>
        ) -> Publisher<out Either<DataError, PaymentArrangementDetails>> {
    /**
     * The fallback marks the feature disabled, restricted and not enrolled with no full-access
     * content, and dataModelSuccess wraps it into the Either type.
     */
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Publisher<out Either<DataError, PaymentArrangementDetails>> =
        when (it) {
            is Either.Right -> Flowable.just(it)
            is Either.Left -> Flowable.just(
                    PaymentArrangementDetails(
                            isFeatureEnabled = false,
                            isRestricted = true,
                            enrolledState = EnrolledState.NOT_ENROLLED,
                            fullAccessContent = null
                    ).dataModelSuccess
            )
        }
}
