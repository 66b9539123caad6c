/*
 * Supplies the outageCardVisible stream of an OverviewViewModel to Flowable.defer each time call()
 * runs.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class OutageCardVisiblePublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    private val viewModel = viewModel

    /**
     * The cast throws ClassCastException if the view model is not an OverviewViewModel.
     */
    override fun call() = (viewModel as OverviewViewModel).outageCardVisible
}
