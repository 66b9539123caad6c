/*
 * Builds the moving-screen title as a UI result from an account lookup. A successful list is first
 * mapped through TitleMovingScreenFromAccounts and wrapped as UI success. A failure skips that
 * mapping and becomes UIError.NoInternet for DataError.NoInternetConnection, or UIError.General
 * for any other DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.utils.StringResource

internal object TitleMovingScreenToUiModel :
  (Either<DataError, List<AccountKey>>) -> Either<UIError, StringResource> {
  override fun invoke(it: Either<DataError, List<AccountKey>>): Either<UIError, StringResource> =
    it.map(TitleMovingScreenFromAccounts).let {
      when (it) {
        is Either.Right -> getUiModelSuccess(it.b)
        is Either.Left -> getUiModelError(
          if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
        )
      }
    }
}
