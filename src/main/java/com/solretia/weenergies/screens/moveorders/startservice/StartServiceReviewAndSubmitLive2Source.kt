/*
 * Hands StartServiceViewModel's startAddressLine2 stream of String to Flowable.defer in
 * StartServiceReviewAndSubmitLive2.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * The cast runs on each subscription, so a model of another type fails then rather than at
 * construction.
 */
class StartServiceReviewAndSubmitLive2Source(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, String>>> {
    override fun call() = (model as StartServiceViewModel).startAddressLine2
}
