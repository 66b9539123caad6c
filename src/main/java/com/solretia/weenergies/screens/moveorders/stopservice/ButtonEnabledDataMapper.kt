/*
 * Wraps the button-enabled flag unchanged in a successful data result of type Either<DataError,
 * Boolean>.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object ButtonEnabledDataMapper: (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(isEnabled: Boolean): Either<DataError, Boolean> = getDataModelSuccess(isEnabled)
}
