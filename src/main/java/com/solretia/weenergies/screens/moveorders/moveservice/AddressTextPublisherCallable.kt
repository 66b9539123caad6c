/*
 * Supplies the move-service view model's addressText publisher on demand; the model must be a
 * MoveServiceViewModel, or the cast in call throws ClassCastException.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class AddressTextPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource?>>> {
    override fun call() = (model as MoveServiceViewModel).addressText
}
