/*
 * Supplies ReactiveLiveData for poNumberText through a function object that defers to the
 * start-service view model given at construction.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PoNumberTextLiveDataProvider(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        this.run {
            // Nothing is read from the model until subscription, and a wrong model type then
            // surfaces as an error.
            @Suppress("UNCHECKED_CAST")
            PublisherLiveData(
                Flowable.defer {
                    (model as StartServiceViewModel).poNumberText
                }
            )
        }
}
