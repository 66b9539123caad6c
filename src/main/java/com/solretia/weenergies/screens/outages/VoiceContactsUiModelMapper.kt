/*
 * Converts a loaded contact list into its UI form. A successful UiContactList passes through
 * uiModelSuccess. On failure the UIError starts as General and is swapped for NoInternet only when
 * the DataError is NoInternetConnection. Any other DataError subtype therefore reaches the screen
 * as General through uiModelError.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

object VoiceContactsUiModelMapper
  : (Either<DataError, UiContactList>) -> Either<UIError, UiContactList> {
    override fun invoke(dataModel: Either<DataError, UiContactList>):
        Either<UIError, UiContactList> {
        return when (dataModel) {
            is Either.Right -> {
                dataModel.b.uiModelSuccess
            }
            is Either.Left -> {
                val found: UIError = UIError.General
                when {
                    dataModel.a is DataError.NoInternetConnection &&
                      found is UIError.General -> UIError.NoInternet
                    else -> found
                }.uiModelError
            }
        }
    }
}
