/*
 * Wraps getDataModel as a function object that turns a marrying-eligibility Result into
 * Either<DataError, MarryingResponse>, the input StatusTransformSuccess accepts.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.MarryingResponse
import retrofit2.adapter.rxjava2.Result

object StatusResultMapper: (Result<MarryingResponse>) -> Either<DataError, MarryingResponse> {

    override fun invoke(inputValue: Result<MarryingResponse>): Either<DataError, MarryingResponse> {
        return getDataModel(inputValue)
    }
}
