/*
 * Zero-argument factory that wraps a deferred Flowable in PublisherLiveData, so HeaderCallable is
 * called to supply the model's publisher on each subscription.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BillDetailsLive3(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(HeaderCallable(model)))
    }
}
