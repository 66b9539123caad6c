/*
 * Turns a data-layer Boolean result for the arrow icon into a UI model result, keeping the value
 * on success.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Function to map the arrow icon visibility result to a ui model
 */
object ArrowIconVisibility : (Either<DataError, Boolean>) ->
Either<UIError, Boolean> {

    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (result) {
            is Either.Right -> result.b.getUiModelSuccess()
            is Either.Left -> {
                // A missing connection gets its own UI error so the screen can show a no-internet
                // message.
                if (result.a is DataError.NoInternetConnection)
                    // Any other DataError becomes the general UI error.
                    UIError.NoInternet.getUiModelError()
                else
                    UIError.General.getUiModelError()
            }
        }
}
