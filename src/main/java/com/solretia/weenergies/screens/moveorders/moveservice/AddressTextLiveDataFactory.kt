/*
 * Builds a fresh PublisherLiveData for the address text each time it is invoked; Flowable.defer
 * postpones reading the model's publisher until something subscribes.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class AddressTextLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(AddressTextPublisherCallable(model)));
    }
}
