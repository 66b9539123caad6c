/*
 * Converts the result of loading the Info Carousel button text into a UI model result. On success
 * the text is kept, and any data error is reduced to one of two UI errors.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

/**
 * Transform button text errors to [UIError.NoInternet] when offline, otherwise to [UIError.General].
 */
object InfoCarouselButtonTextResult : (Either<DataError, StringResource>) ->
Either<UIError, StringResource> {
    /**
     * Only DataError.NoInternetConnection becomes UIError.NoInternet. Every other Left, whatever
     * its cause, becomes UIError.General.
     */
    override fun invoke(
        it: Either<DataError, StringResource>
    ): Either<UIError, StringResource> = when (it) {
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
        is Either.Right -> it.b.getUiModelSuccess()
    }
}
