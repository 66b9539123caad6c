/*
 * Wraps the button-enabled flag as a successful data-layer Either, for both true and false; this
 * path never yields a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object StartAccessInstructionsButtonEnabledSuccess:
    (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(isButtonEnabled: Boolean): Either<DataError, Boolean> =
        getDataModelSuccess(isButtonEnabled)
}
