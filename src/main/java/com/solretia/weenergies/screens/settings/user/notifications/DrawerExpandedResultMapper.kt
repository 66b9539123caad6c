/*
 * Converts a data-layer Either carrying a Boolean into its UI-layer form. A Right value is wrapped
 * by getUiModelSuccess. A Left error is first turned into a UIError and then passed to
 * getUiModelError.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object DrawerExpandedResultMapper :
    (Either<DataError, Boolean>) -> Either<UIError, Boolean>
{
    // A missing connection is reported as NoInternet, any other data error as General.
    override fun invoke(it: Either<DataError, Boolean>) =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                it.a.let { dataError ->
                    val uiError = UIError.General
                    // Example: Left(NoInternetConnection) becomes Left-side NoInternet. A Left
                    // holding any other DataError yields General. A Right(true) passes its Boolean
                    // straight through.
                    when {
                        dataError is DataError.NoInternetConnection &&
                            uiError is UIError.General -> UIError.NoInternet
                        else -> uiError
                    }
                }
            )
        }
}
