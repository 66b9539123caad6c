/*
 * A no-argument factory that wraps a deferred Flowable, built from the view model, in a
 * PublisherLiveData and returns it as ReactiveLiveData.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import org.reactivestreams.Publisher

class ContactInfoLiveDataProvider(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer calls the callable once per subscriber, so the source is built at subscription
        // time, not here.
        val flowable: Publisher<*> = Flowable.defer(ContactInfoLiveDataCallable(model))
        return PublisherLiveData(flowable)
    }
}
