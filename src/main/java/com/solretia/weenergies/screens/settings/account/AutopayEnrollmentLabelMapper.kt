/*
 * Maps a data-layer account result to a UI result holding the autopay label drawable; the success
 * side goes through the autopay icon mapper, and data errors collapse to NoInternet or General.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object AutopayEnrollmentLabelMapper : (Either<DataError, Account>) -> Either<UIError, Int> {
    /**
     * Any data error other than NoInternetConnection becomes General, so its detail is dropped.
     */
    override fun invoke(result: Either<DataError, Account>): Either<UIError, Int> =
        when (val iconResult = result.map(AutopayEnrollmentIconMapper)) {
            // success
            is Either.Right -> iconResult.b.getUiModelSuccess()

            // failure: a lost connection is reported as such, anything else as a general error
            is Either.Left -> (if (iconResult.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        }

}
