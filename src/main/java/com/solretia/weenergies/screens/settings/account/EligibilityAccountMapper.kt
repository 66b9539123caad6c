/*
 * Links an account-id result to an eligibility lookup. The id inside the Either goes through the
 * flatMapSingle helper to a new EligibilityStatusLookup, giving a Single of the Boolean result.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import io.reactivex.SingleSource

internal class EligibilityAccountMapper(
    private val viewModel: AccountPreferencesViewModel
) : (Either<DataError, String>) -> SingleSource<out Either<DataError, Boolean>> {

    override fun invoke(
        it: Either<DataError, String>
    ): SingleSource<out Either<DataError, Boolean>> {
        return it.flatMapSingle { accountId -> EligibilityStatusLookup(viewModel)(accountId) }
    }
}
