/*
 * Adapts a Retrofit RxJava2 Result of StartMarryingResponse to Either<DataError,
 * StartMarryingResponse> by delegating to getDataModel; that output type is exactly the input
 * StartServiceStatusTransform accepts.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.StartMarryingResponse
import retrofit2.adapter.rxjava2.Result

internal object StartServiceStatusResultToEither : (Result<StartMarryingResponse>) -> Either<DataError, StartMarryingResponse> {
    override fun invoke(it: Result<StartMarryingResponse>): Either<DataError, StartMarryingResponse> {
        return getDataModel(it)
    }
}
