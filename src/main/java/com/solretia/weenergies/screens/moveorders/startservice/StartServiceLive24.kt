/*
 * Each invoke creates a ReactiveLiveData over the nextFormButtonEnabled stream that
 * StartServiceLive24Callable reads from the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class StartServiceLive24(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    override fun invoke(): ReactiveLiveData<*> {
        // The deferred Flowable calls the callable per subscription rather than at invoke time.
        return PublisherLiveData(Flowable.defer(StartServiceLive24Callable(model)))
    }
}
