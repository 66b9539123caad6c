/*
 * Supplies the StopServiceViewModel poBoxCityStateZipCodeErrorVisibility publisher of
 * Either<UIError, Boolean> to Flowable.defer.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class PoBoxCityStateZipCodeErrorVisibilityPublisherCallable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * Invoked per subscription; a model of another type makes this cast throw ClassCastException.
     */
    override fun call() =
        (model as StopServiceViewModel).poBoxCityStateZipCodeErrorVisibility
}
