package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

/**
 * Maps the [it] to a [Either] of [DataError] and [String]
 */
internal object InputKeyResultMapper :
    ((Either<DataError, List<AccountPreference>>)) -> Either<DataError, String?> {
  override fun invoke(it: Either<DataError, List<AccountPreference>>): Either<DataError, String?> {
    // A Left error passes through; an empty Right list gives Right(null), not an error.
    return it.map(InputKeyMapper)
  }
}
