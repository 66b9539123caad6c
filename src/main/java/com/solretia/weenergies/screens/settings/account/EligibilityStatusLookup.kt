/*
 * Fetches the service-choice status for one account id from the view model's data store.
 * EligibilityResultMapper then reduces it to an eligibility Boolean, keeping any DataError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Single

internal class EligibilityStatusLookup(
    private val viewModel: AccountPreferencesViewModel
) : (String) -> Single<Either<DataError, Boolean>> {

    override fun invoke(
        it: String
    ): Single<Either<DataError, Boolean>> {
        return viewModel.serviceChoiceDataStore
            .getServiceChoiceStatus(it)
            .map(EligibilityResultMapper)
    }
}
