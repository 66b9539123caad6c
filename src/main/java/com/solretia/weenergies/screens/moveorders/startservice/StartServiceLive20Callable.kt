/*
 * Exposes the socialSecurityOrTaxId stream of a StartServiceViewModel as a Publisher of Either
 * values holding a UIError or a String.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive20Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, String>>> {

    override fun call(): Publisher<out Either<UIError, String>> {
        // A model of any other BaseViewModel type fails here with ClassCastException, which defer
        // turns into an error signal.
        return (model as StartServiceViewModel).socialSecurityOrTaxId
    }
}
