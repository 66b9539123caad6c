/*
 * Returns the isSocialSecurityOrTaxId stream of a StartServiceViewModel as a Publisher whose items
 * are Either a UIError or a Boolean.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive3Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // model must be a StartServiceViewModel, because any other BaseViewModel subtype makes
        // this cast throw ClassCastException each time call runs.
        return (model as StartServiceViewModel).isSocialSecurityOrTaxId
    }
}
