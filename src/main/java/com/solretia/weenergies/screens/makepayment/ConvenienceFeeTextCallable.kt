/*
 * Supplies the convenience fee text publisher of a make-payment view model, read lazily each time
 * call runs.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ConvenienceFeeTextCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * Only a MakePaymentViewModel passes this cast; any other model fails here with
     * ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> = (model as MakePaymentViewModel).convenienceFeeText
}
