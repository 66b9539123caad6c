/*
 * Adapts a Retrofit RxJava2 Result of StopServiceCanAutocompleteResponse to an Either of DataError
 * or that response through getDataModel; despite the Start name, the start and stop paths share
 * this response type.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import retrofit2.adapter.rxjava2.Result

internal object StartServiceCanAutocompleteResultToEither : (Result<StopServiceCanAutocompleteResponse>) -> Either<DataError, StopServiceCanAutocompleteResponse> {
    override fun invoke(it: Result<StopServiceCanAutocompleteResponse>): Either<DataError, StopServiceCanAutocompleteResponse> {
        return getDataModel(it)
    }
}
