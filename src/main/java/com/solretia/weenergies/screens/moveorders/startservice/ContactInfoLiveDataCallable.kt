/*
 * Hands out one publisher of the start-service view model when called. The model is kept as a
 * BaseViewModel and only cast to StartServiceViewModel inside call, so a wrong model type fails
 * with ClassCastException then, not at construction.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Reads nameOrLegalBusinessName from the view model on each subscription.
 */
internal class ContactInfoLiveDataCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, String>>> {
    override fun call(): Publisher<out Either<UIError, String>> = (model as StartServiceViewModel).nameOrLegalBusinessName
}
