/*
 * Creates the PublisherLiveData that the adapter looks up under its current account index key.
 * Flowable.defer fetches the view model's currentAccountIndex publisher through
 * AdapterCurrentAccountIndexCallable on each subscription.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class AdapterCurrentAccountIndexLiveDataProvider<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(AdapterCurrentAccountIndexCallable(model)))
}
