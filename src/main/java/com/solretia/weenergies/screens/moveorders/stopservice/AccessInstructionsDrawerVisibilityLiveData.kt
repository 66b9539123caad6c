/*
 * Wraps the drawer visibility Single in a SingleLiveData, deferring it so that the view model's
 * accessInstructionsDrawerVisibility is read only when the Single is subscribed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData

import io.reactivex.Single

class `AccessInstructionsDrawerVisibilityLiveData`(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<*>> {
    /**
     * Single.defer runs the callable again on each subscription, and each invoke builds a new
     * LiveData.
     */
    override fun invoke(): ReactiveLiveData<*> =
        SingleLiveData(Single.defer(AccessInstructionsDrawerVisibilityCallable(model)))
}
