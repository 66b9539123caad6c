/*
 * Passes a prepared message resource through to the UI layer on success and reduces any data error
 * to a NoInternet or General UI error.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object PrimaryAccountResultMapper : (Either<DataError, StringResource>) -> Either<UIError, StringResource> {

    /**
     * A Right's message is forwarded as is; only NoInternetConnection maps to NoInternet.
     */
    override fun invoke(result: Either<DataError, StringResource>): Either<UIError, StringResource> =
        when (result) {
            // success
            is Either.Right -> result.b.getUiModelSuccess()

            // failure: a lost connection is reported as such, anything else as a general error
            is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        }

}
