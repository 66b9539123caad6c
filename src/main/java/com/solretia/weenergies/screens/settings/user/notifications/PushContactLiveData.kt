/*
 * Builds a PublisherLiveData over a deferred push contact stream.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PushContactLiveData(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        // Flowable.defer calls PushContactCallable once per subscriber, so the pushContact
        // property is read then and not at construction.
        return PublisherLiveData(Flowable.defer(PushContactCallable(model)))
    }
}
