/*
 * Wraps the access instructions text unchanged, even when empty, as a successful data-layer
 * Either; this path never yields a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object StartAccessInstructionsTextSuccess: (String) -> Either<DataError, String> {
    override fun invoke(accessInstructionsText: String): Either<DataError, String> =
        getDataModelSuccess(accessInstructionsText)
}
