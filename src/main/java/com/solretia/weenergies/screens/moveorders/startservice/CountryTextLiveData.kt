/*
 * Builds a PublisherLiveData over the countryText publisher of a StartServiceViewModel each time
 * this no-argument function is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class CountryTextLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    /**
     * Flowable.defer delays the cast and property read until subscription, and repeats them for
     * each subscriber.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(Callable {
        (model as StartServiceViewModel).countryText
    })) as ReactiveLiveData<*>
}
