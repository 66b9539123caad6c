/*
 * Builds a live data for the view model's load more visibility stream, with a new Flowable and a
 * new PublisherLiveData on each invoke call.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class LoadMoreVisibilityLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // The view model's stream is only looked up once something subscribes.
        val flowable = Flowable.defer { (model as EnergyChartViewModel).loadMoreVisibility }
        return PublisherLiveData(flowable)
    }
}
