/*
 * Converts a data-layer result that carries a plan details card into a UI result. The card passes
 * through unchanged as a success. A no-internet data error becomes UIError.NoInternet, and every
 * other data error becomes UIError.General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PlanDetailsBaseMapper : (Either<DataError, UIPlanDetailsCard>) -> Either<UIError, UIPlanDetailsCard> {

    override fun invoke(it: Either<DataError, UIPlanDetailsCard>): Either<UIError, UIPlanDetailsCard> = it.fold(
        ifLeft = { error ->
            getUiModelError(
                when (error) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        },
        ifRight = { uiCardData ->
            getUiModelSuccess(uiCardData)
        }
    )
}
