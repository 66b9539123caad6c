/*
 * Hands the phoneNumber stream of a StartServiceViewModel to Flowable.defer, with each value an
 * Either of UIError or String.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive18Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, String>>> {

    override fun call(): Publisher<out Either<UIError, String>> {
        // Throws ClassCastException unless model is actually a StartServiceViewModel; when this is
        // called through defer, subscribers receive that exception as an error.
        return (model as StartServiceViewModel).phoneNumber
    }
}
