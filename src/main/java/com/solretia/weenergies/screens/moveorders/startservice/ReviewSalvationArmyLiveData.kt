/*
 * Turns the reviewSalvationArmy publisher of a StartServiceViewModel into a PublisherLiveData,
 * returned as ReactiveLiveData each time it is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class ReviewSalvationArmyLiveData(private val model : BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    /**
     * Nothing touches the model until subscription, when defer's Callable runs the cast.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(Callable {
        (model as StartServiceViewModel).reviewSalvationArmy
    })) as ReactiveLiveData<*>
}
