/*
 * Wraps the Boolean poBoxNumberErrorVisibility stream as ReactiveLiveData, with Flowable.defer
 * postponing the cast and property read until each subscription, not construction.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class PoBoxNumberErrorVisibilityLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PoBoxNumberErrorVisibilityPublisherCallable(model)))
}
