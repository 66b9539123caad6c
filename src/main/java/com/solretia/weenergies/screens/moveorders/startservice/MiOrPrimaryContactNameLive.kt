package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

/**
 * Each invoke builds a new LiveData. A failed cast or a null publisher reaches subscribers as an
 * error, not at invoke.
 */
class MiOrPrimaryContactNameLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    // The stream is fetched from the view model only once subscribed.
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(MiOrPrimaryContactNameSource(model)))
}
