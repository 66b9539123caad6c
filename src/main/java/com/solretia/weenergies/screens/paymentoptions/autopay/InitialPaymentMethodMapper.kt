/*
 * Maps a loaded AutopayStatus to the bank account already linked for autopay, via
 * InitialPaymentMethodSelector, while any DataError on the Left passes through unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus

internal object InitialPaymentMethodMapper : (Either<DataError, AutopayStatus>) -> Either<DataError, AutopayBankAccount?> {
    override fun invoke(it: Either<DataError, AutopayStatus>): Either<DataError, AutopayBankAccount?> {
        return it.map(InitialPaymentMethodSelector)
    }
}
