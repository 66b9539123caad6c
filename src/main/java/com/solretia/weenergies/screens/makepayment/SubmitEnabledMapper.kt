/*
 * Converts a data-layer Either holding whether submit is enabled into a UI Either: a success value
 * is wrapped through uiModelSuccess, and failures become UI errors.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object SubmitEnabledMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> {
        return it.fold(
            {
                // Starting from General, only a NoInternetConnection failure switches the error to
                // NoInternet before it is wrapped through uiModelError.
                UIError.General.let { error ->
                    (
                        if (it is DataError.NoInternetConnection && error is UIError.General)
                            UIError.NoInternet
                        else
                            error
                    ).uiModelError
                }
            },
            { it.uiModelSuccess }
        )
    }
}
