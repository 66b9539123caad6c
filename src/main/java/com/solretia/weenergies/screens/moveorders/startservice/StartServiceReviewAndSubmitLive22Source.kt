/*
 * Hands StartServiceViewModel's addressLine2Text stream to Flowable.defer in
 * StartServiceReviewAndSubmitLive22.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * The cast to StartServiceViewModel runs on each subscription, so a model of another type fails
 * then rather than at construction.
 */
class StartServiceReviewAndSubmitLive22Source(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, StringResource>>> {
    override fun call() = (model as StartServiceViewModel).addressLine2Text
}
