/*
 * An already selected start date succeeds at once; otherwise available dates are fetched and
 * mapped to the slot check, with fetch errors kept as Left.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import io.reactivex.Single

internal class StartDateSelectionHandler(
    private val model: StartServiceViewModel
): (Boolean) -> Single<Either<DataError, Boolean>> by { hasSelectedStartDate ->
    if (hasSelectedStartDate) {
        Single.just(true.dataModelSuccess)
    } else {
        model.availableStartDates.map(AvailableDatesResultMapper(model))
    }
}
