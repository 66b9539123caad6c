/*
 * Maps a preferences result to whether the scheduled usage summary preference is present. Any
 * DataError passes through unchanged instead of becoming a UI error.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

internal object SmartMeterResultMapper : (Either<DataError, List<AccountPreference>>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, List<AccountPreference>>): Either<DataError, Boolean> {
        return it.map(SmartMeterPreferenceCheck)
    }
}
