/*
 * Exposes the cityStateZipText stream as ReactiveLiveData; Flowable.defer calls the Callable
 * afresh on every subscription, so the view model property is read lazily.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class CityStateZipTextLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(CityStateZipTextPublisherCallable(model)))
}
