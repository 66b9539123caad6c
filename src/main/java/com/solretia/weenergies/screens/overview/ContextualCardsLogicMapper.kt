/*
 * Turns an account result into a UI result with three flags from AccountFlagsMapper: disconnected,
 * closed and missing last bill. Errors become NoInternet or General.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object ContextualCardsLogicMapper : (Either<DataError, Account>) -> Either<UIError, Triple<Boolean, Boolean, Boolean>> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, Triple<Boolean, Boolean, Boolean>> {
        // Mapping before folding means AccountFlagsMapper runs only on a Right, and a Left goes
        // straight to the error branch.
        return it.map(AccountFlagsMapper).fold(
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
