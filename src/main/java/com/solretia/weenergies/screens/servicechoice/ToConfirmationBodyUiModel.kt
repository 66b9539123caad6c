/*
 * Produces the confirmation body UI model from a plan fetch: a plan becomes its formatted body
 * string, and a failure becomes a UI error chosen by the kind of data error.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.utils.StringResource

internal object ToConfirmationBodyUiModel : (Either<DataError, ServiceChoicePlan>) -> Either<UIError, StringResource> {
    override fun invoke(
        it: Either<DataError, ServiceChoicePlan>,
    ): Either<UIError, StringResource> {
        // Mapping first keeps the data error in body, so the Left branch can still check its type.
        return when (val body = it.map(PlanToConfirmationBody)) {
            is Either.Right -> body.b.uiModelSuccess
            is Either.Left ->
                (
                    UIError.General.takeIf { e ->
                        e !is UIError.General || body.a !is DataError.NoInternetConnection
                    } ?: UIError.NoInternet
                ).uiModelError
        }
    }
}
