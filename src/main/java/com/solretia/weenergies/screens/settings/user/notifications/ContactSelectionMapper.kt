/*
 * Applies a ContactSelectionUpdate to a successful set of selected contact ids, adding or removing
 * the given contact's id according to isSelected. A Left DataError passes through untouched.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactInfo

internal class ContactSelectionMapper(private val isSelected: Boolean,
                                     private val contactInfo: UiContactInfo) : (Either<DataError, Set<String>>) -> Either<DataError, Set<String>> {

	override fun invoke(either: Either<DataError, Set<String>>) =
			either.map(ContactSelectionUpdate(isSelected, contactInfo))
}
