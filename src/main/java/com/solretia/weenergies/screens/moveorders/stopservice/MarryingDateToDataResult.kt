/*
 * Wraps the chosen stop date as a successful data result; no date is rejected here.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import org.threeten.bp.LocalDate

object MarryingDateToDataResult : (LocalDate) -> Either<DataError, LocalDate> by { stopDate: LocalDate ->
    stopDate.dataModelSuccess
}
