/*
 * Wraps the autoCompleteVisibility stream in a PublisherLiveData, and each invoke returns a new
 * instance over its own deferred Flowable.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class  AutoCompleteVisibilityLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // Because of defer, model is not cast or read until a subscriber arrives.
        val flowable = Flowable.defer(AutoCompleteVisibilityCallable(model))
        return PublisherLiveData(flowable)
    }
}
