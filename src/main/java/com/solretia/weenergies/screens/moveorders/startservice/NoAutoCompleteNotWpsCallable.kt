/*
 * Returns StartServiceViewModel's startNoAutoCompleteNotWps publisher for Flowable.defer. The cast
 * throws ClassCastException if the base view model has any other type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class NoAutoCompleteNotWpsCallable(private val viewModel: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> {
        return (viewModel as StartServiceViewModel).startNoAutoCompleteNotWps
    }
}
