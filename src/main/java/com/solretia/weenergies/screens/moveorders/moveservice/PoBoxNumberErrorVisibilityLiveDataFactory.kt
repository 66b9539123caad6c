/*
 * Builds a new PublisherLiveData for the PoBox number error visibility on every invocation;
 * deferral means getPoBoxNumberErrorVisibility runs once per subscription, not at construction.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PoBoxNumberErrorVisibilityLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(PoBoxNumberErrorVisibilityPublisherCallable(model)));
    }
}
