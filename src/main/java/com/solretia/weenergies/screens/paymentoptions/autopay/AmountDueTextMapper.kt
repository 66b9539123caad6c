/*
 * Maps an account load result to amount-due text for the UI. On success, AmountDueResource turns
 * the account into a StringResource that is wrapped as a UI success. On failure, the DataError is
 * turned into a UIError.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object AmountDueTextMapper : (Either<DataError, Account>) -> Either<UIError, StringResource> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, StringResource> =
        when (val amountDue = it.map(
            AmountDueResource
        )) {
            is Either.Right -> getUiModelSuccess(amountDue.b)
            is Either.Left -> {
                // Because the error is declared as General, the condition depends only on the
                // DataError type. For example, a Left NoInternetConnection yields NoInternet, and
                // any other Left yields General.
                val error: UIError = UIError.General
                // A missing connection is shown as its own error instead of the general one
                getUiModelError(
                    if (amountDue.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
                )
            }
        }
}
