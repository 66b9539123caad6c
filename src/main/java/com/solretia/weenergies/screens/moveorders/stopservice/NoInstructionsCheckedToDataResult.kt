/*
 * Wraps whether the no-instructions box is checked as a successful data result, whichever value it
 * holds.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess

object NoInstructionsCheckedToDataResult : (Boolean) -> Either<DataError, Boolean> by { checked: Boolean ->
    checked.dataModelSuccess
}
