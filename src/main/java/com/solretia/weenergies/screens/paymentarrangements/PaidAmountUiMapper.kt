/*
 * Produces the paid total from a loaded list of installments. The list passed in is summed as a
 * whole, so any filtering must happen before this mapper. Success goes through PaidAmountResource
 * and is wrapped with uiModelSuccess. Failure becomes NoInternet for a missing connection, or
 * General for anything else, wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.utils.StringResource

internal object PaidAmountUiMapper :
    (Either<DataError, List<PayArrangementDetailsModel.Installment>>) -> Either<UIError, StringResource> by { result: Either<DataError, List<PayArrangementDetailsModel.Installment>> ->
        result.map(PaidAmountResource).fold(
            { error: DataError ->
                // A missing connection gets its own UI error, everything else is general
                val uiError: UIError = if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                uiError.uiModelError
            },
            { amount: StringResource -> amount.uiModelSuccess }
        )
    }
