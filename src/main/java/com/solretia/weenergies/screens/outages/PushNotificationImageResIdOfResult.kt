/*
 * Maps a successful push contact to its label drawable id with
 * PushNotificationImageResIdOfContact, leaving an error result as it is.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UIPushContact

object PushNotificationImageResIdOfResult : (Either<UIError, UIPushContact>) -> Either<UIError, Int> {

    override fun invoke(result: Either<UIError, UIPushContact>): Either<UIError, Int> =
        result.map(PushNotificationImageResIdOfContact)

}
