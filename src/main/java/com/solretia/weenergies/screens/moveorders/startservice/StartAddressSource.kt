/*
 * Exposes StartServiceViewModel.startAddress, a stream of UIError or plain String results, as a
 * Callable so Flowable.defer reads it per subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class StartAddressSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
    /**
     * The viewModel must be a StartServiceViewModel, or this cast throws ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, String>>
        = (viewModel as StartServiceViewModel).startAddress
}
