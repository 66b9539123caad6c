/*
 * Records the autocomplete flag on the ViewModel, then picks the next screen. Review opens when
 * autocomplete is possible, and Backup Stop Date opens when it is not and the ViewModel is WPS. In
 * every other case no navigation event fires.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import io.reactivex.Single

/** Emits to Review or Backup Date navigation based on the canAutocomplete flag. */
internal class ShowReviewOrBackupDateHandler(
    private val viewModel: StopServiceViewModel
) : (Boolean) -> Single<Either<DataError, Boolean>> {

    override fun invoke(canAutocomplete: Boolean): Single<Either<DataError, Boolean>> {
        // Stored for every input, including the case that fires no navigation.
        viewModel.canAutocompleteValue = canAutocomplete
        return when {
            canAutocomplete -> {
                viewModel.navigator.showReviewFragment.onNext(uiModelUnit)
                Single.just(true.dataModelSuccess)
            }
            // The result is true whenever an event fires and false only when none does, so
            // canAutocomplete false with isWPS false gives Right(false).
            !canAutocomplete && viewModel.isWPS -> {
                viewModel.navigator.showSelectBackupStopDate.onNext(uiModelUnit)
                Single.just(true.dataModelSuccess)
            }
            else -> Single.just(false.dataModelSuccess)
        }
    }
}
