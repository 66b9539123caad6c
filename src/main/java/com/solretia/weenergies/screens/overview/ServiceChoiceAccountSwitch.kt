/*
 * Looks up Service Choice eligibility for the selected account, but only when the caller's flag is
 * true. A true flag reads the selected account id once and asks serviceChoiceDataStore for that
 * account's status, reduced to an isEligible Boolean. A false flag answers false at once, without
 * a lookup.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

internal class ServiceChoiceAccountSwitch(
    private val viewModel: OverviewViewModel
) : (Boolean) -> Single<Either<DataError, Boolean>> {
    override fun invoke(selected: Boolean) =
        if (selected) {
            // firstOrError takes only the current id, so the Single completes after one lookup and
            // fails if the id stream ends empty.
            viewModel.billsDataStoreWithSelection.accountDataStore.selectedAccountId.firstOrError()
                .flatMap { id ->
                    id.flatMapSingle {
                        viewModel.serviceChoiceDataStore.getServiceChoiceStatus(it)
                            .map(ServiceChoiceEligibilityResult)
                    }
                }
        } else {
            Single.just(getDataModelSuccess(false))
        }
}
