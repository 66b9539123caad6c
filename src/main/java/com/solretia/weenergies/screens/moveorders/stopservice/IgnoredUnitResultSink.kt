/*
 * Consumes a Unit data result and drops it, and a Left error is dropped as well.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object IgnoredUnitResultSink: (Either<DataError, Unit>) -> Unit {
    override fun invoke(result: Either<DataError, Unit>)  { }
}
