package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

/**
 * Wraps the deferred arrow icon visibility request of the view model in a live data.
 */
class ArrowIconVisibilityLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    /**
     * Defer postpones reading arrowIconVisibility until the live data subscribes, not when this
     * factory is invoked.
     */
    override fun invoke(): ReactiveLiveData<*> =
        SingleLiveData(Single.defer(ArrowIconVisibilitySingle(model)))
}
