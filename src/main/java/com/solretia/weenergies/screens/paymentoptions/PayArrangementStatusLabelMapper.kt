/*
 * Wraps PayArrangementStatusLabelDetailsMapper for data-layer results. Successful details become a
 * pair of drawable and accessibility string ids in the UI Either, and a failure becomes a UI
 * error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

object PayArrangementStatusLabelMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, Pair<Int, Int>> {

    override fun invoke(result: Either<DataError, PaymentArrangementDetails>): Either<UIError, Pair<Int, Int>> =
        when (val mapped = result.map(PayArrangementStatusLabelDetailsMapper)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                // Only a lost connection is told apart, as UIError.NoInternet. All other errors
                // become UIError.General.
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
}
