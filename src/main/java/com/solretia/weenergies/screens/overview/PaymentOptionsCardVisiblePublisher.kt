/*
 * Gives Flowable.defer the paymentOptionsCardVisible stream, a Boolean or a UIError, of an
 * OverviewViewModel on each call().
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class PaymentOptionsCardVisiblePublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    private val viewModel = viewModel

    /**
     * The cast throws ClassCastException for any view model that is not an OverviewViewModel.
     */
    override fun call() = (viewModel as OverviewViewModel).paymentOptionsCardVisible
}
