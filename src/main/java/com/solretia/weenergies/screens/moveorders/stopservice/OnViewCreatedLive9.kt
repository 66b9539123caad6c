package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

/**
 * Wraps the view model's stream as live data; one instance can be invoked repeatedly.
 */
class OnViewCreatedLive9(model: BaseViewModel<*>) : () -> ReactiveLiveData<*>{
    private val model: BaseViewModel<*>

    /**
     * Each call builds a fresh live data with its own deferred subscription to the view model's
     * stream.
     */
    override fun invoke():ReactiveLiveData<*> {
        // The view model's stream is only looked up once the live data is subscribed.
        val flowable = Flowable.defer(OnViewCreatedLive9Callable(model))
        return PublisherLiveData(flowable)
    }

    init {
        this.model = model
    }
}
