/*
 * Maps a successful account load to its mpoAmount through MinimumAmountAccountMapper, passing a
 * DataError through unchanged.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

object MinimumAmountMapper : (Either<DataError, Account>) -> Either<DataError, Double?> {
    override fun invoke(it: Either<DataError, Account>): Either<DataError, Double?> =
        it.map(MinimumAmountAccountMapper)
}
