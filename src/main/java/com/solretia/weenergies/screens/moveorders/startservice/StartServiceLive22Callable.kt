/*
 * Returns the socialSecurityOrTaxId stream of a StartServiceViewModel, the same field that
 * StartServiceLive20Callable returns, with items typed Either of UIError or String.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive22Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, String>>> {

    override fun call(): Publisher<out Either<UIError, String>> {
        // Throws ClassCastException when model is not a StartServiceViewModel, so any other view
        // model type breaks this binding.
        return (model as StartServiceViewModel).socialSecurityOrTaxId
    }
}
