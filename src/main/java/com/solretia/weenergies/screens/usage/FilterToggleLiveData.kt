/*
 * Builds a LiveData for the selected filter toggle by wrapping the view model's stream in
 * Flowable.defer, so the stream is read on subscription.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class FilterToggleLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(FilterToggleSource(model)))
    }
}
