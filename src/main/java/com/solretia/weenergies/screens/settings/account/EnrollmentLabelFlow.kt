/*
 * Produces the drawable id for the enrollment label as a Single result. When selected is true, it
 * reads the selected account id and maps it through EnrollmentLabelAccountMapper. Otherwise it
 * succeeds at once with 0.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

internal class EnrollmentLabelFlow(
    private val viewModel: AccountPreferencesViewModel
) : (Boolean) -> Single<Either<DataError, Int>> {

    override fun invoke(
        selected: Boolean
    ): Single<Either<DataError, Int>> {
        return if (selected) {
            // firstOrError turns the id stream into a Single and fails if the stream ends before
            // emitting.
            viewModel.accountsDataStore.getSelectedAccountId()
                .firstOrError()
                .flatMap(EnrollmentLabelAccountMapper(viewModel))
        } else {
            // No label is shown when the card is hidden
            Single.just(getDataModelSuccess(0))
        }
    }
}
