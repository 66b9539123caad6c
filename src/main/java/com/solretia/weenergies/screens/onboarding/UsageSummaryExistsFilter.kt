/*
 * True only when the result is a Right whose preference is a scheduled usage summary. A Left error
 * gives false.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

internal object UsageSummaryExistsFilter : Function1<Either<DataError, AccountPreference>, Boolean> {
    override fun invoke(it: Either<DataError, AccountPreference>): Boolean = it.exists(UsageSummaryPreferenceFilter)
}
