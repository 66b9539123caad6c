/*
 * Builds a LiveData for whether the empty-chart state shows, using Flowable.defer so the view
 * model's stream is read only on subscription.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class EmptyChartVisibleLiveData(private val model: BaseViewModel<*>)
    : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(EmptyChartVisibleSource(model)))
    }
}
