/*
 * Wraps getDataModel as a function object that turns a Retrofit Result<Any?> into
 * Either<DataError, Any?>, so it can be passed wherever a mapper function is expected.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import retrofit2.adapter.rxjava2.Result

object ContactInfoResultMapper: (Result<Any?>) -> Either<DataError, Any?> {

    override fun invoke(inputValue: Result<Any?>): Either<DataError, Any?> {
        return getDataModel(inputValue)
    }
}
