/*
 * Yields the stop-date fetch result. A true isEmpty gives an immediate success of true with no
 * fetch. Otherwise availableDates is mapped through StopDateWrapperMapper, which also triggers
 * navigation.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

class StopDateFetchHandler(private val viewModel: MoveServiceViewModel) :
    (Boolean) -> Single<Either<DataError, Boolean>> {
    override fun invoke(isEmpty: Boolean): Single<Either<DataError, Boolean>> =
        if (isEmpty)
            Single.just(getDataModelSuccess(true))
        else
            viewModel.availableDates.map {
                StopDateWrapperMapper(
                    viewModel
                )(it)
            }

}
