/*
 * Reduces a stop-service autocomplete response to its canAutoComplete flag, wrapped as a success.
 * This mapper never builds a DataError itself.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse

object StopServiceCanAutocompleteMapper: (StopServiceCanAutocompleteResponse) -> Either<DataError, Boolean> {

    override fun invoke(inputValue: StopServiceCanAutocompleteResponse): Either<DataError, Boolean> {
        return getDataModelSuccess(inputValue.canAutoComplete)
    }
}
