/*
 * Creates SingleLiveData from a deferred Single so getStopServiceDisabledText is not invoked while
 * building the LiveData, only once the Single gets a subscriber.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class StopServiceDisabledTextLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = SingleLiveData(Single.defer(StopServiceDisabledTextCallable(model)))
}
