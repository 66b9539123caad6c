/*
 * Converts a loaded expanded or collapsed flag into a UI result. A true or false value becomes a
 * success model carrying that same value.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object PayArrangementDetailsViewModelRemainingItemsExpandedResult :
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * The success value is not changed. Only the error side gets translated.
     */
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> =
        result.fold(
            { error ->
                // A missing connection gets its own UI error, anything else stays general
                val e: UIError = UIError.General
                (if (error is DataError.NoInternetConnection && e is UIError.General) UIError.NoInternet else e).uiModelError
            },
            { it.uiModelSuccess }
        )
}
