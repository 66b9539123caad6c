/*
 * Wraps the country text stream in a new PublisherLiveData per invocation; Flowable.defer means
 * getCountryText is only called once a subscriber attaches.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class CountryTextLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(CountryTextPublisherCallable(model)));
    }
}
