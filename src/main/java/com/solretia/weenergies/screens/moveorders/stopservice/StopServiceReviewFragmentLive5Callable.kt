/*
 * Supplies StopServiceViewModel.reviewForwardingAddress as the String publisher that
 * StopServiceReviewFragmentLive5 defers.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive5Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, String>>> {
    /**
     * Precondition: the model is a StopServiceViewModel; otherwise this line throws
     * ClassCastException at subscription.
     */
    override fun call(): Publisher<out Either<UIError, String>> =
            (model as StopServiceViewModel).reviewForwardingAddress
}
