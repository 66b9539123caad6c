/*
 * Reads the type of the current payment date and wraps it for the UI, collapsing data errors into
 * either a no-internet or a general UI error.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.makepayment.PaymentDate
import com.solretia.weenergies.screens.makepayment.PaymentDateType

object CurrentDateSelectionMapper: (Either<DataError, PaymentDate>) ->
        Either<UIError, PaymentDateType> {
    override fun invoke(it: Either<DataError, PaymentDate>): Either<UIError, PaymentDateType> {
        // PaymentDateTypeMapper runs only on a Right; on a Left the original DataError is kept for
        // the branch below.
        return when (val mapped = it.map(PaymentDateTypeMapper)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                val primary = mapped.a
                // For example, a Left of NoInternetConnection becomes UIError.NoInternet, and any
                // other DataError becomes UIError.General.
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                (if (primary is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                else error).uiModelError
            }
        }
    }
}
