/*
 * Keeps only the canAutoComplete flag of a StopServiceCanAutocompleteResponse and lifts it through
 * dataModelSuccess; StartServiceCanAutocompleteTransform applies it only to responses unwrapped
 * from a Right, dropping every other field.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse

internal object StartCanAutocompleteToEitherSuccess: (StopServiceCanAutocompleteResponse) -> Either<DataError, Boolean> {
    override fun invoke(it: StopServiceCanAutocompleteResponse): Either<DataError, Boolean> {
        return it.canAutoComplete.dataModelSuccess
    }
}
