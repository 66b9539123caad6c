/*
 * Passes a Retrofit Result with a body of any type to getDataModel and returns its Either, with
 * DataError on the left and the untyped body on the right.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import retrofit2.adapter.rxjava2.Result

internal object CreateStopServiceEmailConfirmationMapper : (Result<Any>) -> Either<DataError, Any> {
    override fun invoke(response: Result<Any>): Either<DataError, Any> =
        getDataModel(response)
}
