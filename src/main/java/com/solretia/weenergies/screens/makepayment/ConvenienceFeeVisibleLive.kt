/*
 * Wraps the convenience fee visibility flag in a new PublisherLiveData per invoke, resolving the
 * publisher through ConvenienceFeeVisibleCallable once per subscriber.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ConvenienceFeeVisibleLive(model: BaseViewModel<*>) :  Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
    private val callable = ConvenienceFeeVisibleCallable(model)
    /**
     * Each call returns a separate PublisherLiveData instance, each with its own deferred
     * Flowable.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(callable))
}
