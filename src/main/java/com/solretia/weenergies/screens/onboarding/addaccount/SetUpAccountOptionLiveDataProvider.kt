/*
 * Builds a PublisherLiveData over OnboardingViewModel's setUpAccountOption stream. The lookup is
 * deferred through SetUpAccountOptionCallable, so it runs on each subscription rather than here.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class SetUpAccountOptionLiveDataProvider<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(SetUpAccountOptionCallable(model)))
}
