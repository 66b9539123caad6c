/*
 * Extracts the due date of the account's last bill, and leaves a data error as it is for a later
 * mapper.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

object CurrentBillDueDateMapper: (Either<DataError, Account>) ->
        Either<DataError, LocalDate?> {
    override fun invoke(it: Either<DataError, Account>): Either<DataError, LocalDate?> {
        // The value is null when the account has no last bill.
        return it.map(LastBillDueDate)
    }
}
