/*
 * Builds a PublisherLiveData over the contextual card stream, so the stream is looked up from the
 * view model only when subscribed.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ContextualCardLiveProvider(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // Flowable.defer calls the Callable again for each subscriber, so each subscriber reads
        // contextualCardState at subscribe time.
        return PublisherLiveData(Flowable.defer(ContextualCardCallable(viewModel)))
    }
}
