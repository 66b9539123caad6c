/*
 * Supplies StopServiceViewModel.reviewEmail as the String publisher that
 * StopServiceReviewFragmentLive3 defers.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive3Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, String>>> {
    /**
     * The cast runs on every call, and a model that is not a StopServiceViewModel throws
     * ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, String>> =
            (model as StopServiceViewModel).reviewEmail
}
