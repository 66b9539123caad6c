/*
 * Hands a payment result to flatMapFlowable with AccountNicknameAfterPayment as the success
 * handler, so a successful payment leads on to the account nickname stream.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.models.Payment
import org.reactivestreams.Publisher

internal class PaymentResultToNickname(private val viewModel: AutopayEnrollmentViewModel) : (Either<DataError, Payment>) -> Publisher<out Either<DataError, String>> {
    override fun invoke(it: Either<DataError, Payment>) = it.flatMapFlowable(onSuccess = AccountNicknameAfterPayment(viewModel))
}
