/*
 * Wraps the instructions text unchanged in a successful data result, so it can flow as
 * Either<DataError, String>.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object InstructionsTextDataMapper: (String) -> Either<DataError, String> {
    override fun invoke(instructionsText: String): Either<DataError, String> = getDataModelSuccess(instructionsText)
}
