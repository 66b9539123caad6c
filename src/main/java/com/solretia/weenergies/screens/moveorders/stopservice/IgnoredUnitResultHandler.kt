/*
 * Takes a Unit data result and discards it, whether it is a success or a DataError.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object IgnoredUnitResultHandler: (Either<DataError, Unit>) -> Unit {
    override fun invoke(any: Either<DataError, Unit>) { }
}
