/*
 * Turns a data-layer Either about the social security or tax id error flag into a UI-layer Either:
 * a Right Boolean passes through unchanged, and a Left DataError becomes a UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object SocialSecurityOrTaxIdErrorVisibility:
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(errorVisibility: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (errorVisibility) {
            is Either.Right -> getUiModelSuccess(errorVisibility.b)
            is Either.Left -> getUiModelError(
                when (errorVisibility.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
