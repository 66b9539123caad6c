package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

/** Maps a raw data-layer Either into a UI-layer Either. */
internal object PhoneNumberUiMapper : (Either<DataError, StringResource>) -> Either<UIError, StringResource> {

    /**
     * The formatted number passes through as is. A Left keeps only the distinction between
     * NoInternetConnection and any other DataError.
     */
    override fun invoke(phoneNumber: Either<DataError, StringResource>): Either<UIError, StringResource> =
        when (phoneNumber) {
            is Either.Right -> phoneNumber.b.uiModelSuccess
            // A missing connection is reported as NoInternet, anything else as General.
            is Either.Left ->
                (if (phoneNumber.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
