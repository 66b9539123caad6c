/*
 * Hands out the checkbox-state publisher of the bill-and-payment container view model; the given
 * base model must actually be that type, because call casts it.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class CheckBoxStateCallable(
    private val model: BaseViewModel<*>
) : Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (model as NotificationsBillingsAndPaymentsContainerViewModel).checkBoxState
}
