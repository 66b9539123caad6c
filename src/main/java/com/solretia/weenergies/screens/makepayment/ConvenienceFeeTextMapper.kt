/*
 * Turns a data-layer result holding the convenience fee text into a UI result. A success is
 * rewrapped as a UI success, and every data error becomes a UI error.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object ConvenienceFeeTextMapper :
    Function1<Either<DataError, StringResource>, Either<UIError, StringResource>>{
    override fun invoke(wrapper: Either<DataError, StringResource>): Either<UIError, StringResource> {
        return when(wrapper) {
            is Either.Right -> getUiModelSuccess(wrapper.b)
            is Either.Left -> {
                val error = wrapper.a
                // Every data error starts out as the general UI error. No data error other than a
                // missing connection is given its own kind here.
                val uiError: UIError = UIError.General

                // A missing connection is reported as its own error instead of the general one
                val finalError = if (error is DataError.NoInternetConnection && uiError is UIError.General) UIError.NoInternet else uiError
                getUiModelError(finalError)
            }
        }
    }

}
