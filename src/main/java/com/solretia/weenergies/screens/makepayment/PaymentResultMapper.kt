/*
 * Used as the flatMap step after a payment request. It pairs a successful payment with its
 * submission data and wraps the result, success or error, in a Single that emits it at once.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Payment
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PaymentResultMapper(
    private val paymentData: SubmitPayment
) : Function1<Either<DataError, Payment>, SingleSource<Either<DataError, Pair<SubmitPayment, Payment>>>> {

    override fun invoke(wrapper: Either<DataError, Payment>): SingleSource<Either<DataError, Pair<SubmitPayment, Payment>>> {
        return Single.just(wrapper.map(PaymentPairMapper(paymentData)))
    }
}
