/*
 * Hands out the StartServiceViewModel's currentAddressLine2Text stream through a Callable, so a
 * caller such as Flowable.defer can fetch it lazily at each subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class CurrentAddressLine2TextSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,StringResource>>> {
    /**
     * The viewModel must be a StartServiceViewModel, or this cast throws ClassCastException when
     * call runs.
     */
    override fun call(): Publisher<out Either<UIError,StringResource>>
        = (viewModel as StartServiceViewModel).currentAddressLine2Text
}
