/*
 * Gives Flowable.defer the budgetBillingCardState stream, a Boolean or a UIError, of an
 * OverviewViewModel on each call().
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class BudgetBillingCardStatePublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    private val viewModel = viewModel

    /**
     * The view model must be an OverviewViewModel, or this cast throws ClassCastException.
     */
    override fun call() = (viewModel as OverviewViewModel).budgetBillingCardState
}
