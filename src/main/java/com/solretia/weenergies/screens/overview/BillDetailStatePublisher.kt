/*
 * Gives Flowable.defer the billDetailState stream of an OverviewViewModel each time call() is
 * invoked.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class BillDetailStatePublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, BillDetailState>>> {

    private val viewModel = viewModel

    /**
     * The cast throws ClassCastException for any view model that is not an OverviewViewModel.
     */
    override fun call() = (viewModel as OverviewViewModel).billDetailState
}
