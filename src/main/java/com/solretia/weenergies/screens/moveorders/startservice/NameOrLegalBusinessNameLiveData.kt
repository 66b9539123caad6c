/*
 * Wraps NameOrLegalBusinessNameSource in Flowable.defer and a PublisherLiveData; every invoke
 * creates a new LiveData, and the source is called anew for each subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class NameOrLegalBusinessNameLiveData(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*>
            = PublisherLiveData(Flowable.defer(NameOrLegalBusinessNameSource(viewModel)))
}
