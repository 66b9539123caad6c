/*
 * Maps the data-layer result for an autopay status into a UI result. A success is run through
 * AutopayBankAccountText and wrapped with uiModelSuccess, and a failure becomes a UI error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.utils.StringResource

internal object AutopayBankAccountUiModel : (Either<DataError, AutopayStatus>) -> Either<UIError, StringResource> {
    override fun invoke(eitherStatus: Either<DataError, AutopayStatus>): Either<UIError, StringResource> {
        // Mapping first means only a Right value reaches the text conversion, and a Left passes
        // through unchanged to the error branch.
        return when (val mapped = eitherStatus.map(AutopayBankAccountText)) {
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
