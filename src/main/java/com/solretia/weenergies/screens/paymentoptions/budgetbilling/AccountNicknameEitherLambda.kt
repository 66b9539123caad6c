/*
 * Turns a data-layer result for an account into a UI result holding the account's label. A success
 * is mapped through AccountNicknameAccountLambda and wrapped with uiModelSuccess, while a failure
 * becomes a UIError wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object AccountNicknameEitherLambda : (Either<DataError, Account>) -> Either<UIError, String> {

    override fun invoke(it: Either<DataError, Account>): Either<UIError, String> {
        // uiError always starts as General, so the check only depends on the DataError:
        // NoInternetConnection gives NoInternet, and any other error stays General.
        return it.map(
            AccountNicknameAccountLambda
        ).fold(
            ifLeft = { error ->
                val uiError: UIError = UIError.General
                // A missing connection turns the general error into the no-internet one
                val mappedError = if (error is DataError.NoInternetConnection && uiError is UIError.General) {
                    UIError.NoInternet
                } else {
                    uiError
                }
                mappedError.uiModelError
            },
            ifRight = { value -> value.uiModelSuccess }
        )
    }
}
