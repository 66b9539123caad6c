package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal class ConvenienceFeeTextCallable<V>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, Double>>> {
    /**
     * The cast throws ClassCastException unless the model is a SetPaymentAmountViewModel.
     */
    override fun call() = (model as SetPaymentAmountViewModel).convenienceFeeText
}
