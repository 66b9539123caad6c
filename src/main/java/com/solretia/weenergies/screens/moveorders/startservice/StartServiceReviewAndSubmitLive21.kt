/*
 * Exposes the view model's address text as live data of StringResource, using a Flowable deferred
 * on StartServiceReviewAndSubmitLive21Source, which reads the stream only when subscribed.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartServiceReviewAndSubmitLive21(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, StringResource>>> {
    /**
     * Generics are erased, so this cast never checks that elements are Either of UIError and
     * StringResource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = PublisherLiveData(Flowable.defer(StartServiceReviewAndSubmitLive21Source(model))) as ReactiveLiveData<Either<UIError, StringResource>>
}
