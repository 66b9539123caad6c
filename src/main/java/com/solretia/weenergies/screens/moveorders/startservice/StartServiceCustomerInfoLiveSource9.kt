/*
 * Hands Flowable.defer the StartServiceViewModel's miOrPrimaryContactName stream of
 * Either<UIError, String> when called.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class StartServiceCustomerInfoLiveSource9(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, String>>> {
    /**
     * The cast throws ClassCastException if the view model is any other BaseViewModel subtype.
     */
    override fun call(): Publisher<out Either<UIError, String>> =
        (viewModel as StartServiceViewModel).miOrPrimaryContactName
}
