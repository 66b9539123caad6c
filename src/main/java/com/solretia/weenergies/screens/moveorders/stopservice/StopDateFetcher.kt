/*
 * Either accepts an already chosen stop date or checks it against the ViewModel's available dates.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import io.reactivex.Single

/** Fetches the available dates unless the flag is already set. */
internal class StopDateFetcher(
    private val viewModel: StopServiceViewModel
) : (Boolean) -> Single<Either<DataError, Boolean>> {

    /**
     * A true flag returns success at once without reading availableDates. Otherwise each emitted
     * dates result goes through StopDateWrapperMapper, which also triggers navigation.
     */
    override fun invoke(dateWasSelectedInList: Boolean): Single<Either<DataError, Boolean>> =
        if (dateWasSelectedInList) {
            Single.just(true.dataModelSuccess)
        } else {
            viewModel.availableDates.map(StopDateWrapperMapper(viewModel))
        }
}
