/*
 * Maps a budget billing enrollment flag result into the button's UI result, turning the flag into
 * a label with BudgetBillingButtonText and wrapping it with uiModelSuccess.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object BudgetBillingButtonUiModel : (Either<DataError, Boolean>) -> Either<UIError, StringResource> {
    override fun invoke(eitherEnroll: Either<DataError, Boolean>): Either<UIError, StringResource> {
        // The label is built only for a Right value. A Left keeps NoInternetConnection as
        // UIError.NoInternet and turns every other DataError into UIError.General.
        return when (val mapped = eitherEnroll.map(BudgetBillingButtonText)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                // A missing connection is reported as its own error, anything else as a general one
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
    }
}
