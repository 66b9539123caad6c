/*
 * Builds a PublisherLiveData over a deferred Flowable. The Flowable calls
 * BackgroundImageResIdCallable at each subscription to fetch the view model's background-image
 * publisher.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BackgroundImageResIdLive<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(BackgroundImageResIdCallable(model)))
    }
}
