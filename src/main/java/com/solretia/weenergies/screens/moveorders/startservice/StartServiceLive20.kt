/*
 * Each invoke builds a new ReactiveLiveData over the socialSecurityOrTaxId stream that
 * StartServiceLive20Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive20(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // Deferral keeps the cast and the field access out of construction and runs them per
        // subscription.
        return PublisherLiveData(Flowable.defer(StartServiceLive20Callable(model)))
    }
}
