/*
 * Reduces a loaded transaction list to whether any transaction is scheduled. A Left DataError
 * stays as it is, and an empty list gives false.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Transaction

internal object CancelScheduledAutopayMapper : (Either<DataError, List<Transaction>>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, List<Transaction>>): Either<DataError, Boolean> =
        it.map(
            ScheduledTransactionCheck
        )
}
