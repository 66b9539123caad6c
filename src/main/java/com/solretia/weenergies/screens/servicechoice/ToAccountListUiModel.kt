/*
 * Converts a data-layer result of account rows into a UI model, passing the rows through as a
 * success and reducing any data error to one of two UI errors.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ToAccountListUiModel : (Either<DataError, List<AccountListItem>>) -> Either<UIError, List<AccountListItem>> {
    override fun invoke(
        it: Either<DataError, List<AccountListItem>>,
    ): Either<UIError, List<AccountListItem>> {
        return when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left ->
                (
                    UIError.General.takeIf { e ->
                        e !is UIError.General || it.a !is DataError.NoInternetConnection
                    } ?: UIError.NoInternet
                ).uiModelError
        }
    }
}
