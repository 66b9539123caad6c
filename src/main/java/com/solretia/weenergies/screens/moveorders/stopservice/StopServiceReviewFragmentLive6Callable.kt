/*
 * Returns StopServiceViewModel.reviewStopDate as the publisher that StopServiceReviewFragmentLive6
 * defers.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive6Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * If the model is not a StopServiceViewModel, the cast throws, and defer forwards that
     * exception as the stream's error.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
            (model as StopServiceViewModel).reviewStopDate
}
