/*
 * Turns a list of AccountKey into a Single that emits the list's size as a data-model success,
 * returned as a SingleSource for flatMap-style chaining.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * An empty list gives a success of 0. A DataError is re-emitted on the Left inside the Single, not
 * raised as a stream error.
 */
@Suppress("TopLevelPropertyNaming")
val SpecialTransformSuccessMapper: (Either<DataError, List<AccountKey>>) -> SingleSource<Either<DataError, Int>> = { either ->
    when (either) {
        is Either.Right -> Single.just(either.b).map { it.size.dataModelSuccess }
        is Either.Left -> Single.just(Either.left(either.a))
    }
}
