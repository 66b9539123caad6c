/*
 * Exposes the payment-amount view model's optional starting other amount as a Callable, so a
 * Maybe.defer caller reads the otherAmountInitialValue getter at subscription rather than at
 * construction; any other model type fails the cast.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import io.reactivex.MaybeSource
import java.util.concurrent.Callable

internal class OtherAmountInitialValueCallable(private val model: BaseViewModel<*>)
    : Callable<MaybeSource<out Either<UIError, StringResource>>> {
    override fun call(): MaybeSource<out Either<UIError, StringResource>> {
        return (model as SetPaymentAmountViewModel).otherAmountInitialValue
    }
}
