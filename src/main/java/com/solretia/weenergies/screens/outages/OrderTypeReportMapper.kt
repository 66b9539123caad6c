/*
 * Turns a loaded question answer into its order type code through OrderTypeCodeMapper, keeping any
 * DataError as is.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object OrderTypeReportMapper : (Either<DataError, QuestionInputType>) -> Either<DataError, String> {
    override fun invoke(result: Either<DataError, QuestionInputType>): Either<DataError, String> = result.map(OrderTypeCodeMapper)
}
