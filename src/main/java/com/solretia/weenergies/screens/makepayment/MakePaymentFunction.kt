/*
 * Submits a payment built from the form data. An analytics attempt is recorded as soon as invoke
 * runs. The view model's transaction store is then asked to pay, and its result is paired with the
 * submitted data for the next step.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import io.reactivex.Single

internal class MakePaymentFunction(
    private val viewModel: MakePaymentViewModel,
    private val isOneTimePayment: Boolean
) : Function1<SubmitPayment, Single<Either<DataError, Pair<SubmitPayment, Payment>>>>{
    override fun invoke(paymentData: SubmitPayment): Single<Either<DataError, Pair<SubmitPayment, Payment>>> {
        viewModel.analyticsReporter.trackPayBillAttempt(
            paymentData.paymentAmount.type.forAnalytics(),
            when (paymentData.paymentMethod.cardType?.type) {
                PaymentMethodType.CARD -> AnalyticsConstants.PaymentMethod.CARD.value
                PaymentMethodType.BANK -> AnalyticsConstants.PaymentMethod.BANK.value
                else -> AnalyticsConstants.PaymentMethod.GOOGLE_PAY.value
            }, paymentData.paymentAmount.amount)
        // The store is charged the effective amount, whereas the analytics call above reports the
        // chosen payment amount.
        return viewModel.transactionDataStore
            .makePayment(
                accountKey = viewModel.accountKey,
                currency = "usd",
                amount = paymentData.effectivePaymentAmount,
                source = paymentData.paymentMethod,
                date = paymentData.paymentDate.date,
                isOneTimePayment = isOneTimePayment)
            .flatMap(PaymentResultMapper(paymentData))
    }
}
