/*
 * Wraps the no-instructions checked flag as a successful data-layer Either, whether it is true or
 * false; this path never yields a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object StartAccessInstructionsButtonEnabledNoInstructionsSuccess:
    (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(noInstructionsChecked: Boolean): Either<DataError, Boolean> =
        getDataModelSuccess(noInstructionsChecked)
}
