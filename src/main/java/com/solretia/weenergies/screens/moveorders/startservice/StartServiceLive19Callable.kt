/*
 * Supplies the phoneErrorVisibility stream as a Publisher whose items are Either a UIError or a
 * Boolean visibility flag.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive19Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // The cast requires a StartServiceViewModel; any other BaseViewModel makes call throw
        // ClassCastException.
        return (model as StartServiceViewModel).phoneErrorVisibility
    }
}
