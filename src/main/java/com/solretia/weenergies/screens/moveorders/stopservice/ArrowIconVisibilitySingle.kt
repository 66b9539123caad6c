/*
 * Hands back the arrowIconVisibility source of StopServiceViewModel on each call, casting the
 * model first, so any other BaseViewModel type throws ClassCastException.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class ArrowIconVisibilitySingle(private val model: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, Boolean>>> {
    override fun call(): SingleSource<out Either<UIError, Boolean>> =
            (model as StopServiceViewModel).arrowIconVisibility
}
