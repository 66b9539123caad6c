/*
 * Wraps the poNumberText stream as ReactiveLiveData, deferring the cast and property lookup
 * through Flowable.defer until a subscriber arrives, not construction.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class PoNumberTextLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PoNumberTextPublisherCallable(model)))
}
