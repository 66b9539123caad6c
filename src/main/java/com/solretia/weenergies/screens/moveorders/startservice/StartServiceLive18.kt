/*
 * Each invoke creates a new ReactiveLiveData over the phoneNumber stream, which
 * StartServiceLive18Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive18(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // The deferred Flowable does the cast and the field read only when something subscribes.
        return PublisherLiveData(Flowable.defer(StartServiceLive18Callable(model)))
    }
}
