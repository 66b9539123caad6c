/*
 * Supplies the backup stop date review text, as a StringResource, through a Publisher of either a
 * UIError or a StringResource taken from the view model.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

@Suppress("ClassName")
class `ReviewBackupStopDateCallable`(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The model must be a StopServiceViewModel or this cast throws ClassCastException, and
     * reviewBackupStopDate is read on each call rather than cached here.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> = model.let { it as `StopServiceViewModel` }
        .reviewBackupStopDate
}
