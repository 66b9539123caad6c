/*
 * Turns the poCityText stream into ReactiveLiveData; Flowable.defer calls the Callable afresh on
 * each subscription, so the view model property is read lazily.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class PoCityTextLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PoCityTextPublisherCallable(model)))
}
