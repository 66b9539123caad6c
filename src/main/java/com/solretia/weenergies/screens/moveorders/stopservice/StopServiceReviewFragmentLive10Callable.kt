/*
 * Returns StopServiceViewModel.reviewAccessInstructions as the publisher that Flowable.defer in
 * StopServiceReviewFragmentLive10 subscribes to.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive10Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The model must be a StopServiceViewModel; any other type makes the cast throw, and defer
     * passes that to the subscriber as an error.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
            (model as StopServiceViewModel).reviewAccessInstructions
}
