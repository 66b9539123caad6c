/*
 * Adapts a Retrofit RxJava2 Result of ServiceDates to Either<DataError, ServiceDates> by
 * delegating wholly to getDataModel, as a singleton function object usable wherever that function
 * type is expected.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.ServiceDates
import retrofit2.adapter.rxjava2.Result

internal object ServiceDatesResultToEither : (Result<ServiceDates>) -> Either<DataError, ServiceDates> {
    override fun invoke(it: Result<ServiceDates>): Either<DataError, ServiceDates> {
        return getDataModel(it)
    }
}
