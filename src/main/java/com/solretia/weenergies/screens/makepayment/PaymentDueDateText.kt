/*
 * Turns a fetched due date, which may be null, into display text through numericFormat, and maps
 * data errors to UI errors.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.numericFormat
import org.threeten.bp.LocalDate

/**
 * A null date gives an empty string as a success, not an error, so the view shows blank text
 * instead of an error state.
 */
internal object PaymentDueDateText :
    (Either<DataError, LocalDate?>) -> Either<UIError, String> by { wrapper ->
        when (wrapper) {
            is Either.Right -> (wrapper.b?.numericFormat() ?: "").getUiModelSuccess()
            is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        }
    }
