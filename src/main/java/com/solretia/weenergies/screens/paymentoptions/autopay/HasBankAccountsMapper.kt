/*
 * Applies HasBankAccountsPredicate to a successful PaymentCards result, turning it into a
 * has-bank-account flag while a DataError on the Left stays as is.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentCards

internal object HasBankAccountsMapper : (
    Either<DataError, PaymentCards>
) -> Either<DataError, Boolean> {
    override fun invoke(
        it: Either<DataError, PaymentCards>
    ): Either<DataError, Boolean> {
        return it.map(HasBankAccountsPredicate)
    }
}
