/*
 * Fetches the service-choice status for one account id from the view model's data store.
 * EnrollmentLabelMapper then turns it into a label drawable id, keeping any DataError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Single

internal class EnrollmentLabelLookup(
    private val viewModel: AccountPreferencesViewModel
) : (String) -> Single<Either<DataError, Int>> {

    override fun invoke(
        accountId: String
    ): Single<Either<DataError, Int>> {
        return viewModel.serviceChoiceDataStore
            .getServiceChoiceStatus(accountId)
            .map(EnrollmentLabelMapper)
    }
}
