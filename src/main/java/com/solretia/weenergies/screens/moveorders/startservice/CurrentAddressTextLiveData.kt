/*
 * Builds a PublisherLiveData over a Flowable that defers to CurrentAddressTextSource, so the view
 * model's currentAddressText stream is looked up only when subscribed.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class CurrentAddressTextLiveData(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*>
        = PublisherLiveData(Flowable.defer(CurrentAddressTextSource(viewModel)))
}
