/*
 * Decides whether the card may show as a Single result. A false input short-circuits to a success
 * of false without touching any data store. A true input reads the selected account id and hands
 * it to EligibilityAccountMapper.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

internal class CardVisibilityFlow(
    private val viewModel: AccountPreferencesViewModel
) : (Boolean) -> Single<Either<DataError, Boolean>> {

    override fun invoke(
        visible: Boolean
    ): Single<Either<DataError, Boolean>> {
        return if (!visible) {
            Single.just(getDataModelSuccess(false))
        } else {
            // firstOrError keeps only the first id emitted and fails the Single if the stream
            // completes empty.
            viewModel.accountsDataStore.getSelectedAccountId()
                .firstOrError()
                .flatMap(EligibilityAccountMapper(viewModel))
        }
    }
}
