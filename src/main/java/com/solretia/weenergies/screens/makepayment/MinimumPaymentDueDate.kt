/*
 * Applies AccountMpoDueDate to a fetched account and lets a DataError pass through; a success may
 * hold a null date.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

internal object MinimumPaymentDueDate: (Either<DataError, Account>) -> Either<DataError, LocalDate?> by {
    it.map(AccountMpoDueDate)
}
