package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UIDefaultPayArrangementPlan

/**
 * Only the error side is converted; a successful plan list is passed through unchanged as a UI
 * success.
 */
class DefaultPlanListResultMapper : (Either<DataError, List<UIDefaultPayArrangementPlan>>) -> Either<UIError, List<UIDefaultPayArrangementPlan>> {
    override fun invoke(it: Either<DataError, List<UIDefaultPayArrangementPlan>>): Either<UIError, List<UIDefaultPayArrangementPlan>> = when (it) {
        is Either.Right -> getUiModelSuccess(it.b)
        // A missing connection gets its own UI error, every other data error is shown as a general one
        is Either.Left -> getUiModelError(if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
