/*
 * Supplies the otherAmountMaxLength publisher of a view model when called, for use with
 * Flowable.defer.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal class OtherAmountMaxLengthCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Int>>> {
    /**
     * The cast throws ClassCastException unless the model is a SetPaymentAmountViewModel.
     */
    override fun call() = (model as SetPaymentAmountViewModel).otherAmountMaxLength
}
