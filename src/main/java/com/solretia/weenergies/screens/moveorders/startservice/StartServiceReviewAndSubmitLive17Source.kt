/*
 * Hands StartServiceViewModel's currentAddressLine2Visibility stream to Flowable.defer in
 * StartServiceReviewAndSubmitLive17.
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
class StartServiceReviewAndSubmitLive17Source(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, Boolean>>> {
    override fun call() = (model as StartServiceViewModel).currentAddressLine2Visibility
}
