/*
 * Turns the view model's addressText stream into ReactiveLiveData, with Flowable.defer postponing
 * the cast and property read until each subscription rather than build time.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class AddressTextLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(AddressTextPublisherCallable(model)))
}
