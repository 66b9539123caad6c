/*
 * Each call returns a new PublisherLiveData over a deferred Flowable, so the PoCity text publisher
 * is fetched from the view model only when subscribed.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PoCityTextLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(PoCityTextPublisherCallable(model)));
    }
}
