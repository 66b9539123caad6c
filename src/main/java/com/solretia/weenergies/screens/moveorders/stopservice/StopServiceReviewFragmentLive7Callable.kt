/*
 * Returns StopServiceViewModel.reviewStopDateWithAppointment as the publisher that
 * StopServiceReviewFragmentLive7 defers until subscription.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopServiceReviewFragmentLive7Callable(private val model: BaseViewModel<*>) :
        Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The cast is checked on every call; any other BaseViewModel subtype throws
     * ClassCastException, which defer surfaces as an error.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
            (model as StopServiceViewModel).reviewStopDateWithAppointment
}
