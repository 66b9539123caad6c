/*
 * Provides startAddressLine2Visibility of a StartServiceViewModel as a PublisherLiveData through a
 * function object called with no arguments.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class StartAddressLine2VisibilityLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    /**
     * defer calls its Callable once per subscriber, so each subscription reads the property from
     * the model again.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(Callable {
        (model as StartServiceViewModel).startAddressLine2Visibility
    })) as ReactiveLiveData<*>
}
