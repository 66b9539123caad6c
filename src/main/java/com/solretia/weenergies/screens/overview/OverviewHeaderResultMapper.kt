/*
 * Wraps OverviewHeaderMapper for account results, giving a UI result that holds the header on
 * success.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object OverviewHeaderResultMapper : (Either<DataError, Account>) -> Either<UIError, OverviewHeader> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, OverviewHeader> {
        // Only a Right is mapped to a header. A Left becomes UIError.NoInternet for a lost
        // connection and UIError.General otherwise, wrapped by uiModelError.
        return it.map(OverviewHeaderMapper).fold(
            {
                val e = when (it) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
                e.uiModelError
            },
            { it.uiModelSuccess }
        )
    }
}
