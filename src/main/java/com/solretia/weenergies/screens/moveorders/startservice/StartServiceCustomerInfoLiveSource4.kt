/*
 * Hands Flowable.defer the StartServiceViewModel's businessTypeErrorVisibility stream of
 * Either<UIError, Boolean> when called.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class StartServiceCustomerInfoLiveSource4(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * The cast throws ClassCastException if the view model is any other BaseViewModel subtype.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (viewModel as StartServiceViewModel).businessTypeErrorVisibility
}
