/*
 * Wraps the congratulations paper-free card visibility stream in a ReactiveLiveData whose Flowable
 * is deferred until something subscribes.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class CongratsPaperFreeCardVisibleLiveData(viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {

    private val viewModel = viewModel

    /**
     * Flowable.defer makes each subscription call CongratsPaperFreeCardVisiblePublisher again, so
     * no stream is read until a subscriber arrives.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(CongratsPaperFreeCardVisiblePublisher(viewModel)))
}
