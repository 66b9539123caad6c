/*
 * Turns an enrollment flag result into the string resource id for the primary button. For example,
 * a Right true shows button_done and a Right false shows button_enroll.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PrimaryButtonTextMapper : (Either<DataError, Boolean>) -> Either<UIError, Int> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Int> = when (val textId = it.map(
        PrimaryButtonTextIdSelector
    )) {
        is Either.Right -> getUiModelSuccess(textId.b)
        is Either.Left -> {
            // Errors carry no label id. NoInternetConnection becomes NoInternet, and any other
            // DataError becomes General.
            val error: UIError = UIError.General
            // A missing connection is shown as its own error instead of the general one
            getUiModelError(
                if (textId.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
            )
        }
    }
}
