/*
 * Wraps the PoNumber text stream in a fresh PublisherLiveData per invocation, using Flowable.defer
 * so getPoNumberText runs per subscriber rather than at creation.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PoNumberTextLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(PoNumberTextPublisherCallable(model)));
    }
}
