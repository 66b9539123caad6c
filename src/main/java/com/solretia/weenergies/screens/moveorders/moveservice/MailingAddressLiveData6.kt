/*
 * Wraps the displayMailingAddress stream of a MoveServiceViewModel in a PublisherLiveData, with
 * the deferred lookup written as a lambda instead of a separate Callable class.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class  MailingAddressLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
        override fun invoke(): ReactiveLiveData<*> {
            // The cast and property read run on each subscription rather than when invoke is
            // called.
            val flowable = Flowable.defer { (model as MoveServiceViewModel).displayMailingAddress }
            return PublisherLiveData(flowable)
        }
}
