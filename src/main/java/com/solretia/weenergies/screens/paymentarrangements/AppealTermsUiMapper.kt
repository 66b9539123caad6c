/*
 * Turns the result of loading payment arrangement details into the appeal terms text the screen
 * shows. On success the details go through AppealTermsText and the text is wrapped with
 * uiModelSuccess. On failure the DataError is reduced to one of two UI errors and wrapped with
 * uiModelError, so callers never see DataError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object AppealTermsUiMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, String> by { result: Either<DataError, PaymentArrangementDetails> ->
        result.map(AppealTermsText).fold(
            { error: DataError ->
                // A missing connection gets its own UI error, everything else is general
                val uiError: UIError = if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                uiError.uiModelError
            },
            { terms: String -> terms.uiModelSuccess }
        )
    }
