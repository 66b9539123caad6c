/*
 * Supplies the StopServiceViewModel addressText publisher of Either<UIError, StringResource> to
 * Flowable.defer.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class AddressTextPublisherCallable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * Invoked per subscription; a model that is not a StopServiceViewModel makes this cast throw
     * ClassCastException.
     */
    override fun call() =
        (model as StopServiceViewModel).addressText
}
