/*
 * Turns a data-layer result holding account preferences into a UI result. On success the value is
 * whether any preference exists; a failure becomes a UIError.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

internal object IsEntireNotificationVisibleResultMapper :
    (Either<DataError, List<AccountPreference>>) -> Either<UIError, Boolean> {
  override fun invoke(it: Either<DataError, List<AccountPreference>>): Either<UIError, Boolean> {
    // HasAccountPreferences maps a Right list to isNotEmpty, so an empty list is a success
    // carrying false, not an error.
    return when (val result = it.map(HasAccountPreferences)) {
      is Either.Right -> result.b.getUiModelSuccess()
      is Either.Left -> {
        val error = result.a
        val defaultErrorState: UIError = UIError.General
        // NoInternetConnection maps to NoInternet; any other DataError maps to General.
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
