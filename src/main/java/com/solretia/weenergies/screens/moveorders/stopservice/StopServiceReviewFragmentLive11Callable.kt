/*
 * Hands Flowable.defer the view model's reviewMarryingStopDateCopyVisibility publisher, which
 * emits an Either of UIError or Boolean.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive11Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * The cast happens at call time; a model that is not a StopServiceViewModel throws
     * ClassCastException, which reaches the subscriber as an error.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> =
            (model as StopServiceViewModel).reviewMarryingStopDateCopyVisibility
}
