/*
 * Accepts a nullable Either result and discards it, so a DataError, success or null end silently.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object StopServiceSetAccountValueResult : (Either<DataError, Unit>?) -> Unit {
    override fun invoke(unit: Either<DataError, Unit>?) {
        /** Simple call term without user action **/
    }
}
