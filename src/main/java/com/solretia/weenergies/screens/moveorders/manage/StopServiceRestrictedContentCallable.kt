/*
 * Hands back showStopServiceRestrictedContent, a Publisher property of ManageServiceViewModel,
 * after casting the model; the property is read on every call, and a different model type throws.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StopServiceRestrictedContentCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> = (model as ManageServiceViewModel).showStopServiceRestrictedContent
}
