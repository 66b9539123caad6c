/*
 * Passes the autocomplete list through to the UI unchanged as a success; an empty list stays an
 * empty success.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

private object StartServiceViewModelAutocompleteItems1 : (List<AutocompleteItem>) -> Either<UIError, List<AutocompleteItem>> by ::getUiModelSuccess
