/*
 * Chooses the bank account to show for autopay: the saved method whose id equals accountId, or
 * else the view model's initial payment method.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.PaymentCards
import io.reactivex.Single

internal class PaymentMethodSelector(
    private val viewModel: AutopayEnrollmentViewModel,
    private val accountId: String
) : (PaymentCards) -> Single<Either<DataError, AutopayBankAccount?>> {
    override fun invoke(
        paymentCards: PaymentCards
    ): Single<Either<DataError, AutopayBankAccount?>> {
        // find takes the first match, so a duplicate id resolves to the earliest card; a null list
        // or no match falls back.
        return paymentCards.cards?.find { paymentMethod ->
            paymentMethod.id == accountId
        }?.let {
            // The with block brings the view model's asAutopayAccount extension into scope; the
            // result is wrapped as an immediate success.
            Single.just(with(viewModel) { it.asAutopayAccount() }.getDataModelSuccess())
        } ?: viewModel.initialPaymentMethod
    }
}
