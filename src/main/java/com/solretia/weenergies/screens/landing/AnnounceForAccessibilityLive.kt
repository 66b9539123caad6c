/*
 * Wraps the announcement stream in a PublisherLiveData. Flowable.defer runs
 * AnnounceForAccessibilityCallable only when a subscriber arrives, so the view model's publisher
 * is fetched per subscription.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class AnnounceForAccessibilityLive<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(AnnounceForAccessibilityCallable(model)))
    }
}
