/*
 * Supplies the stop-service screen's access-instructions drawer visibility, as a Single source of
 * either a UIError or a Boolean, read from the view model whenever call runs.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import io.reactivex.SingleSource

import java.util.concurrent.Callable

@Suppress("ClassName")
class `AccessInstructionsDrawerVisibilityCallable`(private val model: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, Boolean>>> {
    /**
     * The cast throws ClassCastException for any other BaseViewModel, so the model passed in must
     * be a StopServiceViewModel.
     */
    override fun call(): SingleSource<out Either<UIError, Boolean>> = model.let { it as `StopServiceViewModel` }
        .accessInstructionsDrawerVisibility
}
