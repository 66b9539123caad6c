/*
 * Handles Next on the start-date step. It records whether autocomplete is possible, then opens
 * review-and-submit if so, or the backup start-date screen for WPS. It returns success true when a
 * screen was opened.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import io.reactivex.Single

class StartDateNextClickHandler(private val viewModel: MoveServiceViewModel) : (Boolean) -> Single<Either<DataError, Boolean>> {
    override fun invoke(canAutocomplete: Boolean): Single<Either<DataError, Boolean>> {
        viewModel.canStartAutocompleteValue = canAutocomplete
        return if (canAutocomplete) {
            viewModel.navigator.showReviewAndSubmitFragment.onNext(getUiModelUnit())
            Single.just(getDataModelSuccess(true))
        } else if (!canAutocomplete && viewModel.isWPS) {
            viewModel.navigator.showSelectBackupStartDateFragment.onNext(getUiModelUnit())
            Single.just(getDataModelSuccess(true))
        } else Single.just(getDataModelSuccess(false))
    }
}
