/*
 * Decides, as a UI result, whether the empty view shows: true when the account has no last bill.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object EmptyViewVisibleMapper : (Either<DataError, Account>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, Boolean> {
        // NoInternetConnection maps to UIError.NoInternet and every other DataError to
        // UIError.General, so a failed load never yields a Boolean.
        return it.map(LastBillMissingCheck).fold(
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
