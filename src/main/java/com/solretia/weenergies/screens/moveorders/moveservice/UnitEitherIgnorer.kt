/*
 * Accepts a Unit result and ignores it entirely, success or DataError alike, returning Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object UnitEitherIgnorer: (Either<DataError, Unit>) -> Unit {
    override fun invoke(either: Either<DataError, Unit>) = Unit
}
