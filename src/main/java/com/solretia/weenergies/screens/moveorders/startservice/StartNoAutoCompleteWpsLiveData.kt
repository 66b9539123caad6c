/*
 * Builds a PublisherLiveData over startNoAutoCompleteWps of a StartServiceViewModel whenever
 * invoked, holding the model only as BaseViewModel.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class StartNoAutoCompleteWpsLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    /**
     * If the model is some other BaseViewModel, the ClassCastException from the cast reaches
     * subscribers as an error instead of being thrown by invoke.
     */
    override fun invoke() = PublisherLiveData(Flowable
            .defer(Callable {
                (model as StartServiceViewModel).startNoAutoCompleteWps
            })) as ReactiveLiveData<*>
}
