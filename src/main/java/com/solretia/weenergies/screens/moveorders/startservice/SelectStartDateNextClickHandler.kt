/*
 * Handles the next click on start-date selection: stores the autocomplete flag on the view model,
 * opens the matching screen, and reports through a ready Single whether a screen was opened.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import io.reactivex.Single

internal class SelectStartDateNextClickHandler(
    private val model: StartServiceViewModel
) : (Boolean) -> Single<Either<DataError, Boolean>> by { canStartAutocomplete ->
    model.canStartAutocompleteValue = canStartAutocomplete
    if (canStartAutocomplete) {
        model.navigator.showStartDateNoCalendarScreen.onNext(uiModelUnit)
        Single.just(true.dataModelSuccess)
    } else if (!canStartAutocomplete && model.isWPS) {
        model.navigator.showSelectBackupStartDateFragment.onNext(uiModelUnit)
        Single.just(true.dataModelSuccess)
    } else {
        // With neither case, nothing is shown and false tells the caller so.
        Single.just(false.dataModelSuccess)
    }
}
