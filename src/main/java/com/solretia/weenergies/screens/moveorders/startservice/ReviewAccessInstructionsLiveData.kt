/*
 * Wraps the reviewAccessInstructions publisher of a StartServiceViewModel in a new
 * PublisherLiveData each time this function object is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class ReviewAccessInstructionsLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    /**
     * Because of defer, a model of the wrong type fails only at subscription, not during invoke.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(Callable {
        (model as StartServiceViewModel).reviewAccessInstructions
    })) as ReactiveLiveData<*>
}
