/*
 * Decides whether autopay status is fetched at all. Restricted accounts get an immediate success
 * holding null with no data store call, while other accounts read the selected account id and
 * query its status.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single

internal class AutopayStatusSelector(private val viewModel: AutopayEnrollmentViewModel) : (Boolean) -> Single<Either<DataError, AutopayStatus?>> {
    override fun invoke(isRestrictedAccount: Boolean): Single<Either<DataError, AutopayStatus?>> = if (isRestrictedAccount) {
        Single.just(getDataModelSuccess(null))
    } else {
        val statusFlatMapper = AutopayStatusFlatMapper(viewModel)
        // firstOrError takes only the first emitted selected id and turns an empty stream into an
        // error, so later changes to the selected id start no new lookup.
        viewModel.accountsDataStore.getSelectedAccountId().firstOrError()
            .flatMap { selectedAccountId -> statusFlatMapper(selectedAccountId) }
    }
}
