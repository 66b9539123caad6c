/*
 * Builds the confirmation header UI model from an account fetch, naming the account through
 * AccountToConfirmationHeader on success and choosing a UI error on failure.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object ToConfirmationHeaderUiModel : (Either<DataError, Account>) -> Either<UIError, StringResource> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, StringResource> {
        return when (val header = it.map(AccountToConfirmationHeader())) {
            is Either.Right -> header.b.uiModelSuccess
            is Either.Left ->
                (
                    UIError.General.takeIf { e ->
                        e !is UIError.General || header.a !is DataError.NoInternetConnection
                    } ?: UIError.NoInternet
                ).uiModelError
        }
    }
}
