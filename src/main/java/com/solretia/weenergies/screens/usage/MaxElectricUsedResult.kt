/*
 * Applies MaxElectricUsed to successful bills. A DataError passes through unmapped and keeps its
 * DataError type.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Bill

internal object MaxElectricUsedResult: (Either<DataError, List<Bill>>) -> Either<DataError, Float> {
    override operator fun invoke(it: Either<DataError, List<Bill>>) = it.map(MaxElectricUsed)
}
