/*
 * Gives the view model's Boolean publisher for the email error's visibility when called. The model
 * is cast to StartServiceViewModel only in call, so a model of another type fails there with
 * ClassCastException.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Reads emailErrorVisibility from the view model on each subscription.
 */
internal class StartServiceLive17Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> = (model as StartServiceViewModel).emailErrorVisibility
}
