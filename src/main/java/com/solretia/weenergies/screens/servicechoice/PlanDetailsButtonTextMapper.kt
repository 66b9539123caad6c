/*
 * Produces the plan details button label from a data-layer active flag.
 * PlanDetailsButtonTextSelector first maps the flag to a string resource. Errors are then reduced
 * to NoInternet for a missing connection and General for everything else.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object PlanDetailsButtonTextMapper : (Either<DataError, Boolean>) -> Either<UIError, StringResource> {

    /**
     * map runs only on a success, so an error reaches fold unchanged.
     */
    override fun invoke(either: Either<DataError, Boolean>): Either<UIError, StringResource> =
        either.map(PlanDetailsButtonTextSelector).fold(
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
