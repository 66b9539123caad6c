/*
 * Consumes a Unit result and drops it, whether success or DataError, returning Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object UnitEitherDiscarder: (Either<DataError, Unit>) -> Unit {
    override fun invoke(result: Either<DataError, Unit>) = Unit
}
