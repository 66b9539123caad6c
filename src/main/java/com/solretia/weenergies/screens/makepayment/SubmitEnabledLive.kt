/*
 * Exposes the submit-enabled flag as a new PublisherLiveData per invoke, with
 * SubmitEnabledCallable supplying the view model's publisher once per subscriber.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class SubmitEnabledLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
    private val callable = SubmitEnabledCallable(model)
    /**
     * Constructing this does not read the view model; only a subscription to the deferred Flowable
     * triggers the callable.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(callable))
}
