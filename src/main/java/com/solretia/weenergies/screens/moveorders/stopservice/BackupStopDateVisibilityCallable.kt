/*
 * Supplies the same backupStopDateVisibility property as BackupStopDateVisibilityAltCallable, as a
 * Publisher of either a UIError or a Boolean.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

@Suppress("ClassName")
class `BackupStopDateVisibilityCallable`(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * Any model that isn't a StopServiceViewModel makes this cast throw ClassCastException when
     * the deferred Flowable is subscribed.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> = model.let { it as `StopServiceViewModel` }
        .backupStopDateVisibility
}
