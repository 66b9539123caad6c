/*
 * Builds live data for the checkbox state; Flowable.defer calls CheckBoxStateCallable at each
 * subscription, so the model's publisher is fetched then, not now.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class CheckBoxStateLiveDataProvider(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(CheckBoxStateCallable(model)))
}
