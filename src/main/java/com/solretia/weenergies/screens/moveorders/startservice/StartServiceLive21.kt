/*
 * Each invoke creates a ReactiveLiveData over the socialSecurityErrorVisibility stream that
 * StartServiceLive21Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive21(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // The deferred Flowable calls the callable once per subscription, not when invoke runs.
        return PublisherLiveData(Flowable.defer(StartServiceLive21Callable(model)))
    }
}
