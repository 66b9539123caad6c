/*
 * Builds a PublisherLiveData for the primary button text. Flowable.defer calls
 * PrimaryButtonTextCallable on each subscription, so the view model's stream is fetched lazily.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PrimaryButtonTextLiveDataProvider<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(Flowable.defer(PrimaryButtonTextCallable(model)))
}
