/*
 * Wraps the startCityStateZip publisher of a StartServiceViewModel in a PublisherLiveData, built
 * each time invoke runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class StartCityStateZipLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    /**
     * The cast to ReactiveLiveData<*> gives invoke the return type that the function type () ->
     * ReactiveLiveData<*> declares.
     */
    override fun invoke() = PublisherLiveData(Flowable
        .defer(Callable {
            (model as StartServiceViewModel).startCityStateZip
        })) as ReactiveLiveData<*>
}
