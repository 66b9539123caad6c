/*
 * Supplies the view model's backupStopDateVisibility as a Publisher of either a UIError or a
 * Boolean, for wrapping in a deferred Flowable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

@Suppress("ClassName")
class `BackupStopDateVisibilityAltCallable`(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * The cast throws ClassCastException unless the model is a StopServiceViewModel, and the
     * property is read again on each call.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> = model.let { it as `StopServiceViewModel` }
        .backupStopDateVisibility
}
