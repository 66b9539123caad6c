/*
 * Exposes the budget billing card state, a Boolean or a UIError, as a ReactiveLiveData over a
 * deferred Flowable.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class BudgetBillingCardStateLiveData(viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {

    private val viewModel = viewModel

    /**
     * Because of defer, BudgetBillingCardStatePublisher.call() runs once per subscription, reading
     * the view model at that moment.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(BudgetBillingCardStatePublisher(viewModel)))
}
