/*
 * Exposes the convenience fee text of a view model as a ReactiveLiveData, built fresh each time
 * the function is invoked.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

private class ConvenienceFeeTextLiveData(private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer runs the callable on each subscription, so the model's publisher is fetched only
        // then.
        val flowable = Flowable.defer(ConvenienceFeeTextCallable(model))
        return PublisherLiveData(flowable)
    }
}
