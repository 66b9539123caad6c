package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MAX_MONTHS_HISTORY

// Load more is shown unless the count is exactly 25
internal object CanLoadMoreMonths: (Long) -> Boolean {
    /**
     * Exact match only: counts of 24 and 26 both return true, showing load more.
     */
    override fun invoke(count: Long) = count != MAX_MONTHS_HISTORY
}

/**
 * Maps the value through CanLoadMoreMonths. NoInternetConnection becomes UIError.NoInternet, and every
 * other DataError becomes UIError.General.
 */
internal object LoadMoreVisibility : (Either<DataError, Long>) -> Either<UIError, Boolean> {
    override operator fun invoke(it: Either<DataError, Long>): Either<UIError, Boolean> =
        when (val mapped = it.map(CanLoadMoreMonths)) {
            is Either.Right -> getUiModelSuccess(mapped.b)
            is Either.Left -> getUiModelError(
                if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
}
