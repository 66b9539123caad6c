/*
 * Zero-argument factory that gives PublisherLiveData over a deferred Flowable, so
 * BillDetailsLive6Source fetches the billing statement visibility publisher only at subscription
 * time.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BillDetailsLive6(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(BillDetailsLive6Source(model)))
    }
}
