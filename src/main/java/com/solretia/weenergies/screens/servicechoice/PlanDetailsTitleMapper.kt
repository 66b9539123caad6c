/*
 * Builds the plan details title from a data-layer active flag. PlanDetailsTitleSelector turns the
 * flag into a string resource, and the result becomes a UI model. No-internet errors become
 * NoInternet, and all other errors become General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object PlanDetailsTitleMapper : (Either<DataError, Boolean>) -> Either<UIError, StringResource> {

    /**
     * map transforms only a success, so an error reaches fold as it arrived.
     */
    override fun invoke(either: Either<DataError, Boolean>): Either<UIError, StringResource> =
        either.map(PlanDetailsTitleSelector).fold(
            ifLeft = { error ->
                getUiModelError(
                    when (error) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            },
            ifRight = { uiText -> getUiModelSuccess(uiText) }
        )
}
