/*
 * Maps a loaded AutopayStatus to its list of ineligibility messages through
 * IneligibilityReasonsSelector, leaving a failed load as the same DataError for the caller to
 * handle.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.DisplayMessage

internal object IneligibilityReasonsMapper : (
    Either<DataError, AutopayStatus>
) -> Either<DataError, List<DisplayMessage>> {
    override fun invoke(
        it: Either<DataError, AutopayStatus>
    ): Either<DataError, List<DisplayMessage>> {
        return it.map(IneligibilityReasonsSelector)
    }
}
