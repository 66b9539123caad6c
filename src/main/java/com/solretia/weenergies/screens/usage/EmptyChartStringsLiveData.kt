/*
 * Builds a LiveData for the empty-chart texts, using Flowable.defer so the view model's stream is
 * read only when a subscriber arrives.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class EmptyChartStringsLiveData(private val model: BaseViewModel<*>)
    : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(EmptyChartStringsSource(model)))
    }
}
