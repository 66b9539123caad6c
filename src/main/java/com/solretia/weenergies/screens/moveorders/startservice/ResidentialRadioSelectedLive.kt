package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

/**
 * Each invoke builds a new LiveData. Because the property is read per subscription, it may be
 * assigned after this object exists.
 */
class ResidentialRadioSelectedLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    // The stream is fetched from the view model only once subscribed.
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(ResidentialRadioSelectedSource(model)))
}
