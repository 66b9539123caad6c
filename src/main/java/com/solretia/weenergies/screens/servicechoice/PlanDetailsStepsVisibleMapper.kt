/*
 * Works out whether the plan details steps are shown, based on a data-layer flag. Errors are
 * reduced to NoInternet for a missing connection and General for everything else.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PlanDetailsStepsVisibleMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * The flag is negated, so true hides the steps and false shows them, the same inversion the
     * cancel button mapper applies.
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
            ifRight = { cancelVisible ->
                getUiModelSuccess(!cancelVisible)
            }
        )
}
