/*
 * Converts a label result from the data layer into a UI result, keeping a successful
 * StringResource and collapsing every DataError to one of two UI errors.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object PrimaryButtonResultMapper : (
    Either<DataError, StringResource>
) -> Either<UIError, StringResource> {
    override fun invoke(
        it: Either<DataError, StringResource>
    ): Either<UIError, StringResource> {
        // Right carries the label in b and Left the error in a, so both branches read those fields
        // directly.
        return when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> it.a.run {
                // Only a missing connection gets its own NoInternet error; any other DataError
                // becomes General.
                if (this is DataError.NoInternetConnection) {
                    UIError.NoInternet.getUiModelError()
                } else {
                    UIError.General.getUiModelError()
                }
            }
        }
    }
}
