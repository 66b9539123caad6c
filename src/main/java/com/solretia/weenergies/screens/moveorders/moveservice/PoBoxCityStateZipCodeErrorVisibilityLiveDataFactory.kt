/*
 * Creates a PublisherLiveData for the PoBox city, state and zip code error visibility, with
 * Flowable.defer delaying the view model call until a subscriber attaches.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PoBoxCityStateZipCodeErrorVisibilityLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(PoBoxCityStateZipCodeErrorVisibilityPublisherCallable(model)));
    }
}
