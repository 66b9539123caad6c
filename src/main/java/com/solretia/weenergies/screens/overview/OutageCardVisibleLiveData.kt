/*
 * Exposes the outage card visibility stream, a Boolean or a UIError, as a ReactiveLiveData built
 * on a deferred Flowable.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class OutageCardVisibleLiveData(viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {

    private val viewModel = viewModel

    /**
     * Defer means OutageCardVisiblePublisher.call() runs per subscription, reading the view model
     * then, not when invoke() is called.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(OutageCardVisiblePublisher(viewModel)))
}
