/*
 * Builds a ReactiveLiveData for the start-service screen from StartServiceLive17Callable, bound to
 * the view model given at construction.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive17(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // Because the Flowable is deferred, the callable runs again for each subscription rather
        // than here.
        return PublisherLiveData(Flowable.defer(StartServiceLive17Callable(model)))
    }
}
