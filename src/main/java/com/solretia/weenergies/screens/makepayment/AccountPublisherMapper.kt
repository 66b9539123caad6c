/*
 * Lifts an account result, error or success alike, into a stream that emits it once and then
 * completes.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object AccountPublisherMapper : Function1<Either<DataError, Account>, Publisher<Either<DataError, Account>>>{
    override fun invoke(it: Either<DataError, Account>): Publisher<Either<DataError, Account>> {
        return Flowable.just(it)
    }
}
