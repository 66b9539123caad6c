/*
 * Each invoke creates a ReactiveLiveData over the socialSecurityOrTaxIdErrorVisibility stream that
 * StartServiceLive23Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive23(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // Deferral means nothing is read from the view model until something subscribes, and the
        // read repeats per subscriber.
        return PublisherLiveData(Flowable.defer(StartServiceLive23Callable(model)))
    }
}
