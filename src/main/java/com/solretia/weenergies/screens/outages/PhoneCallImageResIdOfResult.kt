/*
 * Maps a successful contact list to its label drawable id through PhoneCallImageResIdOfContact; an
 * error passes through unchanged.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactList

object PhoneCallImageResIdOfResult : (Either<UIError, UiContactList>) -> Either<UIError, Int> {

    override fun invoke(result: Either<UIError, UiContactList>): Either<UIError, Int> =
        result.map(PhoneCallImageResIdOfContact)

}
