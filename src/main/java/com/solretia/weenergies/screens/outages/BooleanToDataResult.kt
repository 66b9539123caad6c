/*
 * Lifts a plain boolean into the Either<DataError, Boolean> shape by passing it to
 * getDataModelSuccess, matching AllLightsOutMapper's result type.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object BooleanToDataResult : (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(booleanResult: Boolean): Either<DataError, Boolean> = getDataModelSuccess(booleanResult)
}
