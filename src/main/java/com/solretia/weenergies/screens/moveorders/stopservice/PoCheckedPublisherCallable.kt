/*
 * Returns the StopServiceViewModel poChecked publisher of Either<UIError, Boolean> as a Callable,
 * usable with Flowable.defer.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class PoCheckedPublisherCallable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * A model of another type makes this cast throw ClassCastException.
     */
    override fun call() =
        (model as StopServiceViewModel).poChecked
}
