/*
 * Returns the model's accountBalance SingleSource, which yields Either of UIError or
 * StringResource, each time Single.defer calls it for a new subscriber.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class PayArrangementCustomizePlanLiveSingle1Callable(private val model: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, StringResource>>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): SingleSource<out Either<UIError, StringResource>> {
        // A model of any other type throws ClassCastException, which Single.defer turns into an
        // onError signal.
        return (model as PayArrangementEnrollmentViewModel).accountBalance
    }
}
