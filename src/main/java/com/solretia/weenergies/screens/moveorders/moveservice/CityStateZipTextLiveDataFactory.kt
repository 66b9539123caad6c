/*
 * Each invocation yields a new PublisherLiveData over a deferred Flowable, so getCityStateZipText
 * runs once per subscription rather than when this factory is built.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class CityStateZipTextLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(CityStateZipTextPublisherCallable(model)));
    }
}
