/*
 * Zero-argument factory that gives PublisherLiveData over a deferred Flowable, so
 * BillDetailsLive4Source fetches the account status publisher only when someone subscribes.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BillDetailsLive4(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(BillDetailsLive4Source(model)))
    }
}
