/*
 * Produces the UI result for the button label after the hear-something question. It maps the
 * answer to a StringResource first and then turns any DataError into NoInternet or General.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object HearSomethingButtonTextToUiModel : (Either<DataError, HearSomethingInputType>) -> Either<UIError, StringResource> {
    override fun invoke(it: Either<DataError, HearSomethingInputType>) =
        when (val result = it.map(HearSomethingInputTypeToButtonText)) {
            is Either.Right -> getUiModelSuccess(result.b)
            is Either.Left -> getUiModelError(
                when {
                    result.a is DataError.NoInternetConnection && UIError.General is UIError.General ->
                        UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
