/*
 * Lifts an enabled flag into Either as a success, so it never carries a DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object EnabledSuccessWrapper: (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(isEnabled: Boolean) = getDataModelSuccess(isEnabled)
}
