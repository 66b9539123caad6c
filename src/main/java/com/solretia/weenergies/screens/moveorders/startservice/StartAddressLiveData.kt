/*
 * Produces a new PublisherLiveData on every invoke, backed by a Flowable that calls
 * StartAddressSource only when a subscriber arrives.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class StartAddressLiveData(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*>
        = PublisherLiveData(Flowable.defer(StartAddressSource(viewModel)))
}
