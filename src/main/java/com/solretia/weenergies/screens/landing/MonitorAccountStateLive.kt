/*
 * Defers MonitorAccountStateCallable inside a Flowable, so the account-state publisher is fetched
 * only when something subscribes to the resulting PublisherLiveData.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class MonitorAccountStateLive<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(MonitorAccountStateCallable(model)))
    }
}
