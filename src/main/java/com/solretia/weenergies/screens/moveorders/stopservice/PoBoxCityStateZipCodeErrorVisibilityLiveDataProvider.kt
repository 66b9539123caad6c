/*
 * Exposes the Boolean poBoxCityStateZipCodeErrorVisibility stream as ReactiveLiveData;
 * Flowable.defer re-invokes the Callable on every subscription, so the view model is read lazily.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class PoBoxCityStateZipCodeErrorVisibilityLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PoBoxCityStateZipCodeErrorVisibilityPublisherCallable(model)))
}
