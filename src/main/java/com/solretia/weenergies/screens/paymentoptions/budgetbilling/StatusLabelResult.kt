/*
 * Converts the result of building the status label pair into a UI model, keeping the drawable and
 * string IDs on success.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import kotlin.Pair

/**
 * Changes status label errors to NoInternet errors when offline, otherwise to General errors.
 */
object StatusLabelResult : (Either<DataError, Pair<Int, Int>>) ->
Either<UIError, Pair<Int, Int>> {
    /**
     * A Left holding DataError.NoInternetConnection becomes UIError.NoInternet, and any other Left
     * becomes UIError.General.
     */
    override fun invoke(
        it: Either<DataError, Pair<Int, Int>>
    ): Either<UIError, Pair<Int, Int>> = when (it) {
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
        is Either.Right -> it.b.getUiModelSuccess()
    }
}
