/*
 * Converts a data-layer result holding a UiContactList into a UI-layer result. On success it keeps
 * the list; on failure it turns the DataError into a UIError.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

/**
 * Maps a [Either] to a [Either] of [UIError] and [UiContactList]
 */
internal object EmailContactsToUiModel :
    (Either<DataError, UiContactList>) -> Either<UIError, UiContactList> {
  override fun invoke(it: Either<DataError, UiContactList>): Either<UIError, UiContactList> {
    return when (it) {
      is Either.Right -> it.b.getUiModelSuccess()
      is Either.Left -> {
        val error = it.a
        val defaultErrorState: UIError = UIError.General
        // defaultErrorState is set to General just above, so NoInternetConnection always becomes
        // NoInternet and every other DataError becomes General.
        val uiError = when (error) {
          is DataError.NoInternetConnection -> {
            when (defaultErrorState) {
              is UIError.General -> UIError.NoInternet
              else -> defaultErrorState
            }
          }
          else -> defaultErrorState
        }
        uiError.getUiModelError()
      }
    }
  }
}
