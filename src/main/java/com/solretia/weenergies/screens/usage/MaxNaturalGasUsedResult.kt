/*
 * Applies MaxNaturalGasUsed to successful bills. A DataError is left untouched and is not
 * converted to a UIError here.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Bill

internal object MaxNaturalGasUsedResult: (Either<DataError, List<Bill>>) -> Either<DataError, Float> {
    override operator fun invoke(it: Either<DataError, List<Bill>>) = it.map(MaxNaturalGasUsed)
}
