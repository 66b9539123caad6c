/*
 * Factory that returns a new PublisherLiveData over the deferred service-choice visibility stream;
 * it builds the same chain as ServiceChoiceVisibilityLiveData, and both use
 * ServiceChoiceVisibilitySecondSource.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class ServiceChoiceVisibilityLiveDataSecond(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(ServiceChoiceVisibilitySecondSource(model)))
    }
}
