/*
 * Feeds EmailLive's Flowable.defer with the view model's email stream, which is read again at each
 * subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class EmailSource(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, String>>> {
    /**
     * The cast needs a StartServiceViewModel, or ClassCastException follows.
     */
    override fun call(): Publisher<Either<UIError, String>> = (model as StartServiceViewModel).email
}
