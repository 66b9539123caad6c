/*
 * Each invoke creates a fresh ReactiveLiveData over the phoneErrorVisibility stream, which
 * StartServiceLive19Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive19(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // With defer, the view model is read at subscription time rather than when this LiveData
        // is built.
        return PublisherLiveData(Flowable.defer(StartServiceLive19Callable(model)))
    }
}
