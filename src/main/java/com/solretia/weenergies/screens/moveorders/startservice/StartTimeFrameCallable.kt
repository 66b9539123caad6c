/*
 * Returns StartServiceViewModel's startTimeFrame string publisher for Flowable.defer. The cast
 * throws ClassCastException if the base view model has any other type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StartTimeFrameCallable(private val viewModel: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, String>>> {
    override fun call(): Publisher<out Either<UIError, String>> {
        return (viewModel as StartServiceViewModel).startTimeFrame
    }
}
