/*
 * Exposes the other-amount maximum length of a view model as a ReactiveLiveData, built fresh on
 * each invocation.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

private class OtherAmountMaxLengthLiveData(private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer runs the callable on each subscription, so the model is read lazily.
        val flowable = Flowable.defer(OtherAmountMaxLengthCallable(model))
        return PublisherLiveData(flowable)
    }
}
