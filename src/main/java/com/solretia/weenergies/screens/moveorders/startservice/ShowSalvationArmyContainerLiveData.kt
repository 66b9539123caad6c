/*
 * Exposes showSalvationArmyContainer from a StartServiceViewModel as a PublisherLiveData, built
 * anew on every invoke from a model typed only as BaseViewModel.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class ShowSalvationArmyContainerLiveData(private val model : BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    /**
     * A wrong model type reaches subscribers as an error signal, not as an exception thrown here.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(Callable {
        (model as StartServiceViewModel).showSalvationArmyContainer
    })) as ReactiveLiveData<*>
}
