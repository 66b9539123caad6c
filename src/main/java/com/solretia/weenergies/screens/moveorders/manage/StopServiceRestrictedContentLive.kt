/*
 * Feeds the stop-service restricted-content publisher into PublisherLiveData through
 * Flowable.defer, so the property is read per subscription and may deliver several Either values
 * over time.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StopServiceRestrictedContentLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(Flowable.defer(StopServiceRestrictedContentCallable(model)))
}
