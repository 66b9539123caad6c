/*
 * Converts the data layer's optional amount result into the bill-detail card state the overview
 * shows. A success chooses between the comparison view and the dollar-limit view from whether an
 * amount is present. Any failure becomes a NoInternet or General UI error.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object BillDetailStateMapper
    : (Either<DataError, Double?>) -> Either<UIError, BillDetailState> {
    override fun invoke(it: Either<DataError, Double?>): Either<UIError, BillDetailState> =
        when (it) {
            is Either.Right -> getUiModelSuccess(
                if (it.b == null) {
                    BillDetailState.BILL_COMPARISON
                } else {
                    BillDetailState.DOLLAR_LIMIT
                }
            )
            is Either.Left -> {
                // NoInternetConnection maps to NoInternet; every other DataError falls through to
                // this General value.
                val error: UIError = UIError.General
                getUiModelError(
                    if (it.a is DataError.NoInternetConnection && error is UIError.General) {
                        UIError.NoInternet
                    } else {
                        error
                    }
                )
            }
        }
}
