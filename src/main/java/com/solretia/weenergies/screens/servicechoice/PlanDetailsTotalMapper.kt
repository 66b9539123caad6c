/*
 * Converts a data-layer total amount into a UI result and keeps the Double as it is on success. A
 * missing connection maps to UIError.NoInternet, and any other data error maps to UIError.General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PlanDetailsTotalMapper : (Either<DataError, Double>) -> Either<UIError, Double> {

    /**
     * No rounding or formatting of the total happens here.
     */
    override fun invoke(it: Either<DataError, Double>): Either<UIError, Double> =
        it.fold(
            ifLeft = { error ->
                getUiModelError(
                    when (error) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            },
            ifRight = { total ->
                getUiModelSuccess(total)
            }
        )
}
