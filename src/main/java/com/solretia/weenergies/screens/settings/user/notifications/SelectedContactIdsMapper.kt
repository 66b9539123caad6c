/*
 * Maps a successful UiContactList to the set of its selected contact ids via ContactListToIds. A
 * Left DataError is carried over unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

internal object SelectedContactIdsMapper : (Either<DataError, UiContactList>) -> Either<DataError, Set<String>> {

	override fun invoke(either: Either<DataError, UiContactList>): Either<DataError, Set<String>> =
			either.map(ContactListToIds)
}
