/*
 * Exposes StartServiceViewModel.currentAddressText as a Callable for Flowable.defer, which calls
 * it once per subscriber to obtain the stream of UIError or StringResource results.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class CurrentAddressTextSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * Any other BaseViewModel subtype makes this cast throw ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>>
        = (viewModel as StartServiceViewModel).currentAddressText
}
