/*
 * Yields the publisher from getPoChecked, of type Either<UIError, Boolean?>, in the Callable shape
 * that Flowable.defer accepts; the model must be a MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PoCheckedPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, Boolean?>>> {
    override fun call() = (model as MoveServiceViewModel).getPoChecked()
}
