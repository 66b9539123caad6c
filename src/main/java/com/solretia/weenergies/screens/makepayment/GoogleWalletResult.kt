/*
 * Converts a data-layer result holding a Google Pay PaymentData task into a UI-layer result, the
 * type that ShowGoogleWalletAction accepts.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * On success the task is passed on untouched, and any error other than a lost connection loses its
 * detail.
 */
internal object GoogleWalletResult : (Either<DataError, Task<PaymentData>>) -> Either<UIError, Task<PaymentData>> by { wrapper ->
    when (wrapper) {
        is Either.Right -> wrapper.b.getUiModelSuccess()
        // A missing connection is reported as such, anything else as a general error
        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
    }
}
