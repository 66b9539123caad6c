/*
 * Each invoke creates a ReactiveLiveData over the businessTypeDescVisibility stream that
 * StartServiceLive2Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive2(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // Flowable.defer postpones calling the callable until a subscriber arrives and repeats it
        // for each one.
        return PublisherLiveData(Flowable.defer(StartServiceLive2Callable(model)))
    }
}
