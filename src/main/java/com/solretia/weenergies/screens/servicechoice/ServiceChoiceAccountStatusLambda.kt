/*
 * Adapts the view model's service choice data store into a plain function that looks up an
 * account's service choice status, yielding either a DataError or a ServiceChoiceStatus.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single

internal class ServiceChoiceAccountStatusLambda(
    private val viewModel: ServiceChoicePlanViewModel
) : (String) -> Single<Either<DataError, ServiceChoiceStatus>> {

    override fun invoke(accountId: String) =
        viewModel.serviceChoiceDataStore.getServiceChoiceStatus(accountId)
}
