/*
 * Turns the bill detail state stream into a ReactiveLiveData by wrapping a deferred Flowable built
 * from BillDetailStatePublisher.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class BillDetailStateLiveData(viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, BillDetailState>> {

    private val viewModel = viewModel

    /**
     * Flowable.defer runs the publisher's call() again for each subscriber, so billDetailState is
     * fetched when a subscriber arrives, not when invoke() runs.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(BillDetailStatePublisher(viewModel)))
}
