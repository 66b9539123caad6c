/*
 * Asks the view model whether starting service is enabled, returning a Single source of Either
 * UIError or Boolean; the model must be a ManageServiceViewModel or the cast throws.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import io.reactivex.SingleSource
import java.util.concurrent.Callable

internal class StartServiceEnabledCallable(private val model: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, Boolean>>> {
    override fun call(): SingleSource<out Either<UIError, Boolean>> = (model as ManageServiceViewModel).isStartServiceEnabled()
}
