/*
 * Passes an AutocompleteItem through unchanged, wrapped by getDataModelSuccess as a successful
 * data result, for steps that must return an Either.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object StartDateSubtitleIdentity : (AutocompleteItem) -> Either<DataError, AutocompleteItem> {
  override fun invoke(it: AutocompleteItem): Either<DataError, AutocompleteItem> = getDataModelSuccess(it)
}
