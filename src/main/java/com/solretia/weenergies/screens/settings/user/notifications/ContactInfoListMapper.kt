/*
 * Turns a successful UiContactList result into the list of its UiContactInfo entries by mapping
 * with ContactListToInfos. A Left DataError passes through unchanged, so callers keep the original
 * error.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactList

internal object ContactInfoListMapper : (Either<DataError, UiContactList>) -> Either<DataError, List<UiContactInfo>> {

	override fun invoke(either: Either<DataError, UiContactList>): Either<DataError, List<UiContactInfo>> =
			either.map(ContactListToInfos)
}
