/*
 * Exposes the view model's current address-line-2 visibility as live data, using a Flowable that
 * is deferred on StartServiceReviewAndSubmitLive18Source so the stream is fetched only when
 * subscribed.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartServiceReviewAndSubmitLive18(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
    /**
     * Generics are erased, so this cast never checks the Boolean element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = PublisherLiveData(Flowable.defer(StartServiceReviewAndSubmitLive18Source(model))) as ReactiveLiveData<Either<UIError, Boolean>>
}
