/*
 * Exchanges a payment card wrapped in Arrow's Id for a token string, or a DataError.
 */
package com.solretia.weenergies.service

import arrow.core.Either
import arrow.core.Id
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Single

interface ThirdPartyPaymentService {
    fun getToken(paymentCard: Id<Any>): Single<Either<DataError, String>>
}
