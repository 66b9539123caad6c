/*
 * Handles Next on the stop-date step. It records whether autocomplete is possible, then moves on
 * to start-date selection if so, or to the backup stop-date screen for WPS. It returns success
 * true when a screen was opened.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

class StopDateNextClickHandler(private val viewModel: MoveServiceViewModel) : (Boolean) -> Single<Either<DataError, Boolean>> {
    override fun invoke(canAutocomplete: Boolean): Single<Either<DataError, Boolean>> {
        viewModel.canAutocompleteValue = canAutocomplete
        return         if (canAutocomplete) {
            viewModel.navigator.showSelectStartDateFragment.onNext(getUiModelUnit())
            Single.just(getDataModelSuccess(true))
        } else if (!canAutocomplete && viewModel.isWPS) {
            viewModel.navigator.showSelectBackupStopDateFragment.onNext(getUiModelUnit())
            Single.just(getDataModelSuccess(true))
        } else Single.just(getDataModelSuccess(false))
    }

}
