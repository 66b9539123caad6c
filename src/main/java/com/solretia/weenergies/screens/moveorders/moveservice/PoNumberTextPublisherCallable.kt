/*
 * Returns the view model's PoNumber text publisher, either a UIError or a nullable StringResource,
 * for Flowable.defer; throws ClassCastException unless the model is MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PoNumberTextPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource?>>> {
    override fun call() = (model as MoveServiceViewModel).getPoNumberText()
}
