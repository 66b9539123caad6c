/*
 * Wraps instructions text unchanged as a data-layer success, so this step never produces a
 * DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object InstructionsTextSuccessWrapper:
        (String) -> Either<DataError, String> {
    override fun invoke(it: String) = getDataModelSuccess(it)
}
