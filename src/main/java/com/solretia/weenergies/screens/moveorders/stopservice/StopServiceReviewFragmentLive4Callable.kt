/*
 * Supplies StopServiceViewModel.reviewPhone as the String publisher that
 * StopServiceReviewFragmentLive4 defers.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive4Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, String>>> {
    /**
     * A model of any other type fails this cast, and defer reports the exception to the
     * subscriber.
     */
    override fun call(): Publisher<out Either<UIError, String>> =
            (model as StopServiceViewModel).reviewPhone
}
