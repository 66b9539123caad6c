/*
 * Maps an enrollment flag result to a UI result holding the button label. A Right is run through
 * CalculationButtonTextBooleanLambda and uiModelSuccess, while a Left is mapped to a UIError and
 * passed to uiModelError.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object CalculationButtonTextEitherLambda :
    (Either<DataError, Boolean>) -> Either<UIError, StringResource> {

    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, StringResource> {
        // uiError is always General, so the result is NoInternet for a NoInternetConnection
        // failure and General for every other DataError.
        return it.map(CalculationButtonTextBooleanLambda).fold(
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
