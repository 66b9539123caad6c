/*
 * Supplies the StopServiceViewModel poBoxNumberErrorVisibility publisher, emitting Either<UIError,
 * Boolean>, for deferred subscription.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class PoBoxNumberErrorVisibilityPublisherCallable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * Runs once per subscriber; a model that is not a StopServiceViewModel makes the cast throw
     * ClassCastException.
     */
    override fun call() =
        (model as StopServiceViewModel).poBoxNumberErrorVisibility
}
