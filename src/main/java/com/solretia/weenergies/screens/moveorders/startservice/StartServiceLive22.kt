/*
 * Each invoke creates a ReactiveLiveData backed by StartServiceLive22Callable, which reads the
 * same socialSecurityOrTaxId field as StartServiceLive20Callable.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive22(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // With defer, the view model field is fetched afresh for every subscriber instead of once
        // here.
        return PublisherLiveData(Flowable.defer(StartServiceLive22Callable(model)))
    }
}
