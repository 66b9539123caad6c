/*
 * Returns the PoBox number error visibility publisher, a Boolean? wrapped in Either with UIError;
 * the cast throws if the model is not MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PoBoxNumberErrorVisibilityPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, Boolean?>>> {
    override fun call() = (model as MoveServiceViewModel).getPoBoxNumberErrorVisibility()
}
