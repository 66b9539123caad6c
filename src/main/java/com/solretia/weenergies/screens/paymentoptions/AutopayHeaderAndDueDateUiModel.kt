/*
 * Maps the autopay status result into the header and due date UI result, running
 * AutopayHeaderAndDueDateText on success and wrapping the triple with uiModelSuccess.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.utils.StringResource

internal object AutopayHeaderAndDueDateUiModel : (Either<DataError, AutopayStatus>) -> Either<UIError, Triple<String, StringResource, Boolean>> {
    override fun invoke(eitherStatus: Either<DataError, AutopayStatus>): Either<UIError, Triple<String, StringResource, Boolean>> {
        // map leaves a Left untouched, so the text builder never sees a failed lookup. The error
        // branch then keeps only the no-internet case and reports every other DataError as
        // UIError.General.
        return when (val mapped = eitherStatus.map(AutopayHeaderAndDueDateText)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                // A missing connection is reported as its own error, anything else as a general one
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
    }
}
