/*
 * Supplies the socialSecurityErrorVisibility stream of a StartServiceViewModel, whose items are
 * Either a UIError or a Boolean that controls an error's visibility.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive21Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // The cast assumes model is a StartServiceViewModel; otherwise call throws
        // ClassCastException and the deferred Flowable emits it as an error.
        return (model as StartServiceViewModel).socialSecurityErrorVisibility
    }
}
