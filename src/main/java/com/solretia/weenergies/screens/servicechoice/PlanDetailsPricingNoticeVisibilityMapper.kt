/*
 * Passes a data-layer flag for the pricing notice through to the UI unchanged as a success. A
 * missing connection becomes UIError.NoInternet, and any other data error becomes UIError.General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PlanDetailsPricingNoticeVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * Unlike the cancel button and steps mappers, this mapper does not invert the flag.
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
            ifRight = { noticeVisible ->
                getUiModelSuccess(noticeVisible)
            }
        )
}
