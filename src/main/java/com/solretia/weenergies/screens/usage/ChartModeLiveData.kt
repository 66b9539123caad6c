/*
 * Builds a LiveData for the chart mode by wrapping the view model's stream in Flowable.defer, so
 * the stream is looked up only on subscription.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ChartModeLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(ChartModeSource(model)))
    }
}
