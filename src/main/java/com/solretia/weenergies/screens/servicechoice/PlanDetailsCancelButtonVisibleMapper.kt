/*
 * Turns a data-layer flag into the cancel button's visibility for the UI. A no-internet error maps
 * to NoInternet, and every other error maps to General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PlanDetailsCancelButtonVisibleMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * The success value is inverted, so a true input hides the button and a false input shows it.
     */
    override fun invoke(either: Either<DataError, Boolean>): Either<UIError, Boolean> =
        either.fold(
            ifLeft = { error ->
                getUiModelError(
                    when (error) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            },
            ifRight = { visible ->
                getUiModelSuccess(!visible)
            }
        )
}
