/*
 * Supplies the StopServiceViewModel cityStateZipText publisher, typed Either<UIError,
 * StringResource>, for deferred subscription.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class CityStateZipTextPublisherCallable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * Runs once per subscriber; a model of any other BaseViewModel subtype makes the cast throw
     * ClassCastException.
     */
    override fun call() =
        (model as StopServiceViewModel).cityStateZipText
}
