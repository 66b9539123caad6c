/*
 * Applies CurrentBillDueDateAccountMapper to a successful Account result and passes a DataError on
 * untouched, so a success carries a possibly null due date.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

internal object CurrentBillDueDateMapper : (Either<DataError, Account>) -> Either<DataError, LocalDate?> {
    override fun invoke(it: Either<DataError, Account>) = it.map(CurrentBillDueDateAccountMapper)
}
