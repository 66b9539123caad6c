/*
 * Supplies the businessTypeDescVisibility stream of a StartServiceViewModel to StartServiceLive2,
 * with items that are Either a UIError or a Boolean visibility flag.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive2Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // The cast throws ClassCastException for any other BaseViewModel, and under defer that
        // exception arrives at subscribers as an error.
        return (model as StartServiceViewModel).businessTypeDescVisibility
    }
}
