/*
 * Maps a loaded account result to its payment amount due through PaymentAmountDueSelector, while a
 * DataError on the left passes through unchanged.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

object TotalPaymentAmountDueMapper : (Either<DataError, Account>) -> Either<DataError, Double> {
    override fun invoke(it: Either<DataError, Account>): Either<DataError, Double> {
        return it.map(PaymentAmountDueSelector)
    }
}
