/*
 * Converts a data-layer voice contact-list result into a UI result. A success passes through
 * getUiModelSuccess, and a failure becomes a UIError through getUiModelError.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

internal object VoiceContactListToUiModel : (Either<DataError, UiContactList>) -> Either<UIError, UiContactList> {
    override fun invoke(it: Either<DataError, UiContactList>): Either<UIError, UiContactList> {
        // Only DataError.NoInternetConnection becomes UIError.NoInternet; every other DataError
        // becomes UIError.General.
        return when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) {
                    UIError.NoInternet
                } else UIError.General
            )
        }
    }
}
